/*
 * Holds one raw-resource int constant in a class nothing outside it can instantiate.
 */
package com.zj.lib.audio;

public final class R$raw {
    private R$raw() {
    }

    public static final int firebase_common_keep = 2131886082;
}
