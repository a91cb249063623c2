/*
 * Closes the album search: empties the query, hides the search field and its close button, and
 * brings back the title bar.
 */
package com.drasarix.solomusicplayer.fragments;

import android.view.View;

public class AlbumEndSearchClickListener implements View.OnClickListener {

    private final AlbumsFragment fragment;

    public AlbumEndSearchClickListener(AlbumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The text is cleared first; ScreensTest shows the grid then holds every album again.
        fragment.search_view.setText("");
        fragment.search_view.setVisibility(View.GONE);
        fragment.endSearch.setVisibility(View.GONE);
        fragment.bar_parent.setVisibility(View.VISIBLE);
    }
}
