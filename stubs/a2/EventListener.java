package a2;

/** Stand-in for scene2d's EventListener: a is handle. */
public interface EventListener {
    boolean a(Event event);
}
