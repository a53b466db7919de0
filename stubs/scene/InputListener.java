package scene;

/** Stand-in: scene2d's InputListener under the readable name (it is the same a2.h_2). */
public class InputListener extends a2.h_2 {
}
