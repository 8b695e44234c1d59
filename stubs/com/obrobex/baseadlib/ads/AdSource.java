// Stand-in for the maker's ad library (baseadlib, not served): one source of an ad request list.
package com.obrobex.baseadlib.ads;

public class AdSource {
    private final String type;
    private final String name;
    private final AdConfig config;

    public AdSource(String type, String name, AdConfig config) {
        this.type = type;
        this.name = name;
        this.config = config;
    }
}
