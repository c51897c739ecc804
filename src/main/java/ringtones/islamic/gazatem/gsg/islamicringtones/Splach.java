/*
 * Shows the splash layout for 2000 ms, then starts MainActivity and finishes itself, so back from
 * MainActivity does not return here.
 */
package ringtones.islamic.gazatem.gsg.islamicringtones;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

public class Splach extends AppCompatActivity {

    RelativeLayout relativ;
    Animation anim;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.splach);



        // The delayed Runnable runs on the main thread, since the Handler is created there with
        // its default looper.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        }, 2000);


    }

    protected void onDestroy() {
        super.onDestroy();
    }

}
