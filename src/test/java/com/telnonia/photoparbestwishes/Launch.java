/*
 * A single test that follows the launcher intent to the first screen, waits past the splash delay,
 * then builds whatever screen the splash started, printing each screen's class and title. It
 * asserts nothing and fails only when a step throws, for example when the splash started nothing.
 */
package com.telnonia.photoparbestwishes;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a phone would, with Robolectric as its host: the launcher intent opens the
 * splash, its delay passes, and the screen it asks for is started with the intent it sent.
 * Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = show(launcher);
        Thread.sleep(3500);
        show(shadowOf(splash).getNextStartedActivity());
    }

    private static Activity show(Intent intent) throws Exception {
        // The class is looked up by name from the intent's component, so whatever activity the
        // splash targets can be shown without naming it here.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        TextView title = (TextView) activity.findViewById(R.id.title);
        // Screens without a title view print only their class name.
        System.out.println("Showing " + screen.getSimpleName() + (title == null ? "" : ": " + title.getText()));
        return activity;
    }
}
