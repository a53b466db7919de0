package layout;

/** Stand-in: scene2d's Container under the readable name (it is the same c2.e_2). */
public class Container<T extends a2.b_2> extends c2.e_2<T> {
    public void setActor(T actor) { o0(actor); }
}
