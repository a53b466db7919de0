/*
 * Lets callers iterate over a stable array while the list keeps changing: begin hands out the
 * current backing array and records it as the snapshot, and end releases it. Each mutating
 * override calls ensureUnshared first, so a change made while the backing array is the snapshot
 * first moves the elements off that array. end keeps a released, null-filled snapshot in recycled
 * for the next ensureUnshared to reuse.
 */
package app.util;

import app.elements.Element;

import java.util.Arrays;
import java.util.Comparator;

public final class SnapshotArray<T> extends ObjectArray<T> {
    public T[] recycled;
    public T[] snapshot;
    public int snapshotCount;

    @Override
    public final void clear() {
        ensureUnshared();
        super.clear();
    }

    public final void ensureUnshared() {
        T[] current = this.snapshot;
        // Acts only when a snapshot exists and items is still that array; the recycled array is
        // used when it can hold size elements, and otherwise resize is called at the current
        // length.
        if (current != null && current == this.items) {
            T[] spare = this.recycled;
            if (spare == null || spare.length < this.size) {
                resize(this.items.length);
                return;
            }
            System.arraycopy(this.items, 0, spare, 0, this.size);
            this.items = this.recycled;
            this.recycled = null;
        }
    }

    @Override
    public final T pop() {
        throw null;
    }

    @Override
    public final void set(int index, T value) {
        throw null;
    }

    @Override
    public final void sort(Comparator<? super T> comparator) {
        ensureUnshared();
        super.sort(comparator);
    }

    @Override
    public final T[] setSize(int newSize) {
        throw null;
    }

    public SnapshotArray() {
        super(true, 16, Element.class);
    }

    @Override
    public final void insert(int index, T value) {
        ensureUnshared();
        super.insert(index, value);
    }

    @Override
    public final T removeIndex(int index) {
        ensureUnshared();
        return super.removeIndex(index);
    }

    @Override
    public final void truncate(int count) {
        ensureUnshared();
        super.truncate(count);
    }

    @Override
    public final boolean removeValue(T value, boolean identity) {
        ensureUnshared();
        return super.removeValue(value, identity);
    }

    @Override
    public final void removeFrom(int index) {
        ensureUnshared();
        super.removeFrom(index);
    }

    public SnapshotArray(Class type) {
        super(true, 4, type);
    }

    public final T[] begin() {
        ensureUnshared();
        this.snapshot = this.items;
        // Counts nested begin calls; end decrements the count and never takes it below zero.
        this.snapshotCount++;
        return this.items;
    }

    public SnapshotArray(int capacity) {
        super(true, 4);
    }

    public final void end() {
        int remaining = Math.max(0, this.snapshotCount - 1);
        this.snapshotCount = remaining;
        T[] shared = this.snapshot;
        if (shared == null) {
            return;
        }
        T[] current = this.items;
        // The old array is cleared and kept for reuse only when items has moved away from it and
        // no begin remains open, so nothing is cleared while a begin is still open.
        if (shared != current && remaining == 0) {
            this.recycled = shared;
            Arrays.fill(shared, 0, shared.length, null);
        }
        this.snapshot = null;
    }
}
