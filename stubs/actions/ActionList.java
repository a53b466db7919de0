package actions;

/** Stand-in: scene2d's SequenceAction under the readable name the challenge screen uses (b2.q_2). */
public class ActionList extends b2.q_2 {
    public void add(a2.a_2 action) {
        addAction(action);
    }
}
