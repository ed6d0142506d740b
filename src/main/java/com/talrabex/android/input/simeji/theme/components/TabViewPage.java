package com.talrabex.android.input.simeji.theme.components;

import org.json.JSONObject;

/**
 * A page of list items; its adapter hands item clicks to an OnClickCallback.
 */
public class TabViewPage {

    public interface OnClickCallback {
        /**
         * position is the adapter position stored on the row when it was bound.
         */
        void onListViewItemClick(JSONObject item, int position);
    }
}
