/*
 * Runs MainActivity under Robolectric and prints its window's view tree, one line per view with
 * class, id name, text and visibility, indented two spaces per level.
 */
package com.talrabex.android.input.simeji.theme;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app: `mvn -q test -Dtest=MainActivityLauncher` prints the window's view tree.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityLauncher {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Views without an id (View.NO_ID is -1) print as a dash.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "-";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String[] visibility = {"visible", "invisible", "gone"};
        System.out.println(indent + view.getClass().getSimpleName() + " #" + id + text + " ("
                + visibility[view.getVisibility() / 4] + ")");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
