package com.drasarix.solomusicplayer.events;

/** Posted when the library changes: type 11 for songs, 12 for albums. */
public class DataUpdateEvent {

    private final int type;

    public DataUpdateEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
