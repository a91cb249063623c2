/*
 * Shows the main screen with the Material no-action-bar theme that ThemeHelper picks.
 */
package com.drasarix.solomusicplayer.activity;

import android.app.Activity;
import android.os.Bundle;

import com.drasarix.solomusicplayer.R;
import com.drasarix.solomusicplayer.utils.theme.ThemeHelper;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the inflated views use it.
        setTheme(ThemeHelper.getWindowTheme());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
