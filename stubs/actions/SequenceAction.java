package actions;

/** Stand-in: scene2d's SequenceAction under the readable name; it is b2.SequenceAction. */
public class SequenceAction extends b2.SequenceAction {
}
