package scene;

/** Stand-in: scene2d's InputListener under the readable name (it is the same a2.InputListener). */
public class InputListener extends a2.InputListener {
}
