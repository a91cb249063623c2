package com.drasarix.solomusicplayer.models;

/** A song of the library; index is its place in the first-start scan. */
public class Song {

    public String title;
    public String artist;
    public String album;
    public String path;
    public int index;
    public boolean blacklisted;

    public Song(String title, String artist, String album, String path, int index) {
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.path = path;
        this.index = index;
    }
}
