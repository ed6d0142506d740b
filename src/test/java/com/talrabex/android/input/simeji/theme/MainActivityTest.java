/*
 * Robolectric tests of the launcher screen: its first layout, the share panel opened by the header
 * banner or the apply button and closed by back, the label for the Japanese build, and gallery
 * taps that count an event and open a store page, or are ignored when a view's tags or position
 * don't match the data.
 */
package com.talrabex.android.input.simeji.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.talrabex.android.input.simeji.global.emoji.facemoji.android.R;
import com.talrabex.android.input.simeji.theme.common.Constants;
import com.talrabex.android.input.simeji.theme.common.statistic.StatisticConstant.RepeatConstant;
import com.talrabex.android.input.simeji.theme.common.statistic.StatisticUtil;
import com.talrabex.android.input.simeji.theme.components.TabListViewAdapter;
import com.talrabex.android.input.simeji.theme.components.TabLoadPage;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String OCEAN = "com.talrabex.android.input.simeji.theme.ocean";

    /**
     * The tests change these statics; putting them back keeps a value set in one test out of the
     * next.
     */
    @After
    public void reset() {
        Constants.INPUT_TYPE_JA = false;
        TabLoadPage.sAppliedPackage = null;
    }

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Reads the id_name counter that StatisticUtil.onEvent keeps; mode 0 is MODE_PRIVATE, and a
     * missing key gives 0.
     */
    private static int count(int event, String name) {
        return App.instance.getSharedPreferences(StatisticUtil.PREFS_NAME, 0).getInt(event + "_" + name, 0);
    }

    @Test
    public void launchShowsHeaderHiddenSharePanelAndGallery() {
        MainActivity activity = launch();
        assertEquals("Apply", ((Button) activity.findViewById(R.id.gallery_list_preview_btn)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.share_panel).getVisibility());
        ListView list = activity.findViewById(R.id.gallery_list);
        // Rows 0 and 2 carry the first and third titles of the bundled gallery data.
        assertEquals("Ocean", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Neon", ((TextView) list.getChildAt(2)).getText().toString());
    }

    @Test
    public void bannerAndButtonApplyAndOpenSharePanelBackClosesIt() {
        MainActivity activity = launch();
        View panel = activity.findViewById(R.id.share_panel);
        for (int id : new int[] {R.id.header_view, R.id.gallery_list_preview_btn}) {
            // Cleared each round so the assertion proves that this click set the package name.
            TabLoadPage.sAppliedPackage = null;
            activity.findViewById(id).performClick();
            assertEquals(activity.getPackageName(), TabLoadPage.sAppliedPackage);
            assertEquals(View.VISIBLE, panel.getVisibility());
            activity.onBackPressed();
            assertEquals(View.GONE, panel.getVisibility());
        }
        // With the panel already gone, back falls through to the default and finishes the
        // activity.
        activity.onBackPressed();
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void headerWithoutListenerLeavesAppliedPackage() {
        // A fresh inflation of the layout has a header with no listener attached, so its click
        // must leave the package unset.
        View root = LayoutInflater.from(launch()).inflate(R.layout.activity_main, null);
        root.findViewById(R.id.header_view).performClick();
        assertNull(TabLoadPage.sAppliedPackage);
    }

    @Test
    public void japaneseInputShowsJapaneseLabel() {
        // Set before launch so the screen is built with the flag in place.
        Constants.INPUT_TYPE_JA = true;
        Button button = launch().findViewById(R.id.gallery_list_preview_btn);
        assertEquals(button.getResources().getString(R.string.gallery_list_preview_bottom_btn_text_ja),
                button.getText().toString());
    }

    @Test
    public void galleryRowTapCountsAndOpensStorePage() {
        MainActivity activity = launch();
        ((ListView) activity.findViewById(R.id.gallery_list)).getChildAt(0).performClick();
        // Row 0 is Ocean, so one tap adds 1 to the counter kept under the event id and OCEAN.
        assertEquals(1, count(RepeatConstant.EVENT_GALLERY_LIST_ITEM_CLICK, OCEAN));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + OCEAN, intent.getDataString());
    }

    @Test
    public void galleryIgnoresUntaggedViewsAndStalePositions() throws Exception {
        MainActivity activity = launch();
        ListView list = activity.findViewById(R.id.gallery_list);
        TabListViewAdapter adapter = (TabListViewAdapter) list.getAdapter();
        View stale = list.getChildAt(2);
        // The new data puts row 2's position out of range; the test expects only one item from
        // these three entries.
        adapter.setData(new JSONArray("[{\"package\":\"a\"},1,{\"package\":\"b\"}]"));
        assertEquals(1, adapter.getCount());
        stale.performClick();
        View untagged = new View(activity);
        untagged.setOnClickListener(adapter.getOnClickListener());
        // A plain view gets the shared listener but none of the row tags.
        untagged.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // No started activity and an empty preference file show that neither click reached the
        // callback.
        assertEquals(0, App.instance.getSharedPreferences(StatisticUtil.PREFS_NAME, 0).getAll().size());
    }
}
