/*
 * One call shows a titled message; nothing comes back to the caller.
 */
package ui;

/**
 * Shows the player a message with a title; the platform services object (h7.PlatformServices)
 * implements it.
 */
public interface MessageDisplay {
    void showMessage(String title, String message);
}
