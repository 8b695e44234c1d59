/*
 * HTTP body that serializes one non-null object as JSON, using a JsonGenerator from the given
 * factory, labelled application/json with UTF-8. An optional root name from setRootName wraps the
 * output in an outer object with that single field. It must be set before writeTo runs to have any
 * effect.
 */
package json.content;

import com.google.api.client.util.Preconditions;

import java.io.IOException;
import java.io.OutputStream;

import com.google.api.client.http.AbstractHttpContent;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.JsonGenerator;

/**
 * JSON 格式的 HTTP 内容。
 * <p>
 * 默认使用的 Json 格式是: application/json; charset=UTF-8。
 */
public class JsonHttpContent extends AbstractHttpContent {

    private final JsonFactory factory;
    private final Object data;

    private String rootName;

    public JsonHttpContent(JsonFactory factory, Object data) {
        super("application/json; charset=UTF-8");
        // Both checks throw at construction on null, so writeTo never sees a null factory or data.
        this.factory = Preconditions.checkNotNull(factory);
        this.data = Preconditions.checkNotNull(data);
    }


    @Override
    public void writeTo(OutputStream stream) throws IOException {
        final JsonGenerator generator = factory.createJsonGenerator(stream, getCharset());
        if (rootName != null) {
            // Example: root "item" with data {"a":1} writes {"item":{"a":1}}; with no root the
            // data is written bare.
            generator.writeStartObject();
            generator.writeFieldName(rootName);
        }
        generator.serialize(data);
        if (rootName != null) {
            generator.writeEndObject();
        }
        // Flushed so buffered JSON reaches the stream before writeTo returns.
        generator.flush();
    }


    /**
     * 修改 Content 中 data 的预期存储位置
     */
    public JsonHttpContent setRootName(String rawRootName) {
        // Passing null removes the wrapper; this is returned for chaining.
        rootName = rawRootName;
        return this;
    }
}
