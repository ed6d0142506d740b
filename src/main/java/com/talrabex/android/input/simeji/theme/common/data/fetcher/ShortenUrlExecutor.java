package com.talrabex.android.input.simeji.theme.common.data.fetcher;

import android.content.Context;

/**
 * Gives the link to the app's store page. No URL-shortening service can be reached from here, so
 * the full link stands in for the short one.
 */
public class ShortenUrlExecutor {

    /**
     * TabLoadPage also appends other packages' names to this.
     */
    public static final String STORE_URL = "https://play.google.com/store/apps/details?id=";

    /**
     * A package com.example gives ".../details?id=com.example".
     */
    public static String getShortenUrl(Context context) {
        return STORE_URL + context.getPackageName();
    }
}
