/*
 * Appends the fragment's current song list to the end of the play queue, so the playing position
 * and song stay as they were.
 */
package com.drasarix.solomusicplayer.fragments;

import android.view.View;

import com.drasarix.solomusicplayer.helpers.MusicPlayer;

public class EnqueueAllClickListener implements View.OnClickListener {

    private final AllSongsFragment fragment;

    public EnqueueAllClickListener(AllSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MusicPlayer.enqueue(fragment.songs);
    }
}
