package widgets;

/** Stand-in: scene2d's Table under another readable name (c2.y_2). */
public class PanelWidget extends c2.y_2 {
}
