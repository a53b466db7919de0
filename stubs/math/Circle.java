package math;

/** Stand-in: libGDX's Circle under the readable name the model uses; hands on to the real one. */
public class Circle extends com.badlogic.gdx.math.Circle {
}
