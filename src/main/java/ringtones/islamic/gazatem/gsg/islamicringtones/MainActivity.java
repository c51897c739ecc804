/*
 * Shows the names from the sound_names string array as a list, and a tap starts MainMuzic with
 * three extras: the raw sound ids, the names and the tapped row. Both arrays are passed whole, so
 * the player can step to other rows. They are matched by index, so numbers and sound_names must
 * keep the same length and order.
 */
package ringtones.islamic.gazatem.gsg.islamicringtones;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lists the sounds by name; tapping one opens the player on it with the whole list.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Raw ids in row order: entry i is the sound for sound_names[i].
     */
    int[] numbers = {R.raw.song1, R.raw.song2, R.raw.song3};
    String[] soundnamen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        soundnamen = getResources().getStringArray(R.array.sound_names);

        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, soundnamen));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, MainMuzic.class);
                intent.putExtra("numbers", numbers);
                intent.putExtra("soundnamen", soundnamen);
                intent.putExtra("pos", position);
                startActivity(intent);
            }
        });
    }
}
