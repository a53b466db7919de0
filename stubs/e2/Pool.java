package e2;

/** Stand-in for libGDX's Pool. */
public abstract class Pool<T> {
    public final int max;
    public int peak;
    private final e2.Array<T> freeObjects;

    public Pool() {
        this(16, Integer.MAX_VALUE);
    }

    public Pool(int initialCapacity, int max) {
        freeObjects = new e2.Array<>(false, initialCapacity);
        this.max = max;
    }

    /** newObject */
    public abstract T newObject();

    /** obtain */
    public T obtain() {
        return freeObjects.size == 0 ? newObject() : freeObjects.removeIndex(freeObjects.size - 1);
    }

    /** free */
    public void free(T object) {
        if (object == null) throw new IllegalArgumentException("object cannot be null.");
        if (freeObjects.size < max) {
            freeObjects.add(object);
            peak = Math.max(peak, freeObjects.size);
        }
        reset(object);
    }

    /** fill */
    public void fill(int size) {
        for (int i = 0; i < size; i++)
            if (freeObjects.size < max) freeObjects.add(newObject());
        peak = Math.max(peak, freeObjects.size);
    }

    protected void reset(T object) {
        if (object instanceof a_2) ((a_2) object).reset();
    }

    /** Stand-in for libGDX's Pool.Poolable. */
    public interface a_2 {
        void reset();
    }
}
