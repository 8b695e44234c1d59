// Stand-in for the maker's ad library (baseadlib, not served): why a load failed.
package com.obrobex.baseadlib.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
