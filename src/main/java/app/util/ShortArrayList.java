/*
 * Keeps shorts in a growable array where only the first size slots are live elements. Appends and
 * ensureCapacity grow the array through resize, which replaces items with a copy of the new
 * capacity. setSize moves the end directly and returns the array for callers to fill. removeIndex
 * shifts the tail left when ordered and otherwise moves the last element into the gap. equals and
 * hashCode work element by element only for ordered lists and fall back to identity otherwise.
 */
package app.util;

public final class ShortArrayList {
    public short[] items;
    public final boolean ordered;
    public int size;

    public ShortArrayList() {
        this(16, 0);
    }

    /**
     * Stores the low 16 bits of value, so 70000 is kept as 4464.
     */
    public final void add(int value) {
        short[] array = this.items;
        int count = this.size;
        // Growth factor 1.75 with a floor of 8: a list full at 4 grows to 8, and one full at 16
        // grows to 28.
        short[] target = count == array.length ? resize(Math.max(8, (int) (count * 1.75f))) : array;
        int index = this.size;
        this.size = index + 1;
        target[index] = (short) value;
    }

    public final void add(short value) {
        short[] items = this.items;
        int count = this.size;
        short[] target = count == items.length ? resize(Math.max(8, (int) (count * 1.75f))) : items;
        int index = this.size;
        this.size = index + 1;
        target[index] = value;
    }

    public final void ensureCapacity(int additionalCapacity) {
        if (additionalCapacity >= 0) {
            // Example: size 10 in a 10-slot array asking for 2 more grows to max(8, 12, 17) = 17,
            // leaving room beyond the request.
            int needed = this.size + additionalCapacity;
            if (needed > this.items.length) {
                resize(Math.max(Math.max(8, needed), (int) (this.size * 1.75f)));
                return;
            }
            return;
        }
        throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.Concat.of("additionalCapacity must be >= 0: ",
                additionalCapacity));
    }

    public final short get(int index) {
        if (index < this.size) {
            return this.items[index];
        }
        throw new IndexOutOfBoundsException(androidx.datastore.preferences.protobuf.Concat3.e("index can't be >= size: ",
                index, " >= ").append(this.size).toString());
    }

    public final void removeIndex(int index) {
        int count = this.size;
        if (index >= count) {
            throw new IndexOutOfBoundsException(androidx.datastore.preferences.protobuf.Concat3.e("index can't be >= size: ",
                    index, " >= ").append(this.size).toString());
        }
        short[] array = this.items;
        // Read first so an invalid index fails before the size changes.
        short removed = array[index];
        int last = count - 1;
        this.size = last;
        if (this.ordered) {
            // Shifts the last - index elements after the gap one place left to keep order; the old
            // last slot keeps its value but now lies past size.
            System.arraycopy(array, index + 1, array, index, last - index);
        } else {
            // Unordered removal fills the gap with the last element in constant time, so element
            // order changes.
            array[index] = array[last];
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!this.ordered) {
            return false;
        }
        if (!(object instanceof ShortArrayList)) {
            return false;
        }
        ShortArrayList shortArrayList = (ShortArrayList) object;
        if (!shortArrayList.ordered) {
            return false;
        }
        int count = this.size;
        if (count != shortArrayList.size) {
            return false;
        }
        short[] array = this.items;
        short[] otherArray = shortArrayList.items;
        for (int i = 0; i < count; i++) {
            if (array[i] != otherArray[i]) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        if (!this.ordered) {
            return super.hashCode();
        }
        short[] array = this.items;
        int count = this.size;
        int hash = 1;
        for (int i = 0; i < count; i++) {
            // Adds each sign-extended short, seeded with 1 and multiplied by 31 per step, so equal
            // ordered lists hash equally.
            hash = (hash * 31) + array[i];
        }
        return hash;
    }

    public final short[] resize(int newCapacity) {
        short[] newItems = new short[newCapacity];
        System.arraycopy(this.items, 0, newItems, 0, Math.min(this.size, newCapacity));
        this.items = newItems;
        return newItems;
    }

    public final short[] setSize(int newSize) {
        if (newSize < 0) {
            throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.Concat.of("newSize must be >= 0: ",
                    newSize));
        }
        // Growing within capacity exposes old values left in those slots; only a resize yields
        // zeros past the old size.
        if (newSize > this.items.length) {
            resize(Math.max(8, newSize));
        }
        this.size = newSize;
        return this.items;
    }

    @Override // java.lang.Object
    public final String toString() {
        int count = this.size;
        if (count == 0) {
            return "[]";
        }
        short[] array = this.items;
        TextBuilder builder = new TextBuilder(32);
        builder.appendChar('[');
        builder.appendNumber(array[0]);
        for (int i = 1; i < count; i++) {
            builder.appendString(", ");
            builder.appendNumber(array[i]);
        }
        builder.appendChar(']');
        return builder.toString();
    }

    public ShortArrayList(int capacity, int reserved) {
        this.ordered = true;
        // A capacity of 0 is allowed; the first add then grows the array to 8.
        this.items = new short[capacity];
    }
}
