// Framework stand-in: the purchase callback that the app's start class implements; the billing
// stand-in reports each purchase's outcome to it.
package com.codename1.f;

public interface c {
    /** The item was purchased. */
    void a(String sku);

    /** The purchase of the item failed. */
    void a(String sku, String message);

    /** The purchase of the item was refunded. */
    void b(String sku);
}
