/*
 * Launches the activity that the merged manifest marks as the launcher and prints its title and
 * every shown text, so the first screen can be looked at without a device. The package manager's
 * launch intent gives the class name, which is loaded by reflection and started through
 * Robolectric; print then walks the decor view tree depth first.
 */
package com.file.recovery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app on its host, Robolectric: launches the activity that the manifest names as the
 * launcher and prints the screen's title and texts. Run as the README says; the plain test
 * command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no activity has the launcher category, and
        // the next line would then throw.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        System.out.println("Screen: " + screen.getSimpleName() + " - " + activity.getTitle());
        print(activity.getWindow().getDecorView());
    }

    /**
     * Children are visited in order, depth first; isShown skips texts that are hidden themselves
     * or sit inside a hidden parent, and TextView subclasses such as Button print too.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
