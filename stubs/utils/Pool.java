package utils;

/** Stand-in: libGDX's Pool under the readable name; it is the same e2.b0_2. */
public abstract class Pool<T> extends e2.b0_2<T> {
    public Pool() {
    }

    public Pool(int initialCapacity, int max) {
        super(initialCapacity, max);
    }

    @Override
    protected void reset(T object) {
        if (object instanceof Poolable) ((Poolable) object).reset();
        else super.reset(object);
    }

    public interface Poolable {
        void reset();
    }
}
