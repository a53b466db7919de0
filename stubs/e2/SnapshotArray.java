package e2;

/** Stand-in for libGDX's SnapshotArray: x is begin, y is end; changes while iterating copy the items. */
@SuppressWarnings("unchecked")
public class SnapshotArray<T> extends Array<T> {
    private T[] snapshot;
    private int snapshots;

    public SnapshotArray(boolean ordered, int capacity, Class<?> type) {
        super(ordered, capacity, type);
    }

    /** begin */
    public T[] x() {
        modified();
        snapshot = a;
        snapshots++;
        return a;
    }

    /** end */
    public void y() {
        snapshots = Math.max(0, snapshots - 1);
        if (snapshots == 0) snapshot = null;
    }

    private void modified() {
        if (snapshot == null || snapshot != a) return;
        a = java.util.Arrays.copyOf(a, a.length);
    }

    @Override
    public void b(T value) {
        modified();
        super.b(value);
    }

    @Override
    public void insert(int index, T value) {
        modified();
        super.insert(index, value);
    }

    @Override
    public T removeIndex(int index) {
        modified();
        return super.removeIndex(index);
    }

    @Override
    public void clear() {
        modified();
        super.clear();
    }
}
