/*
 * Writes one value as JSON to a Writer, building a new JsonValueWriter over the config's maps on
 * each call.
 */
package app.json;

import java.io.IOException;
import java.io.Writer;

public final class JsonSerializer {
    public final JsonConfig config;

    public JsonSerializer(JsonConfig config) {
        this.config = config;
    }

    public final void write(Object value, Writer writer) throws IOException {
        final JsonValueWriter valueWriter = new JsonValueWriter(writer,
            config.objectSerializers,
            config.typeAdapters,
            config.defaultSerializer,
            config.serializeNulls
        );
        valueWriter.writeValue(value);
        // Fails with IllegalStateException if the context is no longer open, before output is
        // flushed; the Writer itself is left open.
        valueWriter.checkOpen();
        valueWriter.writer.flush();
    }
}
