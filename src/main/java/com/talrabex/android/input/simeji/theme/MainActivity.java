/*
 * Builds the launcher screen: a header whose click opens a share panel, and a gallery list filled
 * from bundled data. onCreate points the header's listener at this activity, hands the panel view
 * to a ShareViewController and lets TabLoadPage fill the list. Header clicks and the back key then
 * work on the same panel, through its visibility.
 */
package com.talrabex.android.input.simeji.theme;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.talrabex.android.input.simeji.global.emoji.facemoji.android.R;
import com.talrabex.android.input.simeji.theme.components.MainHeaderView;
import com.talrabex.android.input.simeji.theme.components.ShareViewController;
import com.talrabex.android.input.simeji.theme.components.TabLoadPage;
import com.talrabex.android.input.simeji.theme.template.OnClickMainHeaderViewListener;

/**
 * The launcher: a header whose banner and apply button open the share panel, and the gallery list.
 */
public class MainActivity extends Activity implements OnClickMainHeaderViewListener {

    private final ShareViewController mShareViewController = new ShareViewController();

    private View mSharePanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ((MainHeaderView) findViewById(R.id.main_header)).setOnClickMainHeaderViewListener(this);
        mSharePanel = findViewById(R.id.share_panel);
        mShareViewController.setContext(this);
        mShareViewController.setShareItemClickListener(mSharePanel);
        // The page isn't kept here; the adapter it sets on the list is handed the page, so row
        // taps still reach onListViewItemClick.
        new TabLoadPage(this, findViewById(R.id.gallery_list));
    }

    @Override
    public void onMainHeaderViewClick(Context context) {
        mShareViewController.setShareItemVisibility(mSharePanel, true);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open panel; only when the panel isn't visible does it go to the
        // default, which finishes the activity.
        if (mSharePanel.getVisibility() == View.VISIBLE) {
            mShareViewController.setShareItemVisibility(mSharePanel, false);
        } else {
            super.onBackPressed();
        }
    }
}
