package actions;

/** Stand-in: scene2d's SequenceAction under the readable name; it is b2.q_2. */
public class SequenceAction extends b2.q_2 {
}
