/*
 * Backs a list or grid with any list of items, each drawn as the system two-line row; a subclass
 * changes only the text, by overriding lines. setSongs only swaps the held reference and does not
 * notify the view.
 */
package com.drasarix.solomusicplayer.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drasarix.solomusicplayer.models.Song;

import java.util.List;

/** A row per song: its title over its artist. AlbumsAdapter shows albums in the same rows. */
public class SongsAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<?> items;

    public SongsAdapter(Context context, List<?> songs) {
        inflater = LayoutInflater.from(context);
        items = songs;
    }

    public void setSongs(List<?> songs) {
        items = songs;
    }

    /**
     * Returns the first and second line of an item; getView reads entries 0 and 1, so an override
     * must return at least two.
     */
    String[] lines(Object item) {
        final Song song = (Song) item;
        return new String[]{song.title, song.artist};
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; both texts are overwritten below, so no old text
        // remains.
        final View row = convertView != null ? convertView
                : inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        // E.g. a Song Three by Cy gives {Three, Cy}, drawn as Three over Cy.
        final String[] lines = lines(getItem(position));
        ((TextView) row.findViewById(android.R.id.text1)).setText(lines[0]);
        ((TextView) row.findViewById(android.R.id.text2)).setText(lines[1]);
        return row;
    }
}
