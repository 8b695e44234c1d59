package api;

import java.io.IOException;

/** An error answer from the Drive service for one request. */
public class DriveApiException extends IOException {

    public DriveApiException(String message) {
        super(message);
    }
}
