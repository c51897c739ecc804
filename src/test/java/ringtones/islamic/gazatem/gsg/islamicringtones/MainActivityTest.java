/*
 * Checks that a tap on the list's second row starts MainMuzic with all three raw ids, the three
 * names from sound_names and pos 1.
 */
package ringtones.islamic.gazatem.gsg.islamicringtones;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void tappingASoundOpensThePlayerOnIt() {
        Activity main = Robolectric.setupActivity(MainActivity.class);
        // The click goes through the listener set in onCreate, so position 1 reaches the intent
        // unchanged.
        shadowOf((ListView) main.findViewById(R.id.list)).performItemClick(1);

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MainMuzic.class.getName(), intent.getComponent().getClassName());
        assertArrayEquals(new int[] {R.raw.song1, R.raw.song2, R.raw.song3}, intent.getIntArrayExtra("numbers"));
        assertArrayEquals(new String[] {"Low tone", "Middle tone", "High tone"}, intent.getStringArrayExtra("soundnamen"));
        // The default of -1 makes a missing pos extra fail here instead of reading as row 0.
        assertEquals(1, intent.getIntExtra("pos", -1));
    }
}
