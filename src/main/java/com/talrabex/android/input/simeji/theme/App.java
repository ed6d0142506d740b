package com.talrabex.android.input.simeji.theme;

import android.app.Application;

/**
 * The application; its instance serves resources and files where no context is handed on.
 */
public class App extends Application {

    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any activity starts, so StatisticUtil can reach preferences without a
        // context.
        instance = this;
    }
}
