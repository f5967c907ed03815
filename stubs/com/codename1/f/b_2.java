// Billing stand-in (no store is rebuilt): payments are supported, nothing was ever purchased,
// and a purchase fails: its failure goes to the app's purchase callback. Only a test's own call
// to succeed, refund or addReceipt reports anything else.
package com.codename1.f;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();
    private c callback;
    private final List<a_2> receipts = new ArrayList<a_2>();

    public static b_2 b() {
        return INSTANCE;
    }

    /** Host side: the app's purchase callback, its start class. */
    public void setCallback(c callback) {
        this.callback = callback;
        receipts.clear();
    }

    public boolean a() {
        return true;
    }

    public boolean a(String sku) {
        return false;
    }

    public void b(String sku) {
        if (callback != null) {
            callback.a(sku, "Payment failed: no store is available");
        }
    }

    public a_2[] a(String[] skus) {
        List<a_2> found = new ArrayList<a_2>();
        for (a_2 receipt : receipts) {
            if (Arrays.asList(skus).contains(receipt.getSku())) {
                found.add(receipt);
            }
        }
        return found.toArray(new a_2[0]);
    }

    /** For tests only: the purchase of the item succeeds. */
    public void succeed(String sku) {
        callback.a(sku);
    }

    /** For tests only: the purchase of the item is refunded. */
    public void refund(String sku) {
        callback.b(sku);
    }

    /** For tests only: a receipt for the item. */
    public void addReceipt(String sku, String token) {
        receipts.add(new a_2(sku, token));
    }
}
