/*
 * Checks three pieces of configuration support. Every option enum in UserOptions maps its shown
 * text to its constant and back, the event sound URI follows the repeat setting, and Timber output
 * lands in the rolling log file, whose file list comes back newest first.
 */
package com.application.aware.safetylink.utils.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import com.application.aware.safetylink.core.common.Utilities;
import com.lanneza.android.lanneza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationTest {

    @Test
    public void everySettingMapsItsShownTextToItsValueAndBack() throws Exception {
        // getClasses returns the public nested types, and each is treated as an enum with static
        // getAsList and getByValue. The shown list must hold one entry per constant, in
        // declaration order.
        for (Class<?> type : UserOptions.class.getClasses()) {
            Method byValue = type.getMethod("getByValue", String.class);
            List<?> shown = (List<?>) type.getMethod("getAsList").invoke(null);
            Object[] constants = type.getEnumConstants();
            assertEquals(constants.length, shown.size());
            for (int i = 0; i < constants.length; i++)
                assertSame(constants[i], byValue.invoke(null, shown.get(i)));
            // Text that no constant shows gives null rather than a default.
            assertNull(byValue.invoke(null, "unknown"));
        }
        // Worked examples: "4 hours" reads back as 4, "15%" as 15 and "3 times" as 3.
        assertEquals(4, UserOptions.HAZARD_MAXIMUM_ENUM.getByValue("4 hours").value);
        assertEquals(15, UserOptions.BATTERY_WARNING_ENUM.getByValue("15%").value);
        assertEquals(3, UserOptions.SOUND_REPEAT_ENUM.getByValue("3 times").value);
    }

    @Test
    public void theEventSoundFollowsTheRepeatSettingAndFallsBackToOneTime() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        assertEquals(Uri.parse("android.resource://" + pkg + "/" + R.raw.event_notification_3), Utilities.getEventSound(pkg, "3 times"));
        // "3 fois" is not one of the shown choices, so the one-time sound is used.
        assertEquals(Uri.parse("android.resource://" + pkg + "/" + R.raw.event_notification_1), Utilities.getEventSound(pkg, "3 fois"));
    }

    @Test
    public void timberLinesGoToTheRollingLogFileAndTheFilesListNewestFirst() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Timber.tag("Prefs").d("debug line");
        Timber.tag("Prefs").i("info line");
        Timber.tag("Prefs").w("warn line");
        Timber.tag("Prefs").e("error line");
        File dir = context.getExternalFilesDir(null);
        // createNewFile returns false for a file that already exists, so leftovers fail the test.
        // other.txt checks that a name without the log prefix is left out.
        for (String name : Arrays.asList("safety_aware_log-2026-12-10.0.txt", "safety_aware_log-2026-12-11.0.txt",
                "safety_aware_log-2026-12-11.1.txt", "other.txt"))
            assertTrue(new File(dir, name).createNewFile());

        List<String> names = new ArrayList<>();
        for (File file : LogbackRollingFileTree.getLogFilesList(context)) names.add(file.getName());
        // The active safety_aware_log.txt comes first, then the dated files: the later day first
        // and, within a day, the higher index first.
        assertEquals(Arrays.asList("safety_aware_log.txt", "safety_aware_log-2026-12-11.1.txt",
                "safety_aware_log-2026-12-11.0.txt", "safety_aware_log-2026-12-10.0.txt"), names);
        String log = new String(Files.readAllBytes(new File(dir, "safety_aware_log.txt").toPath()));
        // Each level is padded to five characters, so INFO and WARN carry an extra space before
        // the dash.
        for (String line : Arrays.asList("DEBUG - [Prefs] - debug line", "INFO  - [Prefs] - info line",
                "WARN  - [Prefs] - warn line", "ERROR - [Prefs] - error line"))
            assertTrue(log, log.contains(line));
    }
}
