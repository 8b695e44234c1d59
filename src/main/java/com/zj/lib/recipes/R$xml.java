/*
 * Holds four integer ids for XML items as inline constant fields; the final class cannot be
 * instantiated.
 */
package com.zj.lib.recipes;

public final class R$xml {
    public static final int com_android_billingclient_phenotype = 2132148224;
    public static final int ga_ad_services_config = 2132148227;
    public static final int image_share_filepaths = 2132148228;
    public static final int network_security_config = 2132148229;

    private R$xml() {
    }
}
