/*
 * Holds per-notification stats that Gson saves as dt and ck: how many times the notification was
 * displayed and whether it was clicked. markClicked only sets the flag and nothing clears it.
 */
package com.fennorio.onemorebrick.model;

import com.google.gson.annotations.SerializedName;

public class NotificationStats {

    @SerializedName("dt") private int displayedTimes;
    @SerializedName("ck") private boolean clicked;

    public NotificationStats() {
        displayedTimes = 0;
        clicked = false;
    }

    public int getDisplayedTimes() {
        return displayedTimes;
    }

    public void incrementDisplayedTimes() {
        displayedTimes++;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void markClicked() {
        clicked = true;
    }
}
