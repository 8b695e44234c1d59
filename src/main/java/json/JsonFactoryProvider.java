package json;

import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.gson.GsonFactory;

/** The JSON factory the Drive client parses its answers with. */
public final class JsonFactoryProvider {

    private JsonFactoryProvider() {
    }

    public static JsonFactory getInstance() {
        return GsonFactory.getDefaultInstance();
    }
}
