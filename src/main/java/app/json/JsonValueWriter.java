/*
 * Turns a value tree into JSON through android.util.JsonWriter. writeValue takes the first match
 * in a fixed order: null, Number, arrays, Collection, Map, a serializer for the exact class, an
 * adapter for the exact class, enums, then the default serializer. Serializers get this object as
 * ObjectContext and call the write*Field methods, which add a name and a value inside the object
 * writeValue has opened. Adapters call writeString or writeBoolean to emit one bare value.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import encoding.EncodingException;
import encoding.FieldDescriptor;
import encoding.ObjectContext;
import encoding.ObjectSerializer;
import encoding.ValueSerializer;
import encoding.ValueWriter;

public final class JsonValueWriter implements ObjectContext, ValueWriter {

    public final JsonWriter writer;
    /**
     * Checked by checkOpen; while false, every guarded write throws.
     */
    public boolean open;
    /**
     * These maps are the same instances JsonConfig holds, looked up by exact class.
     */
    public final Map<Class<?>, ObjectSerializer<?>> serializers;
    public final Map<Class<?>, ValueSerializer<?>> adapters;
    public final ObjectSerializer<Object> defaultSerializer;
    /**
     * When false, writeNamedValue drops null values together with their names.
     */
    public final boolean serializeNulls;

    public JsonValueWriter(Writer writer,
                    HashMap serializers,
                    HashMap adapters,
                    DefaultSerializer defaultSerializer,
                    boolean serializeNulls) {
        this.open = true;
        this.writer = new JsonWriter(writer);
        this.serializers = serializers;
        this.adapters = adapters;
        this.defaultSerializer = defaultSerializer;
        this.serializeNulls = serializeNulls;
    }

    @Override
    public final ObjectContext writeField(FieldDescriptor field, Object value) throws IOException {
        // Goes through writeNamedValue so the null rule applies; the primitive field writers below
        // always write their name.
        return writeNamedValue(value, field.name);
    }

    @Override
    public final ObjectContext writeDoubleField(FieldDescriptor field, double value) throws IOException {
        // JsonWriter rejects NaN and infinite doubles with IllegalArgumentException unless it is
        // lenient, and this class does not set lenient.
        checkOpen();
        writer.name(field.name);
        checkOpen();
        writer.value(value);
        return this;
    }

    @Override
    public final ObjectContext writeLongField(FieldDescriptor field, long value) throws IOException {
        checkOpen();
        writer.name(field.name);
        checkOpen();
        writer.value(value);
        return this;
    }

    @Override
    public final ObjectContext writeIntField(FieldDescriptor field, int value) throws IOException {
        checkOpen();
        writer.name(field.name);
        checkOpen();
        writer.value(value);
        return this;
    }

    @Override
    public final ObjectContext writeBooleanField(FieldDescriptor field, boolean value) throws IOException {
        checkOpen();
        writer.name(field.name);
        checkOpen();
        writer.value(value);
        return this;
    }

    @Override
    public final ValueWriter writeString(String s) throws IOException {
        checkOpen();
        writer.value(s);
        return this;
    }

    @Override
    public final ValueWriter writeBoolean(boolean b) throws IOException {
        checkOpen();
        writer.value(b);
        return this;
    }

    public final JsonValueWriter writeValue(Object value) throws IOException {
        // A top-level or element null always becomes null; named nulls are filtered earlier, in
        // writeNamedValue.
        if (value == null) {
            writer.nullValue();
            return this;
        } else if (value instanceof Number) {
            writer.value((Number) value);
            return this;
        } else if (value.getClass().isArray()) {
            if (value instanceof byte[]) {
                writeString(Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
            } else {
                writer.beginArray();
                // int, long, double and boolean arrays are written element by element. A char[],
                // short[] or float[] reaches the Object[] cast and throws ClassCastException.
                if (value instanceof int[]) {
                    for (int x : (int[]) value) {
                        writer.value(x);
                    }
                } else if (value instanceof long[]) {
                    for (long x : (long[]) value) {
                        checkOpen();
                        writer.value(x);
                    }
                } else if (value instanceof double[]) {
                    for (double x : (double[]) value) {
                        writer.value(x);
                    }
                } else if (value instanceof boolean[]) {
                    for (boolean x : (boolean[]) value) {
                        writer.value(x);
                    }
                } else if (value instanceof Number[]) {
                    for (Number x : (Number[]) value) {
                        writeValue(x);
                    }
                } else {
                    for (Object x : (Object[]) value) {
                        writeValue(x);
                    }
                }
                writer.endArray();
            }
            return this;
        } else if (value instanceof Collection) {
            writer.beginArray();
            // Elements are written in the collection's iteration order.
            for (Object o : (Collection) value) {
                writeValue(o);
            }
            writer.endArray();
            return this;
        } else if (value instanceof Map) {
            writer.beginObject();
            // Each entry becomes a name and a value, so null values are dropped unless
            // serializeNulls is set. A non-String key is reported as an EncodingException naming
            // the key and its class.
            for (Object o : ((Map) value).entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                Object key = entry.getKey();
                try {
                    writeNamedValue(entry.getValue(), (String) key);
                } catch (ClassCastException e) {
                    throw new EncodingException(String.format(
                        "Only String keys are currently supported in maps, got %s of type %s instead.",
                        key, key.getClass()), e);
                }
            }
            writer.endObject();
            return this;
        }

        final Class type = value.getClass();
        // Lookup uses the exact runtime class, so a subclass of a registered type, such as a
        // subclass of Date, falls through to the later branches.
        final ObjectSerializer<?> serializer = serializers.get(type);
        if (serializer != null) {
            // The braces are written here, so a serializer writes only fields.
            writer.beginObject();
            ((ObjectSerializer<Object>) serializer).write(value, this);
            writer.endObject();
            return this;
        }

        final ValueSerializer<?> adapter = adapters.get(type);
        // An adapter must write exactly one value, since a name may already precede it.
        if (adapter != null) {
            ((ValueSerializer<Object>) adapter).write(value, this);
            return this;
        }

        // Checked after both maps, so an enum registered there uses its entry instead. IntValued
        // enums become numbers and others their name(), e.g. a constant RED gives "RED".
        if (value instanceof Enum) {
            if (value instanceof IntValued) {
                checkOpen();
                writer.value(((IntValued) value).getValue());
            } else {
                checkOpen();
                writer.value(((Enum) value).name());
            }
            return this;
        }

        // Every other object goes through defaultSerializer inside braces.
        writer.beginObject();
        defaultSerializer.write(value, this);
        writer.endObject();
        return this;
    }

    public final JsonValueWriter writeNamedValue(Object value, String name) throws IOException {
        // For example, fields a = null and b = 1 give {"b":1} when serializeNulls is false and
        // {"a":null,"b":1} when it is true.
        if (!serializeNulls) {
            // null values are left out together with their names
            if (value == null) {
                return this;
            }
            checkOpen();
            writer.name(name);
            return writeValue(value);
        } else {
            // need to write the name regardless
            checkOpen();
            writer.name(name);
            if (value == null) {
                writer.nullValue();
                return this;
            }
            return writeValue(value);
        }
    }

    /**
     * Throws IllegalStateException, not IOException, once this context is no longer open.
     */
    public final void checkOpen() throws IOException {
        if (!open) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
