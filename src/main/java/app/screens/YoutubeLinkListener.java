/*
 * Click handler that passes the video page address to DeveloperLinkListener.open.
 */
package app.screens;

/** The Youtube icon on the About overlay: opens the Youtube page. */
public final class YoutubeLinkListener extends d2.ClickListener {
    @Override
    public final void clicked(float x, float y) {
        DeveloperLinkListener.open("https://www.youtube.com/");
    }
}
