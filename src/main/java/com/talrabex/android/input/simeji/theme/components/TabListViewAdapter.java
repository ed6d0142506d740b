/*
 * A list adapter base that holds a copy of a JSONArray of items and turns item clicks into calls
 * to TabViewPage.OnClickCallback. Row views must carry a non-null R.id.tag_item_click tag and an
 * Integer position under the key tag. The shared listener from getOnClickListener then looks up
 * that position's JSONObject and passes it with the position to the callback. getView here returns
 * null and every item id is 0. The owning TabLoadPage is held only weakly.
 */
package com.talrabex.android.input.simeji.theme.components;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talrabex.android.input.simeji.global.emoji.facemoji.android.R;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabListViewAdapter extends BaseAdapter {
    /**
     * Held weakly, so getTabLoadPage may return null once the page is gone.
     */
    private WeakReference<TabLoadPage> mPageRef;
    protected Context mContext;

    private final int mKeyTag;
    private JSONArray mData;
    private final TabViewPage.OnClickCallback mOnClickCallback;

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Views without this tag are ignored, even if they carry a position.
            if (v.getTag(R.id.tag_item_click) != null) {
                // The position tag must be an Integer; a missing one fails when it is unboxed.
                int position = (Integer) v.getTag(mKeyTag);
                // Clicks on positions outside the current data, or with no callback, are dropped.
                if (mOnClickCallback != null && mData != null && position >= 0 && position < mData.length()) {
                    JSONObject item = mData.optJSONObject(position);
                    if (item != null) {
                        mOnClickCallback.onListViewItemClick(item, position);
                    }
                }
            }
        }
    };

    public TabListViewAdapter(Context context, TabViewPage.OnClickCallback callback, int listTag, TabLoadPage tabLoadPage){
        mContext = context;
        mOnClickCallback = callback;
        mKeyTag = listTag;
        mPageRef = new WeakReference<>(tabLoadPage);
    }

    public TabLoadPage getTabLoadPage() {
        return mPageRef.get();
    }

    public int getKeyTag() {
        return mKeyTag;
    }

    public void setData(JSONArray data) {
        // The same array instance, or null, is ignored, so the old data and views stay as they
        // are.
        if (mData != data && data != null) {
            try {
                // A fresh array is built, so later changes to the caller's array do not reach this
                // adapter; the item objects themselves are shared.
                mData = new JSONArray();
                for (int i = 0; i < data.length(); i++) {
                    mData.put(data.getJSONObject(i));
                }
            } catch (Exception e) {
                // A non-object element stops the copy there, keeping the items before it, and the
                // list still refreshes.
                e.printStackTrace();
            }
            notifyDataSetChanged();
        }
    }

    public JSONArray getData() {
        return mData;
    }

    @Override
    public int getCount() {
        return mData != null ? mData.length() : 0;
    }

    @Override
    public JSONObject getItem(int position) {
        JSONObject object = null;
        try {
            // An out-of-range position raises JSONException, which is caught, so null is returned.
            object = mData.getJSONObject(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
}
