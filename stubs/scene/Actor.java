package scene;

/** Stand-in: scene2d's Actor under the readable name (it is the same a2.b_2). */
public class Actor extends a2.b_2 {
}
