package scene;

/** Stand-in: scene2d's Table under another readable name (it is the same layout.Group / c2.Table). */
public class NodeGroup extends layout.Group {
}
