/*
 * Reads the system screen brightness (0 to 255), which the player views start a brightness drag
 * from when their window sets none of its own.
 */
package com.example.lib_mplayer.gesture;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

public class BrightnessHelper {
    private final ContentResolver resolver;

    public BrightnessHelper(Context context) {
        resolver = context.getContentResolver();
    }

    /**
     * Full brightness when the system holds no value.
     */
    public int getBrightness() {
        return Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 255);
    }
}
