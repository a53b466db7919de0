package e2;

/** Stand-in for libGDX's SnapshotArray: changes while iterating copy the items. */
@SuppressWarnings("unchecked")
public class SnapshotArray<T> extends Array<T> {
    private T[] snapshot;
    private int snapshots;

    public SnapshotArray(boolean ordered, int capacity, Class<?> type) {
        super(ordered, capacity, type);
    }

    /** begin */
    public T[] begin() {
        modified();
        snapshot = items;
        snapshots++;
        return items;
    }

    /** end */
    public void end() {
        snapshots = Math.max(0, snapshots - 1);
        if (snapshots == 0) snapshot = null;
    }

    private void modified() {
        if (snapshot == null || snapshot != items) return;
        // A fresh copy is made every time here, while libGDX reuses an array kept from an earlier
        // end when it is large enough.
        items = java.util.Arrays.copyOf(items, items.length);
    }

    @Override
    public void add(T value) {
        modified();
        super.add(value);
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
