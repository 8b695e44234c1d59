/*
 * Supplies a local file's bytes as upload content of a given MIME type; the length is the file's
 * size at the time of the call, and each stream opens the file afresh.
 */
package content;

import com.google.api.client.http.AbstractInputStreamContent;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** The bytes of a local file, sent as the media of a Drive upload. */
public class FileContentWrapper extends AbstractInputStreamContent {

    private final File file;

    public FileContentWrapper(String mimeType, File file) {
        super(mimeType);
        this.file = file;
    }

    @Override
    public long getLength() {
        return file.length();
    }

    /**
     * Retry is supported because getInputStream can reopen the file from its start.
     */
    @Override
    public boolean retrySupported() {
        return true;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return new BufferedInputStream(new FileInputStream(file));
    }
}
