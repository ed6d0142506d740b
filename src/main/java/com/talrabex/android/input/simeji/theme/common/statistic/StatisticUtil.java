package com.talrabex.android.input.simeji.theme.common.statistic;

import android.content.Context;
import android.content.SharedPreferences;

import com.talrabex.android.input.simeji.theme.App;

/**
 * Counts each event in the app's preferences, once under its id and once under its id and name.
 * Nothing is uploaded: the statistics server is not rebuilt here.
 */
public class StatisticUtil {

    public static final String PREFS_NAME = "statistic";

    public static void onEvent(int id, String name) {
        SharedPreferences prefs = App.instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String idKey = String.valueOf(id);
        // Event 5 named Ocean raises both "5" and "5_Ocean".
        String nameKey = id + "_" + name;
        // Both counters go out in one apply, written in the background.
        prefs.edit()
                .putInt(idKey, prefs.getInt(idKey, 0) + 1)
                .putInt(nameKey, prefs.getInt(nameKey, 0) + 1)
                .apply();
    }
}
