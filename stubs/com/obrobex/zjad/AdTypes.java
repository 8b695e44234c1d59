// Stand-in for the maker's ad library (zjad, not served): the kinds of ad a source gives.
package com.obrobex.zjad;

public class AdTypes {
    public static final String NATIVE = "native";
}
