package com.drasarix.solomusicplayer.helpers;

import com.drasarix.solomusicplayer.models.Song;

import java.util.ArrayList;
import java.util.List;

/** The play queue: its own copy of the songs, and the position of the one that plays. */
public class MusicPlayer {

    public static final List<Song> queue = new ArrayList<>();
    static int position;

    public static void setQueue(List<Song> songs, int position) {
        queue.clear();
        queue.addAll(songs);
        MusicPlayer.position = position;
    }

    public static void enqueue(List<Song> songs) {
        queue.addAll(songs);
    }

    /** The song that plays, or null when the queue is over. */
    public static Song getCurrentSong() {
        return position < queue.size() ? queue.get(position) : null;
    }

    public static boolean next() {
        position++;
        return position < queue.size();
    }
}
