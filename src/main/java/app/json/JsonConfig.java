/*
 * Collects the settings that JsonSerializer hands to each JsonValueWriter. There is a map of
 * object serializers, whose output the writer wraps in braces, and a map of value adapters that
 * write one bare value. There is also a fallback serializer and a flag for writing null fields. A
 * class sits in at most one of the two maps, because each insertion removes it from the other.
 * String, Boolean and Date get adapters by default.
 */
package app.json;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import configuration.Configurator;
import encoding.ObjectSerializer;
import encoding.ValueSerializer;
import encoding.ValueWriter;

public final class JsonConfig implements Configurator<JsonConfig> {

    /**
     * Single static instances, shared by every JsonConfig.
     */
    public static final DefaultSerializer DEFAULT_SERIALIZER;
    public static final StringAdapter STRING_ADAPTER;
    public static final BooleanAdapter BOOLEAN_ADAPTER;
    public static final DateSerializer DATE_ADAPTER;
    public final HashMap objectSerializers;
    public final HashMap typeAdapters;
    public final DefaultSerializer defaultSerializer;
    /**
     * False by default, so named null values are left out; see JsonValueWriter.writeNamedValue.
     */
    public boolean serializeNulls;

    static {
        DEFAULT_SERIALIZER = new DefaultSerializer();
        STRING_ADAPTER = new StringAdapter();
        BOOLEAN_ADAPTER = new BooleanAdapter();
        DATE_ADAPTER = new DateSerializer();
    }

    public JsonConfig() {
        objectSerializers = new HashMap();
        typeAdapters = new HashMap();
        defaultSerializer = JsonConfig.DEFAULT_SERIALIZER;
        serializeNulls = false;
        typeAdapters.put(String.class, JsonConfig.STRING_ADAPTER);
        objectSerializers.remove(String.class);
        typeAdapters.put(Boolean.class, JsonConfig.BOOLEAN_ADAPTER);
        objectSerializers.remove(Boolean.class);
        typeAdapters.put(Date.class, JsonConfig.DATE_ADAPTER);
        objectSerializers.remove(Date.class);
    }

    /**
     * Replaces any adapter for the same class, e.g. registering Date drops DATE_ADAPTER so dates
     * are written as objects. Returns this for chaining.
     */
    public final Configurator registerSerializer(Class type, ObjectSerializer serializer) {
        objectSerializers.put(type, serializer);
        typeAdapters.remove(type);
        return this;
    }

    public static final class DateSerializer implements ValueSerializer {

        public static final SimpleDateFormat ISO_FORMAT;

        static {
            // Writes UTC time with milliseconds, e.g. new Date(0) gives 1970-01-01T00:00:00.000Z.
            // Locale.US keeps the digits ASCII whatever the device locale is.
            ISO_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            ISO_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public final void write(Object value, Object writer) throws IOException {
            final Date date = (Date) value;
            // SimpleDateFormat is not thread-safe, so the shared format is used by one thread at a
            // time.
            final String text;
            synchronized (ISO_FORMAT) {
                text = ISO_FORMAT.format(date);
            }
            ((ValueWriter) writer).writeString(text);
        }
    }
}
