package actions;

/** Stand-in: scene2d's RemoveActorAction under a readable name. */
public class RemoveAction extends b2.RemoveActorAction {
}
