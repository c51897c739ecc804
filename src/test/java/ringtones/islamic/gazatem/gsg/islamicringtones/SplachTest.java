/*
 * Launches Splach from the package's launch intent and checks that it stays open through 1999 ms.
 * At 2000 ms it must start MainActivity and finish. MainActivity is then built from that started
 * intent and each row of its list is printed.
 */
package ringtones.islamic.gazatem.gsg.islamicringtones;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ListView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app from its launcher, as the phone does, and goes on to the list, which it prints. */
@RunWith(RobolectricTestRunner.class)
public class SplachTest {
    @Test
    public void splashOpensTheListAfter2000Ms() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("ringtones.islamic.gazatem.gsg.islamicringtones");
        long started = SystemClock.uptimeMillis();
        Activity splach = Robolectric.buildActivity(Splach.class, launch).setup().get();

        // Idles to 1999 ms after the time taken before setup, not 1999 ms after now, so time spent
        // in setup counts; the next 1 ms lands exactly on 2000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(started + 1999 - SystemClock.uptimeMillis()));
        assertFalse(splach.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent next = shadowOf(splach).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splach.isFinishing());

        // The list is built from the intent Splach started, so it shows what a real launch would;
        // its rows are printed, not asserted.
        ListView list = Robolectric.buildActivity(MainActivity.class, next).setup().get().findViewById(R.id.list);
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println(list.getItemAtPosition(i));
        }
    }
}
