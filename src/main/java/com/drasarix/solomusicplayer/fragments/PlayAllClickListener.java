/*
 * Replaces the play queue with the fragment's current song list from its first song and opens the
 * player through PlaybackStarter.
 */
package com.drasarix.solomusicplayer.fragments;

import android.view.View;

import com.drasarix.solomusicplayer.helpers.PlaybackStarter;

public class PlayAllClickListener implements View.OnClickListener {

    private final AllSongsFragment fragment;

    public PlayAllClickListener(AllSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PlaybackStarter.play(fragment.context, fragment.songs);
    }
}
