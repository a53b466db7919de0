package scene;

/** Stand-in: the readable name the challenge results panel gives scene2d's Actor; a2.Actor (the Actor) extends it. */
public abstract class SceneNode {
}
