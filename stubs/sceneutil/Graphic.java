package sceneutil;

/** Stand-in: scene2d's Drawable under the readable name (it is the same d2.g_2). */
public interface Graphic extends d2.g_2 {
}
