/*
 * A header made of a banner and an apply button, wired up once the layout is inflated. Both views
 * share one click listener, which stores this app's package name in TabLoadPage.sAppliedPackage
 * and then forwards the click to the registered OnClickMainHeaderViewListener. The button label is
 * picked from Constants.INPUT_TYPE_JA. With no listener set, clicks do nothing, and
 * sAppliedPackage is not updated either.
 */
package com.talrabex.android.input.simeji.theme.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.talrabex.android.input.simeji.global.emoji.facemoji.android.R;
import com.talrabex.android.input.simeji.theme.common.Constants;
import com.talrabex.android.input.simeji.theme.template.OnClickMainHeaderViewListener;

public class MainHeaderView extends FrameLayout {

    private Button mApplyBtn;

    private View mBanner;

    private OnClickMainHeaderViewListener mListener;

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.gallery_list_preview_btn || v.getId() == R.id.header_view) {
                if (mListener != null) {
                    // Set before the callback runs, so the listener can already read the applied
                    // package.
                    TabLoadPage.sAppliedPackage = getContext().getPackageName();
                    mListener.onMainHeaderViewClick(getContext());
                }
            }
        }
    };

    public MainHeaderView(Context context) {
        super(context);
    }

    public MainHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnClickMainHeaderViewListener(OnClickMainHeaderViewListener listener) {
        mListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The inflated layout must contain both ids, because the listener is attached without a
        // null check.
        mBanner = findViewById(R.id.header_view);
        mApplyBtn = findViewById(R.id.gallery_list_preview_btn);

        mBanner.setOnClickListener(mOnClickListener);
        mApplyBtn.setOnClickListener(mOnClickListener);

        // The Japanese input type gets its own button string; every other case uses the default
        // text.
        if (Constants.INPUT_TYPE_JA) {
            mApplyBtn.setText(getResources().getString(R.string.gallery_list_preview_bottom_btn_text_ja));
        } else {
            mApplyBtn.setText(getResources().getString(R.string.gallery_list_preview_bottom_btn_text));
        }
    }
}
