package stream;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * Wraps the stream of a stored image so it can be handed to the bitmap decoder; the bytes are
 * passed through as they are.
 */
public class ProtectedStream extends FilterInputStream {

    public ProtectedStream(InputStream in) {
        super(in);
    }
}
