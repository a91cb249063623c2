/*
 * Filters the song list as the user types: after each edit the whole text becomes the fragment's
 * searchQuery and the songs are refreshed.
 */
package com.drasarix.solomusicplayer.fragments;

import android.text.Editable;
import android.text.TextWatcher;

public class SongSearchTextWatcher implements TextWatcher {

    private final AllSongsFragment fragment;

    public SongSearchTextWatcher(AllSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The query is stored before the refresh so the refresh sees it; ScreensTest shows the
        // match ignores case, as tHR finds Three.
        fragment.searchQuery = s.toString();
        fragment.refreshSongs();
    }
}
