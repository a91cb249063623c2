/*
 * Drives both main-screen fragments in Robolectric after a first start: start seeds Realm,
 * launches with three device songs and finds both fragments by id. Each test then acts on the
 * fragments' views and checks what the adapters show or what MusicPlayer's static queue holds.
 */
package com.drasarix.solomusicplayer.fragments;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.drasarix.solomusicplayer.R;
import com.drasarix.solomusicplayer.events.DataUpdateEvent;
import com.drasarix.solomusicplayer.helpers.MusicPlayer;
import com.drasarix.solomusicplayer.models.Song;

import java.time.Duration;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static com.drasarix.solomusicplayer.StartExample.launch;
import static com.drasarix.solomusicplayer.StartExample.play;
import static com.drasarix.solomusicplayer.StartExample.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The screens on a device with One and Two of album Blue, Three of Red, and two songs stored. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    Activity activity;
    AllSongsFragment songs;
    AlbumsFragment albums;

    void start() {
        // Index -1 would put Blocked first in index order, so its absence from every list shows
        // the blacklist filter at work.
        final Song blocked = new Song("Blocked", "Ann", "Blue", "/0", -1);
        blocked.blacklisted = true;
        final Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Zero is stored before the scan with index 9, above the scanned 0, 1 and 2, so it shows
        // last.
        realm.copyToRealm(new Song("Zero", "Ann", "Blue", "/1", 9));
        realm.copyToRealm(blocked);
        realm.commitTransaction();
        // Launching runs the first-start scan, adding One, Two and Three with indexes 0 to 2 and
        // the albums Blue and Red.
        activity = launch(new String[]{"One", "Ann", "Blue", "/1"}, new String[]{"Two", "Ben", "Blue", "/2"},
                new String[]{"Three", "Cy", "Red", "/3"});
        songs = (AllSongsFragment) activity.getFragmentManager().findFragmentById(R.id.songs_fragment);
        albums = (AlbumsFragment) activity.getFragmentManager().findFragmentById(R.id.albums_fragment);
    }

    @Test
    public void firstStartScansTheMusicIntoBothScreensLeavingOutTheBlacklistedInIndexOrder() {
        start();
        // Four songs: the three scanned in order, then Zero, with Blocked left out.
        assertEquals("[One / Ann, Two / Ben, Three / Cy, Zero / Ann]", shown(songs.getListView()));
        // Each album comes once, Blue with the first scanned song's artist Ann, though Two is by
        // Ben.
        assertEquals("[Blue / Ann, Red / Cy]", shown(albums.mGridView));
    }

    @Test
    public void noMusicShowsNoSongsAndNoAlbums() {
        // No device songs and an empty store leave both screens empty, so each shows its empty
        // text.
        activity = launch();
        assertEquals("No songs", activity.<TextView>findViewById(R.id.no_songs).getText().toString());
        assertEquals("No albums", activity.<TextView>findViewById(R.id.no_albums).getText().toString());
    }

    @Test
    public void songSearchNarrowsByTitleInAnyCaseUntilItEnds() {
        start();
        songs.ic_search.performClick();
        // tHR matches only Three, so the title match ignores case.
        songs.search_view.setText("tHR");
        assertEquals("[Three / Cy]", shown(songs.getListView()));
        // Blocked is in the store but blacklisted, so the search finds nothing.
        songs.search_view.setText("Blocked");
        assertEquals("No matching songs", songs.noSongsText.getText().toString());
        songs.endSearch.performClick();
        assertEquals(View.GONE, songs.search_layout.getVisibility());
        assertEquals(4, songs.songs.size());
    }

    @Test
    public void tappingASongPlaysTheListFromItAndTheNextAtItsEnd() {
        start();
        // List position 2 is Two, because position 0 holds the header and 1 holds One.
        songs.getListView().performItemClick(null, 2, 2);
        assertEquals("Two", play(activity));
        // Idling one minute passes the 60000 ms duration given to every file, so completion moves
        // the queue on to Three.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals("Three", MusicPlayer.getCurrentSong().title);
    }

    @Test
    public void headerButtonsPlayAllShuffleAllAndAddAllAfterWhatPlays() {
        start();
        // Position 0 of the list adapter is the header with the three buttons, built fresh here.
        final View header = songs.getListView().getAdapter().getView(0, null, songs.getListView());
        header.findViewById(R.id.action_play_all).performClick();
        assertEquals("One", play(activity));
        header.findViewById(R.id.action_shuffle_all).performClick();
        // play runs again to consume the intents this click started and to start the shuffled
        // queue's first song.
        play(activity);
        final Song playing = MusicPlayer.getCurrentSong();
        // Add all appends the four shown songs after the four shuffled ones, so they fill queue
        // indexes 4 to 7 and the playing song stays.
        header.findViewById(R.id.action_add_all_to_q).performClick();
        assertEquals(songs.songs, MusicPlayer.queue.subList(4, 8));
        assertEquals(playing, MusicPlayer.getCurrentSong());
    }

    @Test
    public void albumSearchNarrowsByNameInAnyCaseUntilItEnds() {
        start();
        albums.ic_search.performClick();
        // rED matches only Red, so the name match ignores case.
        albums.search_view.setText("rED");
        assertEquals("[Red / Cy]", shown(albums.mGridView));
        // One is a song title, not an album name, so the album search finds nothing.
        albums.search_view.setText("One");
        assertEquals("No matching albums", albums.noAlbumsText.getText().toString());
        albums.endSearch.performClick();
        assertEquals(2, albums.albums.size());
    }

    @Test
    public void tappingAnAlbumPlaysItsSongsNotBlacklistedInIndexOrder() {
        start();
        // Grid position 0 is Blue, since the ad wrapper used here returns positions unchanged.
        albums.mGridView.performItemClick(null, 0, 0);
        assertEquals("One", play(activity));
        // Blue's songs that are not blacklisted are One, Two and Zero, in index order 0, 1, 9, so
        // Zero is third and Blocked is absent.
        assertEquals("Zero", MusicPlayer.queue.get(2).title);
        assertEquals(3, MusicPlayer.queue.size());
    }

    @Test
    public void onlyAnAlbumsUpdateRefreshesTheGrid() {
        start();
        // Emptying the list shows whether an event refills it.
        albums.albums.clear();
        // Event 11 is the songs update and leaves the album list empty; event 12 refills it with
        // both albums.
        EventBus.getDefault().post(new DataUpdateEvent(11));
        assertEquals(0, albums.albums.size());
        EventBus.getDefault().post(new DataUpdateEvent(12));
        assertEquals(2, albums.albums.size());
    }
}
