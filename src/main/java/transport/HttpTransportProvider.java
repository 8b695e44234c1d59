package transport;

import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.javanet.NetHttpTransport;

/** The HTTP transport the Drive client sends its requests over. */
public final class HttpTransportProvider {

    private HttpTransportProvider() {
    }

    public static HttpTransport create() {
        return new NetHttpTransport();
    }
}
