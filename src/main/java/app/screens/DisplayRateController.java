/*
 * Holds the Android context and a mutable refreshRateLevel, which is 0 until something assigns it;
 * the class itself measures nothing.
 */
package app.screens;

import android.content.Context;

/**
 * The display's refresh rate level (1 for 60 Hz, 2 for 90 Hz, 3 for 120 Hz), which the launcher
 * sets in onCreate; games.StageFactory hands it to the UI viewports.
 */
public final class DisplayRateController implements ui.DisplayRate {
    public final Context context;
    public int refreshRateLevel;

    public DisplayRateController(Context context) {
        this.context = context;
    }
}
