/*
 * Robolectric harness for the app's first start against a fake media provider: launch registers
 * MediaProvider, gives each song file a known length in ShadowMediaPlayer and creates
 * MainActivity; shown renders an adapter's rows as text; play runs the service and player that a
 * tap started. The start test launches three songs and prints both screens.
 */
package com.drasarix.solomusicplayer;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore.Audio.Media;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.drasarix.solomusicplayer.activity.MainActivity;
import com.drasarix.solomusicplayer.activity.PlayerActivity;
import com.drasarix.solomusicplayer.service.PlaybackService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.robolectric.Shadows.shadowOf;

/** The start example: the host's part for a device with songs, and what MainActivity shows. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    /**
     * Shared with MediaProvider, which reads it on each query, so launch sets it before creating
     * the activity.
     */
    static String[][] songs;

    /** The device's media provider, answering MediaStore's audio query. */
    public static class MediaProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }

        @Override
        public Cursor query(Uri uri, String[] projection, String where, String[] args, String order) {
            // Every query returns all songs, whatever the uri, selection or sort order it is
            // given.
            final MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] song : songs) {
                // each row keeps the columns of the projection
                cursor.newRow().add(Media.TITLE, song[0]).add(Media.ARTIST, song[1]).add(Media.ALBUM, song[2])
                        .add(Media.DATA, song[3]);
            }
            return cursor;
        }
    }

    /** Gives the device these songs, each {title, artist, album, file}, and launches the app. */
    public static Activity launch(String[]... deviceSongs) {
        songs = deviceSongs;
        // The media authority is MediaStore's, so the app's query on the external audio uri
        // reaches this provider.
        Robolectric.buildContentProvider(MediaProvider.class).create("media");
        for (String[] song : songs) {
            // Each file gets a 60000 ms duration and no preparation delay, so prepare succeeds and
            // completion comes after one minute of idle looper time.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song[3]), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        // setup drives the activity through create, start and resume and makes it visible before
        // returning it.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The "title / artist" of each row or cell that the list or grid shows. */
    public static String shown(AbsListView list) {
        final List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh with no recycled view, so earlier rows cannot leak text into
            // it.
            final View row = list.getAdapter().getView(i, null, list);
            final TextView title = row.findViewById(android.R.id.text1);
            // Rows without text1, such as the song list's header of buttons, are skipped.
            if (title != null) {
                // E.g. a row for One by Ann adds One / Ann, and the list prints as [One / Ann, Two
                // / Ben].
                shown.add(title.getText() + " / " + row.<TextView>findViewById(android.R.id.text2).getText());
            }
        }
        return shown.toString();
    }

    /** Runs the PlaybackService PLAY and the player that the app started; the player's title. */
    public static String play(Activity activity) {
        Intent service;
        // Skips started services without an action, such as plain starts, until the PLAY intent;
        // the caller must have started one.
        do {
            service = shadowOf(activity).getNextStartedService();
        } while (service.getAction() == null);
        // The service is built with that intent and startCommand delivers it, so onStartCommand
        // sees PLAY and plays MusicPlayer's current song.
        Robolectric.buildService(PlaybackService.class, service).create().startCommand(0, 1);
        // The player activity reads the same current song, so the returned title is the song the
        // service started; e.g. One after Play all.
        return Robolectric.buildActivity(PlayerActivity.class, shadowOf(activity).getNextStartedActivity())
                .setup().get().<TextView>findViewById(android.R.id.text1).getText().toString();
    }

    @Test
    public void start() {
        final Activity activity = launch(new String[]{"Tide", "Ann Lee", "Blue Coast", "/m/1.mp3"},
                new String[]{"Harbour", "Ann Lee", "Blue Coast", "/m/2.mp3"}, new String[]{"Rails", "Cy", "Iron", "/m/3.mp3"});
        System.out.println("Songs: " + shown(activity.findViewById(android.R.id.list)));
        System.out.println("Albums: " + shown(activity.findViewById(R.id.album_gridview)));
    }
}
