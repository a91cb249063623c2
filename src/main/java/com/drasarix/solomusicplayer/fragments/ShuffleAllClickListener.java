/*
 * Plays the fragment's songs in a random order, starting the player on the first song after
 * shuffling.
 */
package com.drasarix.solomusicplayer.fragments;

import android.view.View;

import com.drasarix.solomusicplayer.helpers.PlaybackStarter;
import com.drasarix.solomusicplayer.models.Song;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShuffleAllClickListener implements View.OnClickListener {

    private final AllSongsFragment fragment;

    public ShuffleAllClickListener(AllSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Shuffling a copy leaves the fragment's own list, and so the order it shows, untouched.
        final List<Song> shuffled = new ArrayList<Song>(fragment.songs);
        Collections.shuffle(shuffled);
        PlaybackStarter.play(fragment.context, shuffled);
    }
}
