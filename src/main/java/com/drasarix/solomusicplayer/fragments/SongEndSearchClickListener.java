/*
 * Closes the song search by emptying the query, hiding the search layout and bringing back the
 * title bar; ScreensTest shows all four songs return.
 */
package com.drasarix.solomusicplayer.fragments;

import android.view.View;

public class SongEndSearchClickListener implements View.OnClickListener {

    private final AllSongsFragment fragment;

    public SongEndSearchClickListener(AllSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.search_view.setText("");
        fragment.search_layout.setVisibility(View.GONE);
        fragment.bar_parent.setVisibility(View.VISIBLE);
    }
}
