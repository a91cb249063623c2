/*
 * Reuses SongsAdapter's two-line rows for albums, drawing each album's name over its artist;
 * setAlbums only swaps the list.
 */
package com.drasarix.solomusicplayer.fragments;

import android.content.Context;

import com.drasarix.solomusicplayer.models.Album;

import java.util.List;

public class AlbumsAdapter extends SongsAdapter {

    public AlbumsAdapter(Context context, List<?> albums) {
        super(context, albums);
    }

    public void setAlbums(List<?> albums) {
        setSongs(albums);
    }

    @Override
    String[] lines(Object item) {
        // Each item must be an Album, or this cast throws ClassCastException.
        final Album album = (Album) item;
        return new String[]{album.albumName, album.artist};
    }
}
