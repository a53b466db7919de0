package a2;

/** Stand-in for scene2d's EventListener: a is handle. */
public interface c_2 {
    boolean a(f_2 event);
}
