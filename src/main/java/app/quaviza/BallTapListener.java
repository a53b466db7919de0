/*
 * Handles taps on one carousel ball. A tap on any ball other than the selected one marks the
 * carousel's rail as pressed and then scrolls the carousel to that ball.
 */
package app.quaviza;

/**
 * Selects a ball item when it is tapped.
 */
public final class BallTapListener extends d2.ClickListener {
    public final BallCarousel carousel;
    public final BallCarousel.BallItem item;

    public BallTapListener(BallCarousel carousel, BallCarousel.BallItem item) {
        this.carousel = carousel;
        this.item = item;
    }

    @Override
    public final void clicked(float x, float y) {
        // Tapping the item that is already selected does nothing.
        if(item.index != carousel.selectedIndex) {
            carousel.rail.pressed = true;
            carousel.scrollToBall(item);
        }
    }
}
