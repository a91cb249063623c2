/*
 * A library album: its name and one artist, which is the first scanned song's artist when
 * AppStarter makes it.
 */
package com.drasarix.solomusicplayer.models;

public class Album {

    public String albumName;
    public String artist;

    public Album(String albumName, String artist) {
        this.albumName = albumName;
        this.artist = artist;
    }
}
