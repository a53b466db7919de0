/*
 * Stores an int together with a split of it into two parts, so that a stored total whose parts no
 * longer add up is caught and replaced by a default.
 */
package com.fennorio.onemorebrick.model;

import com.google.gson.annotations.SerializedName;

public class AntiCheatInt {
    private static final int divider = 3;

    @SerializedName(value = "x", alternate = {"total", })
    private int total;
    @SerializedName(value = "a", alternate = {"firstValue", })
    private int firstValue;
    @SerializedName(value = "b", alternate = {"secondValue", })
    private int secondValue;

    public AntiCheatInt() {
        total = 0;
        firstValue = 0;
        secondValue = 0;
    }

    public AntiCheatInt(int total) {
        setTotal(total);
    }

    public final int checkedValue(int defaultValue) {
        if (total == (firstValue + secondValue)) {
            return total;
        } else {
            return defaultValue;
        }
    }

    public final void setTotal(int total) {
        this.total = total;
        // Example: setTotal(10) gives parts 3 and 7, and checkedValue(0) then returns 10. If only
        // "x" is changed to 50 in saved JSON, checkedValue(0) returns 0.
        firstValue = total / divider;
        secondValue = total - firstValue;
    }
}
