package app.util;

/** Stand-in: libGDX's Pool under the readable names this package's copy uses (newObject, obtain, free). */
public abstract class Pool<T> extends utils.Pool<T> {
    public Pool(int initialCapacity, int max) {
        super(initialCapacity, max);
    }

    public abstract T newObject();

    @Override
    public T d() {
        return newObject();
    }

    public T obtain() {
        return e();
    }

    public void free(T object) {
        b(object);
    }
}
