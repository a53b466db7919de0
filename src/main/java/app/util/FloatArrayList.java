/*
 * Keeps floats in a growable array where only the first size slots are live elements. Appends go
 * through add or the two addAll methods, which grow the array through resize before writing.
 * setSize moves the end directly and returns the backing array for callers to fill. equals and
 * hashCode compare element by element only when the lists are ordered, and fall back to identity
 * otherwise.
 */
package app.util;

import app.text.StringHelper;

public final class FloatArrayList {
    /**
     * Backing storage; slots at or past size hold leftovers or zeros, and equals, hashCode and
     * toString ignore them.
     */
    public float[] items;
    public final boolean ordered;
    public int size;

    public FloatArrayList() {
        this(16, 0);
    }

    public final void add(float value) {
        float[] target;
        float[] array = this.items;
        int count = this.size;
        if (count == array.length) {
            // Growth factor 1.75 with a floor of 8: a full list of 16 grows to 28, and an empty
            // zero-capacity list grows to 8.
            target = resize(Math.max(8, (int) (count * 1.75f)));
        } else {
            target = array;
        }
        int index = this.size;
        this.size = index + 1;
        target[index] = value;
    }

    public final void addAll(FloatArrayList floatArrayList, int offset, int length) {
        // Only the upper end is checked against the source's size, so 2 + 3 passes for a source of
        // size 5 and 2 + 4 throws; the array overload does the copy.
        if (offset + length <= floatArrayList.size) {
            addAll(floatArrayList.items, offset, length);
            return;
        }
        StringBuilder message = StringHelper.concat("offset + length must be <= size: ", offset, " + ", length, " <= ");
        message.append(floatArrayList.size);
        throw new IllegalArgumentException(message.toString());
    }

    public final float first() {
        if (this.size != 0) {
            return this.items[0];
        }
        throw new IllegalStateException("Array is empty.");
    }

    public final float get(int index) {
        // Only the upper bound is checked here; a negative index fails at the array access with
        // ArrayIndexOutOfBoundsException.
        if (index < this.size) {
            return this.items[index];
        }
        throw new IndexOutOfBoundsException(androidx.datastore.preferences.protobuf.Concat3.e("index can't be >= size: ",
                index, " >= ").append(this.size).toString());
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // A list that is not ordered equals nothing but itself, which matches the identity hash
        // that hashCode uses for it.
        if (!this.ordered) {
            return false;
        }
        if (!(obj instanceof FloatArrayList)) {
            return false;
        }
        FloatArrayList floatArrayList = (FloatArrayList) obj;
        if (!floatArrayList.ordered) {
            return false;
        }
        int count = this.size;
        if (count != floatArrayList.size) {
            return false;
        }
        float[] array = this.items;
        float[] otherArray = floatArrayList.items;
        for (int i = 0; i < count; i++) {
            // Compares with !=, so a NaN element makes two lists unequal unless they are the same
            // object.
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
        float[] array = this.items;
        int count = this.size;
        int hash = 1;
        for (int i = 0; i < count; i++) {
            // Hashes the raw bit pattern of each live element, seeded with 1 and multiplied by 31
            // per step.
            hash = (hash * 31) + Float.floatToRawIntBits(array[i]);
        }
        return hash;
    }

    public final float[] resize(int newCapacity) {
        float[] newItems = new float[newCapacity];
        // Copies min(size, newCapacity) elements; size itself is left for the caller to adjust.
        System.arraycopy(this.items, 0, newItems, 0, Math.min(this.size, newCapacity));
        this.items = newItems;
        return newItems;
    }

    public final float[] setSize(int newSize) {
        if (newSize >= 0) {
            // Growing within the current capacity exposes whatever values already sit in those
            // slots; only a resize yields zeros past the old size.
            if (newSize > this.items.length) {
                resize(Math.max(8, newSize));
            }
            this.size = newSize;
            return this.items;
        }
        throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.Concat.of("newSize must be >= 0: ",
                newSize));
    }

    @Override // java.lang.Object
    public final String toString() {
        int count = this.size;
        if (count == 0) {
            return "[]";
        }
        float[] array = this.items;
        TextBuilder builder = new TextBuilder(32);
        builder.appendChar('[');
        builder.appendString(Float.toString(array[0]));
        for (int i = 1; i < count; i++) {
            builder.appendString(", ");
            builder.appendString(Float.toString(array[i]));
        }
        builder.appendChar(']');
        return builder.toString();
    }

    public final void addAll(float[] source, int offset, int length) {
        int needed = this.size + length;
        float[] current = this.items;
        float[] target = current;
        if (needed > current.length) {
            // Grows to the largest of 8, the needed count and 1.75 times size: size 16 adding 4
            // gives max(20, 28) = 28.
            target = resize(Math.max(Math.max(8, needed), (int) (this.size * 1.75f)));
        }
        System.arraycopy(source, offset, target, this.size, length);
        this.size += length;
    }

    public FloatArrayList(int capacity, int reserved) {
        this.ordered = true;
        // A capacity of 0 is allowed; the first add then grows the array to 8.
        this.items = new float[capacity];
    }
}
