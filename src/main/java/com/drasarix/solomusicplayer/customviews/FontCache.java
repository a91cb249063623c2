/*
 * Loads fonts from the app's assets and keeps each in a static map by file name, so every view
 * asking for the same font shares one Typeface.
 */
package com.drasarix.solomusicplayer.customviews;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class FontCache {

    private static final Map<String, Typeface> fonts = new HashMap<>();

    /** The named font from the assets, or null when it can't be loaded. */
    public static Typeface get(Context context, String name) {
        Typeface typeface = fonts.get(name);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), name);
            } catch (RuntimeException e) {
                // A failed load is not stored in the map, so the next call with that name tries
                // the asset again.
                return null;
            }
            fonts.put(name, typeface);
        }
        return typeface;
    }
}
