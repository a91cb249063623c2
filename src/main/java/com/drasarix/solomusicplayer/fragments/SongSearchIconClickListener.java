/*
 * Opens the song search by swapping the title bar for the search layout, then focusing the field
 * and asking for the keyboard.
 */
package com.drasarix.solomusicplayer.fragments;

import android.view.View;

public class SongSearchIconClickListener implements View.OnClickListener {

    private final AllSongsFragment fragment;

    public SongSearchIconClickListener(AllSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.bar_parent.setVisibility(View.GONE);
        fragment.search_layout.setVisibility(View.VISIBLE);
        // Focus comes first because showSoftInput only opens the keyboard for the focused view.
        fragment.search_view.requestFocus();
        fragment.inputMethod.showSoftInput(fragment.search_view, 0);
    }
}
