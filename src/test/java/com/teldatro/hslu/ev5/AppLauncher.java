/*
 * Runs the app under Robolectric against the idiom server that TestSupport starts. Once the home
 * tab holds an idiom, it prints the visible text of the main screen, indenting each line by its
 * depth in the view tree.
 */
package com.teldatro.hslu.ev5;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldatro.hslu.ev5.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its host would: the idiom server from stubs/, media info for the player, then
 * the launcher activity under Robolectric; prints the texts the screen shows. See README.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void start() {
        TestSupport.reset();
        TestSupport.startServer();
        MainActivity activity = TestSupport.launch(MainActivity.class, null);
        // Waits until the home tab's first idiom has arrived.
        TestSupport.waitFor(() -> activity.homeFragment.currentBean != null);
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A hidden view skips its whole subtree.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level of depth adds one space of indent.
                print(((ViewGroup) view).getChildAt(i), indent + " ");
            }
        }
    }
}
