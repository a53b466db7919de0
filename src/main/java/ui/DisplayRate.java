package ui;

/** What the UI viewports are handed about the display (DisplayRateController: its refresh rate level). */
public interface DisplayRate {
}
