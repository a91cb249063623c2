/*
 * Plays a tapped album by turning the grid position into an album, then queuing that album's songs
 * that are not blacklisted, sorted by scan index.
 */
package com.drasarix.solomusicplayer.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.drasarix.solomusicplayer.helpers.PlaybackStarter;
import com.drasarix.solomusicplayer.models.Album;
import com.drasarix.solomusicplayer.models.Song;

import io.realm.Sort;

public class AlbumItemClickListener implements AdapterView.OnItemClickListener {

    private final AlbumsFragment fragment;

    public AlbumItemClickListener(AlbumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final Album album = (Album) fragment.albums.get(fragment.adInstream.getPosition(position));
        // Songs match by album name alone, so albums sharing a name share one queue; e.g. Blue's
        // One, Two and Zero play in index order 0, 1, 9.
        PlaybackStarter.play(fragment.context, fragment.realm.where(Song.class)
                .equalTo("album", album.albumName)
                .equalTo("blacklisted", false)
                .findAllSorted("index", Sort.ASCENDING));
    }
}
