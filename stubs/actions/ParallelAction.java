package actions;

/** Stand-in: scene2d's ParallelAction under the readable name (it is the same b2.ParallelAction). */
public class ParallelAction extends b2.ParallelAction {
}
