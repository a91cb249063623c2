/*
 * Shows the album library as a fading-in grid with native ads mixed in, filtered by a search box,
 * and keeps it current. onCreateView binds the views, themes them, opens a Realm and registers on
 * the EventBus. onActivityCreated builds the adapter chain and the listeners. onStart, and
 * DataUpdateEvents of one type, run refreshAlbums, which reloads the shared albums list from Realm
 * using searchQuery. onDestroyView undoes these steps, so the methods depend on the fragment
 * lifecycle calling them in that order.
 */
package com.drasarix.solomusicplayer.fragments;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drasarix.solomusicplayer.R;
import com.drasarix.solomusicplayer.models.Album;
import com.drasarix.solomusicplayer.customviews.FontCache;
import com.drasarix.solomusicplayer.customviews.MyTextView;
import com.drasarix.solomusicplayer.events.DataUpdateEvent;
import com.drasarix.solomusicplayer.helpers.AppStarter;
import com.drasarix.solomusicplayer.utils.PrefsHelper;
import com.drasarix.solomusicplayer.utils.theme.ThemeHelper;
import com.avocarrot.androidsdk.AvocarrotInstream;
import com.crashlytics.android.Crashlytics;
import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlbumsFragment extends Fragment {

    @Bind(R.id.top_shade)
    ImageView topShade;
    @Bind(R.id.main_layout)
    RelativeLayout mainLayout;
    @Bind(R.id.no_albums)
    MyTextView noAlbumsText;
    @Bind(R.id.album_gridview)
    GridView mGridView;
    @Bind(R.id.ic_search)
    ImageView ic_search;
    @Bind(R.id.search_view)
    EditText search_view;
    @Bind(R.id.end_search)
    ImageView endSearch;
    @Bind(R.id.bar)
    ImageView bar;
    @Bind(R.id.bar_parent)
    RelativeLayout bar_parent;


    /**
     * The adapter holds this same list object. loadAlbums clears and refills it with unmanaged
     * copies, which stay readable after realm is closed.
     */
    RealmList albums = new RealmList();
    AlbumsAdapter adapter;
    Realm realm;
    Context context;
    /**
     * An empty string selects every album in loadAlbums and the no_albums message in
     * refreshAlbums. Any other value filters album names and switches to the no_matching_albums
     * message.
     */
    String searchQuery = "";
    InputMethodManager inputMethod;
    Typeface typeface;

    AlphaInAnimationAdapter animationAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Crashlytics.log(0, "AlbumsFragment", "onCreateView()");

        //get the views
        final View rootView = inflater.inflate(R.layout.fragment_albums, container,
                false);
        // Binding must come before applyTheme, which reads topShade, mainLayout and noAlbumsText.
        ButterKnife.bind(this, rootView);

        //apply themes
        applyTheme();

        //get a context reference
        context = getActivity();

        //get realm instance
        realm = Realm.getDefaultInstance();

        // This registration is paired with the unregister in onDestroyView, which runs before the
        // views are unbound, so no event reaches refreshAlbums with null views.
        EventBus.getDefault().register(this);


        //get the input method manager for manipulating the keyboard when needed
        inputMethod = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);


        return rootView;
    }

    /**
     * Colors the top shade, the layout background and the empty-state text from ThemeHelper. It
     * needs the views to be bound already.
     */
    public void applyTheme() {
        final int mainColor = ThemeHelper.getMainColor();
        ThemeHelper.getWindowTheme();

        topShade.setBackgroundColor(ThemeHelper.getTopShadeColor());
        mainLayout.setBackgroundResource(ThemeHelper.getBackgroundResource());
        noAlbumsText.setTextColor(mainColor);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // context was assigned in onCreateView, which the framework runs before onActivityCreated.
        // If the font is not found, the search box keeps its default typeface.
        typeface = FontCache.get(context, "Lato-Light.ttf");
        if (typeface != null) {
            search_view.setTypeface(typeface);
        }

        setClickListeners();
        setSearchListeners();

        //initialize grid view
        adapter = new AlbumsAdapter(context, albums);
        animationAdapter = new AlphaInAnimationAdapter(adapter);
        animationAdapter.setAbsListView(mGridView);
        adInstream = new AvocarrotInstream(animationAdapter, getActivity(),
                "YOUR_AVOCARROT_API_KEY", "YOUR_ALBUMS_PLACEMENT_ID");
        adInstream.setLogger(true, "ALL");
        adInstream.setSandbox(false);
        adInstream.setFrequency(4, 11);
        adInstream.setLayout(R.layout.native_ad_grid_item, R.id.native_grid_layout, R.id.native_title, 0, 0,
                R.id.native_image, R.id.native_cta, R.id.adChoices);

        mGridView.setAdapter(adInstream);
        mGridView.setOnItemClickListener(new AlbumItemClickListener(this));
    }

    public void setClickListeners() {
        ic_search.setOnClickListener(new AlbumSearchIconClickListener(this));
        endSearch.setOnClickListener(new AlbumEndSearchClickListener(this));
    }


    public void setSearchListeners() {
        search_view.addTextChangedListener(new AlbumSearchTextWatcher(this));

        search_view.setOnFocusChangeListener(new AlbumSearchFocusListener(this));
    }

    /**
     * Rebuilds albums from Realm. When searchQuery is empty it takes every Album; otherwise it
     * takes those whose albumName contains searchQuery, ignoring case, so "ab" matches "Abbey
     * Road". copyFromRealm over the whole result range detaches the results from the live query.
     */
    public void loadAlbums() {
        albums.clear();
        RealmResults<Album> results;

        //fetch albums that match the search query, if specified
        if (searchQuery.equals("") || searchQuery == null) {
            results = realm.where(Album.class).findAll();
        } else {

            results = realm.where(Album.class)
                    .contains("albumName", searchQuery, Case.INSENSITIVE)
                    .findAll();
        }

        if (results.size() > 0) {
            albums.addAll(realm.copyFromRealm(results.subList(0, results.size())));
        }
    }

    /**
     * With results, the adapter is handed the refreshed list and the empty-state text is hidden.
     * With none, the adapter is invalidated and the text reads "no albums" or "no matching
     * albums", depending on whether a search is active.
     */
    public void refreshAlbums() {
        loadAlbums();

        if (albums.size() > 0) {
            adapter.setAlbums(albums);
            adapter.notifyDataSetChanged();
            noAlbumsText.setVisibility(View.GONE);
        } else {
            adapter.notifyDataSetInvalidated();
            if (searchQuery.equals("") || searchQuery == null) {
                noAlbumsText.setText(R.string.no_albums);
            } else {
                noAlbumsText.setText(R.string.no_matching_albums);
            }
            noAlbumsText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads each time the fragment starts, so changes made while it was stopped appear. This
        // needs adapter, which onActivityCreated has already created.
        refreshAlbums();

        if (!PrefsHelper.isAppStarted(context)) {
            AppStarter.start(context);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataUpdateEvent(DataUpdateEvent event) {
        // Only events of type 12 refresh the grid; all other types are ignored here. Delivery on
        // the main thread lets refreshAlbums update views directly.
        if(event.getType() == 12) {
            refreshAlbums();
        }
    }


    AvocarrotInstream adInstream;

    @Override
    public void onDestroyView() {
        // Teardown runs roughly in reverse of setup: the ad stream is cleared and dropped, event
        // delivery stops, views are unbound, and finally the Realm opened in onCreateView is
        // closed.
        if (adInstream != null) {
            adInstream.clear();
            adInstream = null;
        }
        Crashlytics.log(0, "AlbumsFragment", "onDestroyView()");
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        realm.close();
        super.onDestroyView();
    }
}
