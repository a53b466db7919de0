/*
 * Starts as a square, thickness on a side; setLength then stretches only the width.
 */
package ui;

/**
 * An image of a given thickness that turns about the middle of its left edge (the aim tutorial's aim
 * line).
 */
public class SizedImage extends c2.Image {
    public SizedImage(d2.Drawable drawable, float thickness) {
        super(drawable);
        setSize(thickness, thickness);
        originX = 0f;
        // The origin is at the middle of the left edge, so a rotation swings the far end.
        originY = thickness / 2f;
    }

    /** The length along the direction it points. */
    public void setLength(float length) {
        setWidth(length);
    }
}
