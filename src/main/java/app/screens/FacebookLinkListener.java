/*
 * Ignores the tap coordinates and delegates to DeveloperLinkListener.open with a fixed page
 * address.
 */
package app.screens;

/** The Facebook icon on the About overlay: opens the Facebook page. */
public final class FacebookLinkListener extends d2.ClickListener {
    @Override
    public final void clicked(float x, float y) {
        DeveloperLinkListener.open("https://www.facebook.com/");
    }
}
