package q2;

/**
 * Marker type for providers that a_2.a accepts and wraps for one-time computation.
 */
public interface b_2<T> extends z8.a_2<T> {}
