/*
 * Connects the view fields of an AlbumsFragment to the views of its inflated layout, and later
 * detaches them. bind looks up each view by resource id in source through the Finder and casts it
 * to the field's declared type. unbind nulls the same nine fields. The quoted field name passed
 * with each id is what the Finder reports if that view cannot be bound. bind must run before any
 * of these fields are read.
 */
package com.drasarix.solomusicplayer.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.drasarix.solomusicplayer.R;

public class AlbumsFragment$$ViewBinder<T extends com.drasarix.solomusicplayer.fragments.AlbumsFragment> implements ViewBinder<T> {
  /**
   * Each view is required: a missing id makes the Finder throw instead of leaving the field null.
   * The cast to the field's type happens on the next line, so a layout view of the wrong class
   * also fails here, at bind time.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_shade, "field 'topShade'");
    target.topShade = finder.castView(view, R.id.top_shade, "field 'topShade'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.main_layout, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.no_albums, "field 'noAlbumsText'");
    target.noAlbumsText = finder.castView(view, R.id.no_albums, "field 'noAlbumsText'");
    view = finder.findRequiredView(source, R.id.album_gridview, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.album_gridview, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.ic_search, "field 'ic_search'");
    target.ic_search = finder.castView(view, R.id.ic_search, "field 'ic_search'");
    view = finder.findRequiredView(source, R.id.search_view, "field 'search_view'");
    target.search_view = finder.castView(view, R.id.search_view, "field 'search_view'");
    view = finder.findRequiredView(source, R.id.end_search, "field 'endSearch'");
    target.endSearch = finder.castView(view, R.id.end_search, "field 'endSearch'");
    view = finder.findRequiredView(source, R.id.bar_parent, "field 'bar_parent'");
    target.bar_parent = finder.castView(view, R.id.bar_parent, "field 'bar_parent'");
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
  }

  /**
   * Clearing these references releases the fragment's hold on its old view tree; every bound field
   * then reads null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.topShade = null;
    target.mainLayout = null;
    target.noAlbumsText = null;
    target.mGridView = null;
    target.ic_search = null;
    target.search_view = null;
    target.endSearch = null;
    target.bar_parent = null;
    target.bar = null;
  }
}
