package a8;

/** What the UI viewports are handed about the display (DisplayRateController: its refresh rate level). */
public interface b_2 {
}
