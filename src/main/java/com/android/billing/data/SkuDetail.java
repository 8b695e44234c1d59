package com.android.billing.data;

import com.android.billingclient.api.ProductDetails;

/**
 * A product of the store with its display price, as received from billing.
 */
public class SkuDetail {
    private final String price;
    private final ProductDetails productDetails;

    public SkuDetail(String price, ProductDetails productDetails) {
        this.price = price;
        this.productDetails = productDetails;
    }

    public String getPrice() {
        return price;
    }

    public ProductDetails getProductDetails() {
        return productDetails;
    }
}
