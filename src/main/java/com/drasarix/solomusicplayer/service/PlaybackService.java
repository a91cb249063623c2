/*
 * Owns one MediaPlayer for its whole life and takes the song to play from MusicPlayer's static
 * queue; each completion advances that shared position and plays again. The playback_started flag
 * is true from creation until destruction.
 */
package com.drasarix.solomusicplayer.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.drasarix.solomusicplayer.helpers.MusicPlayer;
import com.drasarix.solomusicplayer.models.Song;
import com.drasarix.solomusicplayer.utils.PrefsHelper;

import java.io.IOException;

/** Plays MusicPlayer's current song on the PLAY action, and the next one when it ends. */
public class PlaybackService extends Service implements MediaPlayer.OnCompletionListener {

    MediaPlayer player = new MediaPlayer();

    @Override
    public void onCreate() {
        super.onCreate();
        player.setOnCompletionListener(this);
        PrefsHelper.setPlaybackStarted(this, true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Any other start, such as PlaybackStarter.start or a sticky restart with a null intent,
        // keeps the service alive without touching playback.
        if (intent != null && "com.drasarix.solomusicplayer.action.PLAY".equals(intent.getAction())) {
            play();
        }
        return START_STICKY;
    }

    void play() {
        final Song song = MusicPlayer.getCurrentSong();
        // Reset comes first so a new data source can be set from any player state; with no current
        // song the player just stays idle.
        player.reset();
        if (song != null) {
            try {
                player.setDataSource(song.path);
                player.prepare();
                player.start();
            } catch (IOException e) {
                // An unreadable file is only logged; no completion follows, so the queue stops
                // there.
                Crashlytics.log(Log.ERROR, "PlaybackService", e.toString());
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // next advances even past the end, and then nothing more plays.
        if (MusicPlayer.next()) {
            play();
        }
    }

    @Override
    public void onDestroy() {
        player.release();
        PrefsHelper.setPlaybackStarted(this, false);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
