package widgets;

/** Stand-in: scene2d's Table under another readable name (c2.Table). */
public class PanelWidget extends c2.Table {
}
