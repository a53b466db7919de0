package sceneutil;

/** Stand-in: scene2d's Drawable under the readable name (it is the same d2.Drawable). */
public interface Graphic extends d2.Drawable {
}
