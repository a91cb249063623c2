/*
 * Reads title, artist, album and path of every external audio file in one query, writes Songs and
 * Albums in one Realm transaction, then sets the app_started flag and posts the two update events.
 */
package com.drasarix.solomusicplayer.helpers;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore.Audio.Media;

import com.drasarix.solomusicplayer.events.DataUpdateEvent;
import com.drasarix.solomusicplayer.models.Album;
import com.drasarix.solomusicplayer.models.Song;
import com.drasarix.solomusicplayer.utils.PrefsHelper;

import java.util.HashSet;
import java.util.Set;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

public class AppStarter {

    /** The first-start scan of the device's music into the library; then both screens refresh. */
    public static void start(Context context) {
        final Cursor cursor = context.getContentResolver().query(Media.EXTERNAL_CONTENT_URI,
                new String[]{Media.TITLE, Media.ARTIST, Media.ALBUM, Media.DATA}, null, null, null);
        final Realm realm = Realm.getDefaultInstance();
        final Set<String> albumNames = new HashSet<>();
        realm.beginTransaction();
        // A device without a media provider answers null.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Columns come in projection order; the cursor position becomes the song's index,
                // so the first row gets 0.
                realm.copyToRealm(new Song(cursor.getString(0), cursor.getString(1),
                        cursor.getString(2), cursor.getString(3), cursor.getPosition()));
                // Only the first song of each album name adds an Album, which takes that song's
                // artist.
                if (albumNames.add(cursor.getString(2))) {
                    realm.copyToRealm(new Album(cursor.getString(2), cursor.getString(1)));
                }
            }
            cursor.close();
        }
        // With a null cursor the empty transaction still commits and the app is still marked
        // started.
        realm.commitTransaction();
        realm.close();

        PrefsHelper.setAppStarted(context);
        EventBus.getDefault().post(new DataUpdateEvent(11));
        EventBus.getDefault().post(new DataUpdateEvent(12));
    }
}
