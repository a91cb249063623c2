/*
 * Shows the title and artist of MusicPlayer's current song in the system two-line layout, read
 * once when the activity is created.
 */
package com.drasarix.solomusicplayer.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.drasarix.solomusicplayer.helpers.MusicPlayer;
import com.drasarix.solomusicplayer.models.Song;

public class PlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(android.R.layout.simple_list_item_2);
        final Song song = MusicPlayer.getCurrentSong();
        // The current song is null when the queue is empty or past its end, and both lines then
        // stay blank.
        if (song != null) {
            ((TextView) findViewById(android.R.id.text1)).setText(song.title);
            ((TextView) findViewById(android.R.id.text2)).setText(song.artist);
        }
    }
}
