package app.quaviza;

/**
 * Implementers accept an item of type T and expose an a2.Actor through getActor.
 */
public interface ItemHolder<T> {
    void setItem(T item);

    a2.Actor getActor();
}
