/*
 * Plays a list of sound resources passed in through the intent extras, one at a time, with
 * play/pause, next and back buttons, a seekbar, and banner plus interstitial ads. onCreate reads
 * the id and name arrays and a start index, builds a MediaPlayer for that entry, and wires the
 * buttons. Each button replaces or toggles the shared mp1 and keeps state, the play button icon
 * and the seekbar maximum in step. A background SeekBarThread polls mp1 once a second until
 * onDestroy sets it to null.
 */
package ringtones.islamic.gazatem.gsg.islamicringtones;

import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.TimerTask;

public class MainMuzic extends AppCompatActivity implements Runnable {
    /**
     * Static, so every instance shares it; it starts at 10000 ms and the disconnect callback
     * lowers it to 1000 ms for later re-arms.
     */
    public static long DISCONNECT_TIMEOUT = 10000;
    public MediaPlayer mp1;
    public int[] soundId = {};
    public String[] soundnamen = {};
    Animation anim;
    Button play_button;
    TextView tname;

    ProgressDialog progressDialog;
    Vibrator vibrator;
    int fprogres;
    Button back;
    Button next;
    RelativeLayout relativ;
    private int pos;
    SeekBar seekbar;
    /**
     * True while the sound is paused or not yet started, so the next play-button press starts
     * playback; next and back set it false because they start playing themselves.
     */
    private boolean state = true;
    boolean isShowingAds = true;
    /**
     * Each message received just re-arms the disconnect timer through resetDisconnectTimer.
     */
    private Handler disconnectHandler = new Handler() {
        public void handleMessage(Message msg) {
            resetDisconnectTimer();
        }
    };

    private Runnable disconnectCallback = new Runnable() {
        @Override
        public void run() {
            // re-arm the timer with a shorter timeout and stop showing ads
            resetDisconnectTimer();
            DISCONNECT_TIMEOUT = 1000;
            isShowingAds = false;

        }
    };

    private InterstitialAd mInterstitialAd;


    public void onPointerCaptureChanged(boolean hasCapture) {
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_muzic);
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The interstitial is loaded, and shown once loaded, 4000 ms after the screen is created
        // rather than at once.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                loadInterstitialAd();
            }
        }, 4000);

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);  //vibrator service
        progressDialog = new ProgressDialog(MainMuzic.this);      // progress dialog
        progressDialog.setCancelable(false);//cannot cancel the progress bar
        seekbar = findViewById(R.id.seekBar);   //initialiting seekbar
        seekbar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // Seeks only when the finger is lifted, to the last value stored by
                        // onProgressChanged; values are milliseconds because the maximum is set
                        // from mp1.getDuration().
                        mp1.seekTo(fprogres);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int p, boolean b) {
                        fprogres = p;

                    }
                });

        tname = findViewById(R.id.text);
        next = findViewById(R.id.next);
        back = findViewById(R.id.back);
//reading the sound list passed in the intent extras
        soundId = this.getIntent().getExtras().getIntArray("numbers");          //getting values and putting into soundid array
        soundnamen = getIntent().getExtras().getStringArray("soundnamen");   // here we get all sound names from the intent
        pos = getIntent().getExtras().getInt("pos", 0);   //getting postion to increase and decrease n backward and forwad

        // A player must exist before SeekBarThread starts, because its loop exits at once when mp1
        // is null.
        mp1 = MediaPlayer.create(this, R.raw.song1);
        new SeekBarThread().start();    //call seekbar thread


        // The placeholder player is released before mp1 is replaced with the selected sound, so
        // only one player holds resources.
        mp1.release();   //this to get ready for another media to start it
        mp1 = MediaPlayer.create(this, soundId[pos]);


        tname.setText(soundnamen[pos]);  //show the name of the current sound


        next.setOnClickListener(new View.OnClickListener() {   //when next button clciked
            public void onClick(View view) {
                mp1.pause();  //we pause the sound
                // Clamps at the last index: with three sounds and pos 2, pos stays 2 and the last
                // sound is restarted.
                if (pos < soundId.length - 1) {
                    pos++; // here we increase pointer to go forward through arrays
                }
                mp1.release();
                // The old player was released, so a new one is created for the new index and the
                // seekbar maximum is updated before starting.
                mp1 = MediaPlayer.create(MainMuzic.this, soundId[pos]);


                tname.setText(soundnamen[pos]);

                play_button.setBackgroundResource(R.drawable.stop);
                state = false;
                seekbar.setMax(mp1.getDuration());
                mp1.start();
            }
        });


        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {  //setting backbutton querry
                mp1.pause();

                // Clamps at zero, so back on the first sound restarts it.
                if (pos > 0) {
                    pos--;
                }
                mp1.release();
                mp1 = MediaPlayer.create(MainMuzic.this, soundId[pos]);
                play_button.setBackgroundResource(R.drawable.stop);

                tname.setText(soundnamen[pos]);
                state = false;
                seekbar.setMax(mp1.getDuration());
                mp1.start();

            }
        });

        play_button = findViewById(R.id.button2);

        play_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {  //play and stop button click do that

                // Pause keeps the playback position, so the next start resumes from there.
                if (state) {
                    state = false;
                    play_button.setBackgroundResource(R.drawable.stop);
                    // The seekbar ranges over the sound's duration; next and back set it too.
                    seekbar.setMax(mp1.getDuration());
                    mp1.start();
                    relativ = findViewById(R.id.relativ);

                } else {
                    state = true;
                    play_button.setBackgroundResource(R.drawable.play);
                    mp1.pause();
                }

            }
        });


    }

    @Override
    public void onBackPressed() {
        // Playback stops before the activity finishes; the player is released later in onDestroy.
        mp1.stop();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        mp1.release();
        // Nulling mp1 ends the SeekBarThread loop and makes any pending seekbar update skip its
        // work.
        mp1 = null;
        super.onDestroy();
    }

    public class SeekBarThread extends Thread {
        @Override
        public void run() {

            // Polls once per second; the progress update is posted to the seekbar so it runs on
            // the UI thread.
            while (mp1 != null) {

                try {
                    Thread.sleep(1000);

                } catch (Exception e) {
                }
                seekbar.post(new Runnable() {
                    public void run() {
                        // Checked again here because onDestroy may null mp1 between posting and
                        // running.
                        if (mp1 != null) seekbar.setProgress(mp1.getCurrentPosition()); //setting value of seekbar

                    }
                });

            }
        }

    }

    public void resetDisconnectTimer() {
        // Removing first keeps at most one pending callback, so each call restarts the countdown
        // from the current DISCONNECT_TIMEOUT.
        disconnectHandler.removeCallbacks(disconnectCallback);
        disconnectHandler.postDelayed(disconnectCallback, DISCONNECT_TIMEOUT);
    }

    public void stopDisconnectTimer() {
        disconnectHandler.removeCallbacks(disconnectCallback);
    }


    public void run() {

    }


    class SayHello extends TimerTask {
        public void run() {


        }
    }

    public void loadInterstitialAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.Pop_ad_unit_id2));

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);


        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdClosed();
                // Shows the interstitial as soon as it finishes loading.
                mInterstitialAd.show();
            }


        });
    }
}
