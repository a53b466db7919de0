package scene;

/** Stand-in: the readable name the challenge results panel gives scene2d's Actor; a2.b_2 (the Actor) extends it. */
public abstract class SceneNode {
}
