package app.json;

import java.io.IOException;
import java.io.Writer;

public final class JsonSerializer {
    public final JsonConfig serializer;

    public JsonSerializer(JsonConfig serializer) {
        this.serializer = serializer;
    }

    public final void write(Object value, Writer writer) throws IOException {
        final JsonValueWriter valueWriter = new JsonValueWriter(writer,
            serializer.objectSerializers,
            serializer.typeAdapters,
            serializer.defaultSerializer,
            serializer.serializeNulls
        );
        valueWriter.writeValue(value);
        valueWriter.checkOpen();
        valueWriter.writer.flush();
    }
}
