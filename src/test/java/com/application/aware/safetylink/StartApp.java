/*
 * Starts the centre and REST backend stubs and registers one user. The backend URL is written into
 * the user_data preferences. Activities are then built one after another, each from the intent the
 * previous one started, until one starts nothing. The visible text of that last screen is printed
 * by walking its view tree. The stubs are stopped once printing is done.
 */
package com.application.aware.safetylink;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.application.aware.safetylink.stubs.MonitoringCentreStub;
import com.application.aware.safetylink.stubs.RestBackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (see README): with the stand-in REST backend and monitoring centre running on
 * 127.0.0.1 and the app's server setting pointing at the backend, Robolectric, as the host, launches
 * the manifest's launcher, follows the activities the app starts and prints the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        MonitoringCentreStub centre = new MonitoringCentreStub();
        RestBackendStub backend = new RestBackendStub();
        centre.start();
        // Registers the login with the backend stub, with a monitoring-centre setting that names
        // the centre stub's host and port.
        backend.addUser("worker@example.com", "secret1").monitoringCentre("127.0.0.1", centre.getPort());
        // The centre starts first because its port is needed when the user is added; the backend
        // starts only after that.
        backend.start();
        System.out.println("REST backend " + backend.getUrl() + " (worker@example.com / secret1), monitoring centre 127.0.0.1:" + centre.getPort());
        // commit writes synchronously, so the server setting is stored before the launcher
        // activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_data", Context.MODE_PRIVATE).edit()
                .putString("platform", backend.getUrl()).commit();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first MAIN/LAUNCHER activity declared in this package; get(0) throws if the
        // manifest declares none.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0);
        Intent intent = launch.setClassName(RuntimeEnvironment.getApplication(), launcher.activityInfo.name);
        Activity activity = null;
        // Each round builds and sets up the named activity, then takes the next intent it started;
        // activity keeps the last screen reached.
        while (intent != null) {
            // Needs explicit intents with a component set; the class is loaded by name and checked
            // to be an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
        backend.stop();
        centre.stop();
    }

    /**
     * Depth-first walk that prints each visible TextView, including subclasses such as buttons and
     * edit fields. Each shows its text, or its hint in brackets when the text is blank. A view
     * that is not VISIBLE is skipped with its whole subtree. indent is passed down unchanged, so
     * every line has the same indent.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Concatenating with an empty string turns the CharSequence into a String before
            // trimming.
            String shown = (text.getText() + "").trim();
            String hint = text.getHint() == null ? "" : text.getHint().toString();
            if (!shown.isEmpty() || !hint.isEmpty())
                System.out.println(indent + view.getClass().getSimpleName() + ": " + (shown.isEmpty() ? "[" + hint + "]" : shown));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }
}
