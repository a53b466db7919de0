package a2;

/** Stand-in for scene2d's EventListener. */
public interface EventListener {
    boolean handle(Event event);
}
