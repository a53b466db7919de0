package app.ads;

/**
 * What the ad network's listeners reach through the controller's adDelegate; AdCallbackImpl
 * implements it.
 */
public interface AdCallback {
}
