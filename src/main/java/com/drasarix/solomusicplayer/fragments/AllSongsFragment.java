/*
 * Lists non-blacklisted songs in index order, with a header of play-all, shuffle and enqueue-all
 * buttons, a footer, native ads mixed in, and a title search. onCreateView binds and themes the
 * views, opens a Realm and registers on the EventBus. onActivityCreated adds the header and
 * footer, wires the listeners and installs the adapter chain. onStart, and DataUpdateEvents of
 * type 11, refresh the shared songs list. Tapping a row hands the displayed songs and the tapped
 * index to MusicPlayer, starts PlaybackService with a PLAY action and opens PlayerActivity.
 */
package com.drasarix.solomusicplayer.fragments;

import android.app.ListFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drasarix.solomusicplayer.R;
import com.drasarix.solomusicplayer.activity.PlayerActivity;
import com.drasarix.solomusicplayer.events.DataUpdateEvent;
import com.drasarix.solomusicplayer.models.Song;
import com.drasarix.solomusicplayer.helpers.MusicPlayer;
import com.drasarix.solomusicplayer.helpers.PlaybackStarter;
import com.drasarix.solomusicplayer.customviews.FontCache;
import com.drasarix.solomusicplayer.customviews.MyTextView;
import com.drasarix.solomusicplayer.utils.PrefsHelper;
import com.drasarix.solomusicplayer.utils.theme.ThemeHelper;
import com.drasarix.solomusicplayer.service.PlaybackService;
import com.avocarrot.androidsdk.AvocarrotInstream;
import com.crashlytics.android.Crashlytics;
import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllSongsFragment extends ListFragment {

    @Bind(R.id.top_shade)
    ImageView topShade;
    @Bind(R.id.main_layout)
    RelativeLayout mainLayout;
    @Bind(R.id.no_songs)
    MyTextView noSongsText;
    @Bind(R.id.search_layout)
    RelativeLayout search_layout;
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

    Context context;
    /**
     * This is an unmanaged list that the adapter shares. It is also passed to MusicPlayer.setQueue
     * on a tap. loadSongs clears and refills this same object with detached copies.
     */
    RealmList songs = new RealmList();
    SongsAdapter adapter;
    Realm realm;
    InputMethodManager inputMethod;
    /**
     * An empty value means no title filter. It also decides which empty-list message refreshSongs
     * shows.
     */
    String searchQuery = "";
    Typeface typeface;
    AvocarrotInstream adInstream;
    AlphaInAnimationAdapter animationAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Crashlytics.log(0, "AllSongsFragment", "onCreateView()");

        //get views
        final View rootView = inflater.inflate(R.layout.fragment_all_songs, container,
                false);
        // Binding comes first, because applyTheme and the later setup steps read the bound views.
        ButterKnife.bind(this, rootView);

        //apply theme
        applyTheme();

        //get a context reference
        context = getActivity();


        //get realm instance
        realm = Realm.getDefaultInstance();

        // This registration is paired with the unregister in onDestroyView, which runs before
        // unbinding, so events stop before the views go null.
        EventBus.getDefault().register(this);


        //get the input method manager for manipulating the keyboard when needed
        inputMethod = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        return rootView;
    }

    public void applyTheme() {
        final int mainColor = ThemeHelper.getMainColor();
        ThemeHelper.getWindowTheme();

        topShade.setBackgroundColor(ThemeHelper.getTopShadeColor());
        mainLayout.setBackgroundResource(ThemeHelper.getBackgroundResource());
        noSongsText.setTextColor(mainColor);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //inflate the header and footer
        final View listViewFooter = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.footer_listview, null, false);
        // Both the footer and the header are added as non-selectable and before the adapter is
        // set. Older Android versions reject header and footer views added after setAdapter. The
        // header takes list position 0, which onListItemClick allows for.
        getListView().addFooterView(listViewFooter, null, false);

        final View topButtons = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.header_top_buttons, null, false);
        topButtons.findViewById(R.id.top_buttons).setBackgroundColor(ThemeHelper.getTopButtonsColor());
        getListView().addHeaderView(topButtons, null, false);
        configureTopButtons(topButtons);


        // This uses context set in onCreateView. If the font is missing, the search box keeps its
        // default typeface.
        typeface = FontCache.get(context, "Lato-Light.ttf");

        if (typeface != null) {
            search_view.setTypeface(typeface);
        }

        //set click listeners for search views
        setClickListeners();
        setSearchListeners();

        //initialize list view
        adapter = new SongsAdapter(context, songs);
        animationAdapter = new AlphaInAnimationAdapter(adapter);
        animationAdapter.setAbsListView(getListView());
        adInstream = new AvocarrotInstream(animationAdapter, getActivity(),
                "YOUR_AVOCARROT_API_KEY", "YOUR_SONGS_PLACEMENT_ID");
        adInstream.setLogger(true, "ALL");
        adInstream.setSandbox(false);
        adInstream.setFrequency(4, 15);
        adInstream.setLayout(R.layout.native_ad_list_item, R.id.native_ad_layout, R.id.native_title, R.id.native_text,
                R.id.native_icon_image, 0, R.id.native_cta, R.id.adChoices);

        getListView().setAdapter(adInstream);
    }

    public void setClickListeners() {
        ic_search.setOnClickListener(new SongSearchIconClickListener(this));
        endSearch.setOnClickListener(new SongEndSearchClickListener(this));
    }

    public void setSearchListeners() {
        search_view.addTextChangedListener(new SongSearchTextWatcher(this));
        search_view.setOnFocusChangeListener(new SongSearchFocusListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads each time the fragment starts. This needs the adapter created in
        // onActivityCreated.
        refreshSongs();

        // PlaybackStarter runs only while the playback-started preference reads false.
        if (!PrefsHelper.isPlaybackStarted(context)) {
            PlaybackStarter.start(context);
        }
    }

    /**
     * Blacklisted songs are always excluded, and results are sorted by index, ascending. A
     * non-empty searchQuery also keeps only titles that contain it, ignoring case. For example,
     * songs with index 3, 1 and 2, where the one at 2 is blacklisted, load as 1 then 3.
     * copyFromRealm detaches the results from the live query.
     */
    public void loadSongs() {
        songs.clear();
        RealmResults<Song> results;

        //fetch songs that match the search query, if specified
        if (searchQuery.equals("") || searchQuery == null) {
            results = realm.where(Song.class)
                    .equalTo("blacklisted", false)
                    .findAllSorted("index", Sort.ASCENDING);
        } else {
            results = realm.where(Song.class)
                    .contains("title", searchQuery, Case.INSENSITIVE)
                    .equalTo("blacklisted", false)
                    .findAllSorted("index", Sort.ASCENDING);
        }

        if (results.size() > 0) {
            songs.addAll(realm.copyFromRealm(results.subList(0, results.size())));
        }
    }

    /**
     * With songs, the adapter gets the refreshed list and the empty text is hidden. With none, the
     * adapter is invalidated and the text reads "no songs" or "no matching songs", depending on
     * whether a search is active.
     */
    public void refreshSongs() {
        loadSongs();
        if (songs.size() > 0) {
            adapter.setSongs(songs);
            adapter.notifyDataSetChanged();
            noSongsText.setVisibility(View.GONE);
        } else {
            adapter.notifyDataSetInvalidated();
            if (searchQuery.equals("") || searchQuery == null) {
                noSongsText.setText(R.string.no_songs);
            } else {
                noSongsText.setText(R.string.no_matching_songs);
            }
            noSongsText.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // the header view takes the first list position
        final int clickedPos = adInstream.getPosition(position - 1);

        //start the playback service
        MusicPlayer.setQueue(songs, clickedPos);
        final Intent i = new Intent(context, PlaybackService.class);
        i.setAction("com.drasarix.solomusicplayer.action.PLAY");
        context.startService(i);
        startActivity(new Intent(context, PlayerActivity.class));
    }


    /**
     * topButtonsContainer must be the inflated header_top_buttons view that holds all three action
     * ids. Each button gets a spoken description from string resources and a listener that holds
     * this fragment.
     */
    void configureTopButtons(final View topButtonsContainer) {
        RelativeLayout playAll = topButtonsContainer.findViewById(R.id.action_play_all);
        playAll.setContentDescription(context.getResources().getString(R.string.cd_play_all));

        RelativeLayout shuffle = topButtonsContainer.findViewById(R.id.action_shuffle_all);
        shuffle.setContentDescription(context.getResources().getString(R.string.cd_shuffle_all));


        RelativeLayout enqueueAll = topButtonsContainer.findViewById(R.id.action_add_all_to_q);
        enqueueAll.setContentDescription(context.getResources().getString(R.string.cd_enqueue_all));

        playAll.setOnClickListener(new PlayAllClickListener(this));
        shuffle.setOnClickListener(new ShuffleAllClickListener(this));
        enqueueAll.setOnClickListener(new EnqueueAllClickListener(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataUpdateEvent(DataUpdateEvent event) {
        // Only type 11 events refresh the list; other types are ignored. Main-thread delivery lets
        // refreshSongs touch views directly.
        if(event.getType() == 11) {
            refreshSongs();
        }
    }


    @Override
    public void onDestroyView() {
        // The ad stream is cleared first. Then event delivery stops, the views are unbound, and
        // the Realm from onCreateView is closed. songs keeps only detached copies, which do not
        // depend on that Realm.
        if (adInstream != null) {
            adInstream.clear();
            adInstream = null;
        }

        Crashlytics.log(0, "AllSongsFragment", "onDestroyView()");
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        realm.close();
        super.onDestroyView();
    }
}
