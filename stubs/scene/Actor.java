package scene;

/** Stand-in: scene2d's Actor under the readable name (it is the same a2.Actor). */
public class Actor extends a2.Actor {
}
