/*
 * Receives the new enabled flag when the ad state changes.
 */
package app.ads;

public interface AdStateListener {
    void onStateChanged(boolean enabled);
}
