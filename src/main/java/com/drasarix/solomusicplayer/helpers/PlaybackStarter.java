/*
 * Starts PlaybackService, plainly in start, or in play with a new queue and the PLAY action so the
 * service plays its first song, then opens PlayerActivity.
 */
package com.drasarix.solomusicplayer.helpers;

import android.content.Context;
import android.content.Intent;

import com.drasarix.solomusicplayer.activity.PlayerActivity;
import com.drasarix.solomusicplayer.models.Song;
import com.drasarix.solomusicplayer.service.PlaybackService;

import java.util.List;

public class PlaybackStarter {

    public static void start(Context context) {
        context.startService(new Intent(context, PlaybackService.class));
    }

    public static void play(Context context, List<Song> songs) {
        // The queue is set before the service starts so that the PLAY action finds the new current
        // song.
        MusicPlayer.setQueue(songs, 0);
        final Intent i = new Intent(context, PlaybackService.class);
        i.setAction("com.drasarix.solomusicplayer.action.PLAY");
        context.startService(i);
        context.startActivity(new Intent(context, PlayerActivity.class));
    }
}
