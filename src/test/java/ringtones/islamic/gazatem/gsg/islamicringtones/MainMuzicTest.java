/*
 * Drives MainMuzic under Robolectric the way a user would. openPlayer taps a row in the real
 * MainActivity and builds the player from the intent that tap started. The tests then tap buttons,
 * move the main looper's clock and read back the name, sound, play state, button image and seek
 * bar max. ShadowMediaPlayer is given lengths of 1, 2 and 3 s for the three sounds, so the seek
 * bar max also tells which sound is loaded.
 */
package ringtones.islamic.gazatem.gsg.islamicringtones;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainMuzicTest {
    MainMuzic player;
    /**
     * Uptime taken just before the player is built, so timers it starts during setup count from
     * about this instant.
     */
    long opened;

    /** Opens the player as a tap on the list's row does. */
    void openPlayer(int row) {
        // The phone's decoder tells each sound's length: 1, 2 and 3 s.
        int[] songs = {R.raw.song1, R.raw.song2, R.raw.song3};
        for (int i = 0; i < 3; i++) {
            // ShadowMediaPlayer looks up a sound's length by its data source, so each length is
            // keyed by the resource URI of its raw id; i = 2 gives song3 a length of 1000 * 3 =
            // 3000 ms.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                    + "ringtones.islamic.gazatem.gsg.islamicringtones/" + songs[i]), new MediaInfo(1000 * (i + 1), 0));
        }
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf((ListView) main.findViewById(R.id.list)).performItemClick(row);
        opened = SystemClock.uptimeMillis();
        player = Robolectric.buildActivity(MainMuzic.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    void idleUntil(long millisAfterOpening) {
        // Idles for the gap between now and opened + millisAfterOpening, so targets are absolute:
        // idleUntil(29999) followed by idleUntil(30000) advances the clock only 1 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(opened + millisAfterOpening - SystemClock.uptimeMillis()));
    }

    /** Taps; a player that the tap replaces must be released. */
    void tap(int id) {
        MediaPlayer left = player.mp1;
        player.findViewById(id).performClick();
        // Either the tap kept the same MediaPlayer, or the old one must be in END, the state it
        // reaches after release().
        assertTrue(left == player.mp1 || shadowOf(left).getState() == State.END);
    }

    /** Checks the name, sound, playing, play/stop image and seek bar max. */
    void assertPlayer(String name, int sound, boolean playing, int image, int max) {
        assertEquals(name, ((TextView) player.findViewById(R.id.text)).getText().toString());
        assertEquals(sound, shadowOf(player.mp1).getSourceResId());
        assertEquals(playing, player.mp1.isPlaying());
        // The play/stop image is checked as the drawable resource that button2's background was
        // created from.
        assertEquals(image, shadowOf(player.findViewById(R.id.button2).getBackground()).getCreatedFromResId());
        assertEquals(max, ((SeekBar) player.findViewById(R.id.seekBar)).getMax());
    }

    @Test
    public void openingShowsAndLoadsTheTappedSound() {
        openPlayer(2);
        // Before any play the max is 100, the SeekBar default, not the 3000 ms length.
        assertPlayer("High tone", R.raw.song3, false, R.drawable.play, 100);
        assertEquals("Ad", ((TextView) player.findViewById(R.id.adView)).getText().toString());
    }

    @Test
    public void playButtonPlaysThenPauses() {
        openPlayer(1);
        tap(R.id.button2);
        assertPlayer("Middle tone", R.raw.song2, true, R.drawable.stop, 2000);
        tap(R.id.button2);
        assertPlayer("Middle tone", R.raw.song2, false, R.drawable.play, 2000);
    }

    @Test
    public void nextAndBackStepThroughTheListAndStopAtItsEnds() {
        openPlayer(1);
        tap(R.id.next);
        tap(R.id.next);
        // From row 1 the first next reaches row 2, the last row, and the second next must stay
        // there, with the sound playing.
        assertPlayer("High tone", R.raw.song3, true, R.drawable.stop, 3000);
        tap(R.id.button2);
        assertFalse(player.mp1.isPlaying());

        // Three backs from row 2 pass rows 1 and 0, and the third must stay on row 0.
        tap(R.id.back);
        tap(R.id.back);
        tap(R.id.back);
        assertPlayer("Low tone", R.raw.song1, true, R.drawable.stop, 1000);
        tap(R.id.button2);
        assertFalse(player.mp1.isPlaying());
    }

    @Test
    public void seekBarFollowsPlaybackAndSeeksWhenLetGo() throws Exception {
        openPlayer(2);
        tap(R.id.button2);
        // The looper moves 500 ms but the thread also sleeps 1500 ms of real time, and 500 is
        // expected, so progress must follow Robolectric's clock, not wall time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        SeekBar seekBar = player.findViewById(R.id.seekBar);
        assertEquals(500, seekBar.getProgress());

        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        // The listener is called directly with fromUser true, and the player must reach 2000 ms
        // only once the touch ends and the looper idles.
        listener.onProgressChanged(seekBar, 2000, true);
        listener.onStopTrackingTouch(seekBar);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2000, player.mp1.getCurrentPosition());
    }

    @Test
    public void backPressStopsPlaybackAndClosesAndDestroyReleases() {
        openPlayer(0);
        tap(R.id.button2);
        // A back press must stop the player without releasing it; release and clearing mp1 come
        // from onDestroy, so left holds the old player for the END check.
        player.onBackPressed();
        MediaPlayer left = player.mp1;
        assertEquals(State.STOPPED, shadowOf(left).getState());
        assertTrue(player.isFinishing());
        player.onDestroy();
        assertEquals(State.END, shadowOf(left).getState());
        assertNull(player.mp1);
    }

    @Test
    public void idleTimerStopsAdsAndRearms() {
        openPlayer(0);
        player.resetDisconnectTimer();
        // Stopping right after a reset must leave nothing pending, so ads are still on at 20000.
        player.stopDisconnectTimer();
        idleUntil(20000);
        assertTrue(player.isShowingAds);

        // Re-armed at 20000 and expected to fire exactly at 30000, so the timeout in force is
        // 10000 ms.
        player.resetDisconnectTimer();
        idleUntil(29999);
        assertTrue(player.isShowingAds);
        idleUntil(30000);
        assertFalse(player.isShowingAds);
        assertEquals(1000, MainMuzic.DISCONNECT_TIMEOUT);
        player.isShowingAds = true;
        idleUntil(40000);
        assertFalse(player.isShowingAds);
        // Afterwards the static must read 1000 and the timer must run again, turning ads back off
        // by 40000; it is put back to 10000 because a static outlives this test.
        MainMuzic.DISCONNECT_TIMEOUT = 10000;
    }

    @Test
    public void interstitialShowsOnceLoaded4000MsAfterOpening() {
        openPlayer(0);
        // No dialog may exist 1 ms before 4000; at 4000 the interstitial's dialog must be showing
        // with the Pop_ad_unit_id2 string as its message.
        idleUntil(3999);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        idleUntil(4000);
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ad.isShowing());
        assertEquals(player.getString(R.string.Pop_ad_unit_id2), shadowOf(ad).getMessage().toString());
    }
}
