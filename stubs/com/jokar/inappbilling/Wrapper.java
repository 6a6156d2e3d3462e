// Stand-in for the com.jokar.inappbilling library (market in-app billing). It ANSWERS UNPAID: no market is contacted; setup
// succeeds with no owned products and a payment request does not succeed. Only a test's own recordPurchaseForTest call records a purchase.
package com.jokar.inappbilling;

import android.os.Handler;
import android.os.Looper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import java.util.ArrayList;
import java.util.List;

public class Wrapper {
    private static final List<Purchase> recorded = new ArrayList<>();
    private BA ba;
    private String ev;
    private boolean ready;

    /** For tests only: a purchase that later inventory queries and payment requests for its sku return. */
    public static synchronized void recordPurchaseForTest(String sku, String itemType, String developerPayload, int purchaseState, long purchaseTime) {
        recorded.add(new Purchase(sku, itemType, developerPayload, purchaseState, purchaseTime));
    }

    /** For tests only: forgets the recorded purchases. */
    public static synchronized void clearPurchasesForTest() { recorded.clear(); }

    public void Initialize(BA ba, String eventName, String key1, String key2) {
        this.ba = ba;
        ev = eventName.toLowerCase(BA.cul);
        ready = false;
        post(() -> { ready = true; raise("_setupfinished", true, ""); });
    }

    public void setDebugLogging(boolean b) { }

    public void RequestPayment(String sku, String itemType, String developerPayload) {
        check();
        Purchase p = find(sku);
        post(() -> raise("_purchasefinished", p != null, p)); // no recorded purchase: not successful (cancelled)
    }

    public void GetOwnedProducts() {
        check();
        Map m = new Map();
        m.Initialize();
        synchronized (Wrapper.class) { for (Purchase p : recorded) m.Put(p.getSku(), p); }
        post(() -> raise("_inventoryfinished", true, m));
    }

    public void ConsumeProduct(Purchase p) {
        check();
        boolean owned;
        synchronized (Wrapper.class) { owned = recorded.remove(p); }
        post(() -> raise("_consumefinished", owned, p));
    }

    private static synchronized Purchase find(String sku) {
        for (Purchase p : recorded) if (p.getSku().equals(sku)) return p;
        return null;
    }

    private void check() {
        if (!ready) throw new IllegalStateException("In-app billing setup is not done.");
    }

    private void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    private void raise(String event, Object... args) { ba.raiseEvent(this, ev + event, args); }
}
