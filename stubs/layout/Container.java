package layout;

/** Stand-in: scene2d's Container under the readable name (it is the same c2.Container). */
public class Container<T extends a2.Actor> extends c2.Container<T> {
}
