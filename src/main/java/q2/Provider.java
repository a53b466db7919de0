package q2;

/**
 * Marker type for providers that DoubleCheck.provider accepts and wraps for one-time computation.
 */
public interface Provider<T> extends z8.a_2<T> {}
