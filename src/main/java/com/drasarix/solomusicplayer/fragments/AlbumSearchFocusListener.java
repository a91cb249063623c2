/*
 * Hides the soft keyboard from the album search field's window once the field loses focus; gaining
 * focus does nothing here.
 */
package com.drasarix.solomusicplayer.fragments;

import android.view.View;

public class AlbumSearchFocusListener implements View.OnFocusChangeListener {

    private final AlbumsFragment fragment;

    public AlbumSearchFocusListener(AlbumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            fragment.inputMethod.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
