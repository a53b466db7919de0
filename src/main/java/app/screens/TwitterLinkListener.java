/*
 * Click handler that passes the social page address to DeveloperLinkListener.open.
 */
package app.screens;

/** The Twitter icon on the About overlay: opens the Twitter page. */
public final class TwitterLinkListener extends d2.ClickListener {
    @Override
    public final void clicked(float x, float y) {
        DeveloperLinkListener.open("https://twitter.com/");
    }
}
