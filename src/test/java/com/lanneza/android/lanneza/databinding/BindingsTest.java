/*
 * Inflates every generated view binding in this package inside a themed AppCompatActivity. It
 * checks that each binding has a root and that all its public view fields are set.
 */
package com.lanneza.android.lanneza.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.lanneza.android.lanneza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * A plain Application stands in for the manifest's one, so only the activity and the bindings are
 * exercised.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingsTest {

    /** Every binding inflates its layout, and bind() finds each of its views with the right class. */
    @Test
    public void everyLayoutInflatesIntoItsBinding() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() runs onCreate, since AppCompat widgets in the layouts
        // need an AppCompat theme.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        String pkg = BindingsTest.class.getPackage().getName();
        // Binding classes are found on disk next to ToolbarBinding.class. This works only when the
        // test classes sit in a directory rather than a jar.
        File dir = new File(getClass().getClassLoader().getResource(pkg.replace('.', '/') + "/ToolbarBinding.class").toURI());
        String[] names = dir.getParentFile().list((d, n) -> n.endsWith("Binding.class"));
        // The fixed count of 69 makes any binding that is added or removed show up here.
        assertEquals(69, names.length);
        for (String name : names) {
            Class<?> c = Class.forName(pkg + "." + name.replace(".class", ""));
            ViewGroup parent = new LinearLayout(activity);
            // EmergencyContactBinding is built with its two-argument inflate. Every other binding
            // goes through the three-argument inflate, looked up by reflection, with attachToRoot
            // false.
            ViewBinding binding = c == EmergencyContactBinding.class
                    ? EmergencyContactBinding.inflate(inflater, parent)
                    : (ViewBinding) c.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, false);
            assertNotNull(name, binding.getRoot());
            // The non-static public fields are the binding's views, and a null one names the
            // binding and the field in the failure message.
            for (Field f : c.getFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    assertNotNull(name + "." + f.getName(), f.get(binding));
                }
            }
        }
    }
}
