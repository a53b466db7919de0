package actions;

/** Stand-in: scene2d's DelayAction under the readable name the challenge screen gives it. */
public class ScaleAction extends b2.DelayAction {
}
