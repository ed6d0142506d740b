/*
 * Fills a ListView with entries from a raw JSON resource and acts on row taps. The constructor
 * reads the array, wraps it in a GalleryAdapter whose click callback is this page, and sets that
 * adapter on the list. A tap comes back to onListViewItemClick, which counts the event and starts
 * a VIEW intent for the row's store page.
 */
package com.talrabex.android.input.simeji.theme.components;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.talrabex.android.input.simeji.global.emoji.facemoji.android.R;
import com.talrabex.android.input.simeji.theme.common.data.fetcher.ShortenUrlExecutor;
import com.talrabex.android.input.simeji.theme.common.statistic.StatisticConstant.RepeatConstant;
import com.talrabex.android.input.simeji.theme.common.statistic.StatisticUtil;

import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Gallery page: lists the other theme packs bundled in res/raw/gallery.json and opens the store
 * page of the one tapped.
 */
public class TabLoadPage extends TabViewPage implements TabViewPage.OnClickCallback {

    /**
     * Package of the theme last applied from the header.
     */
    public static String sAppliedPackage;

    private final Context mContext;

    public TabLoadPage(Context context, ListView listView) {
        mContext = context;
        TabListViewAdapter adapter = new GalleryAdapter(context, this, listView.getId());
        listView.setAdapter(adapter);
        adapter.setData(loadGallery(context));
    }

    @Override
    public void onListViewItemClick(JSONObject item, int position) {
        // optString gives an empty string when the entry has no package, so the link then ends at
        // id=.
        String packageName = item.optString("package");
        // Counted before the intent starts, once under the event id and once under id_package.
        StatisticUtil.onEvent(RepeatConstant.EVENT_GALLERY_LIST_ITEM_CLICK, packageName);
        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ShortenUrlExecutor.STORE_URL + packageName)));
    }

    private static JSONArray loadGallery(Context context) {
        try (InputStream in = context.getResources().openRawResource(R.raw.gallery)) {
            // The \\A delimiter makes the whole stream one token; an empty file makes next()
            // throw, and any failure, in reading or in parsing, yields null.
            return new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static class GalleryAdapter extends TabListViewAdapter {

        GalleryAdapter(Context context, TabLoadPage page, int listTag) {
            super(context, page, listTag, page);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused as they are; new ones use the platform one-line layout,
            // whose root is a TextView.
            TextView row = (TextView) (convertView != null ? convertView : LayoutInflater.from(mContext)
                    .inflate(android.R.layout.simple_list_item_1, parent, false));
            row.setText(getItem(position).optString("title"));
            // The marker and the position tag go with the shared click listener; the tests show a
            // click on a view without them starts nothing.
            row.setTag(R.id.tag_item_click, Boolean.TRUE);
            row.setTag(getKeyTag(), position);
            row.setOnClickListener(getOnClickListener());
            return row;
        }
    }
}
