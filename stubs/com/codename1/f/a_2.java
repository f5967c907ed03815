// Framework stand-in: a purchase receipt.
package com.codename1.f;

public class a_2 {
    private final String sku;
    private final String token;

    public a_2(String sku, String token) {
        this.sku = sku;
        this.token = token;
    }

    public String getSku() {
        return sku;
    }

    /** The receipt's transaction token. */
    public String a() {
        return token;
    }
}
