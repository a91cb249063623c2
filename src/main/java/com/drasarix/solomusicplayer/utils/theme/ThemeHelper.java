/*
 * Returns fixed theme values: opaque ARGB colors, Android's Material no-action-bar theme and its
 * dark background color.
 */
package com.drasarix.solomusicplayer.utils.theme;

public class ThemeHelper {

    public static int getMainColor() {
        return 0xFF80CBC4;
    }

    public static int getWindowTheme() {
        return android.R.style.Theme_Material_NoActionBar;
    }

    public static int getTopShadeColor() {
        return 0xFF00695C;
    }

    public static int getTopButtonsColor() {
        return 0xFF263238;
    }

    public static int getBackgroundResource() {
        return android.R.color.background_dark;
    }
}
