/*
 * Callback for a header click; MainActivity implements it by showing its share panel.
 */
package com.talrabex.android.input.simeji.theme.template;

import android.content.Context;

public interface OnClickMainHeaderViewListener {
    void onMainHeaderViewClick(Context context);
}
