/*
 * Lists three control schemes, each with a label, a minimum length and a flag for drawing the
 * touch point. Gson reads and writes them under the short keys in @SerializedName. next() cycles
 * from TOUCH to SLINGSHOT to INVERTED_SLINGSHOT and then back to TOUCH.
 */
package com.fennorio.onemorebrick.model;

import com.google.gson.annotations.SerializedName;

public enum Controls {

    @SerializedName("to") TOUCH("Controls 1", .5f, false),
    @SerializedName("sl") SLINGSHOT("Controls 2", .3f, true),
    @SerializedName("isl") INVERTED_SLINGSHOT("Controls 3", .3f, true);

    private final float minLength;
    private final String text;
    private final boolean displayTouchPoint;

    private Controls(final String text, final float minLength, final boolean displayTouchPoint) {
        this.text = text;
        this.minLength = minLength;
        this.displayTouchPoint = displayTouchPoint;
    }

    public float getMinLength() {
        return minLength;
    }

    public String getText() {
        return text;
    }

    public boolean isDisplayTouchPoint() {
        return displayTouchPoint;
    }

    public Controls next() {

        switch (this) {
            case TOUCH:
                return SLINGSHOT;
            case SLINGSHOT:
                return INVERTED_SLINGSHOT;
            case INVERTED_SLINGSHOT:
                return TOUCH;
            default:
                // No current constant reaches this branch; a constant added to the enum without a
                // case here throws at runtime.
                throw new IllegalStateException("Unhandled controls " + this);
        }
    }

}
