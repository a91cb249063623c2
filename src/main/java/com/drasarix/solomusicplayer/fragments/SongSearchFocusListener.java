/*
 * Hides the soft keyboard from the song search field's window once the field loses focus; gaining
 * focus does nothing here.
 */
package com.drasarix.solomusicplayer.fragments;

import android.view.View;

public class SongSearchFocusListener implements View.OnFocusChangeListener {

    private final AllSongsFragment fragment;

    public SongSearchFocusListener(AllSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            fragment.inputMethod.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
