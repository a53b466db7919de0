package actions;

/** Stand-in: scene2d's ScaleToAction under the readable name the challenge screen gives it (b2.p_2). */
public class ColorAction extends b2.p_2 {
}
