/*
 * A TextView that takes the Lato-Light asset font through FontCache whenever it is built from a
 * layout.
 */
package com.drasarix.solomusicplayer.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyTextView extends TextView {

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontCache.get(context, "Lato-Light.ttf"));
    }
}
