// Stand-in for Google Play Billing 4.0.0: d_2 = BillingClientImpl, with the fields and methods the app's inlined
// library code uses (a = connection state 0 disconnected / 1 connecting / 2 connected / 3 closed, b = library version,
// c_4 = main handler, d = purchases-updated broadcast manager, e = app context, g = service connection,
// h/j/k/m/n/o = service capabilities (subs, extra params, API 9, offer tokens, API 15, multi-item),
// p = pending purchases enabled).
// There is no Play Store here: nothing resolves the billing service, so SubscribeActivity's setup ends with
// BILLING_UNAVAILABLE, and an unconnected client finds no purchase (the app stays unpaid). The Play Store's data is
// the in-process store below: it offers no products (a details query finds none) and holds no purchase, unless a
// test calls setTestPurchase.
package c.c.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.internal.play_billing.zza;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class d_2 extends c_2 {
    /** The store's one subscription purchase; null (none) unless a test set it. */
    private static volatile Purchase storePurchase;

    private static ExecutorService executor;

    public int a;
    public final String b;
    public final Handler c_4 = new Handler(Looper.getMainLooper());
    public final u d;
    public final Context e;
    public q g;
    public boolean h;
    public boolean j;
    public boolean k;
    public boolean m;
    public boolean n;
    public boolean o;
    public final boolean p;

    public d_2(String version, boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        b = version == null ? "4.0.0" : version;
        p = enablePendingPurchases;
        e = context.getApplicationContext();
        d = new u(e, listener);
        // Unlike the library, where only startConnection binds, a client here starts connected
        // when a test purchase exists.
        if (storePurchase != null) {
            connected();
        }
    }

    /**
     * FOR TESTS ONLY (nothing in the app calls it). Stands for a device whose Play Store holds a purchased, not yet
     * acknowledged subscription of {@code sku} (token "test-token-" + sku) and to which billing clients are bound:
     * every client created afterwards starts connected to the in-process store, so BillingManager.isSubscribed() finds
     * the purchase, PurchaseAcknowledger acknowledges it (the returned purchase's "acknowledged" turns true) and the
     * stored flag turns true. The store still offers no product details. {@code null} removes the purchase again.
     */
    public static Purchase setTestPurchase(String sku) {
        try {
            storePurchase = sku == null ? null : new Purchase(new JSONObject().put("productId", sku)
                    .put("purchaseToken", "test-token-" + sku).put("purchaseState", 0)
                    .put("acknowledged", false).toString());
        } catch (JSONException ex) {
            throw new IllegalArgumentException(ex);
        }
        return storePurchase;
    }

    /** Bound to a (v9+) billing service: the in-process store. */
    void connected() {
        h = true;
        j = true;
        k = true;
        a = 2;
    }

    /** The store's purchases of a sku type (only subscriptions are sold). */
    List<Purchase> purchases(String skuType) {
        List<Purchase> list = new ArrayList<>();
        Purchase purchase = storePurchase;
        if (purchase != null && "subs".equals(skuType)) {
            list.add(purchase);
        }
        return list;
    }

    /** The store acknowledges the purchase with this token. */
    i_2 acknowledge(String purchaseToken) {
        Purchase purchase = storePurchase;
        if (purchase == null || !purchaseToken.equals(purchase.c.optString("purchaseToken"))) {
            return r.of(8, "Item is not owned by the user.");
        }
        try {
            purchase.c.put("acknowledged", true);
        } catch (JSONException ex) {
            return r.j;
        }
        return r.k;
    }

    /** isReady */
    public boolean a() {
        return a == 2;
    }

    /** The handler for timeouts: the calling thread's looper, else the main one. */
    public Handler b() {
        Looper looper = Looper.myLooper();
        return looper == null ? c_4 : new Handler(looper);
    }

    /** Reports a result of the purchase flow to the PurchasesUpdatedListener on the main thread. */
    public void c(i_2 billingResult) {
        if (Thread.interrupted()) {
            return;
        }
        c_4.post(() -> d.b.listener.onPurchasesUpdated(billingResult, null));
    }

    /** The result for a call that did not run: disconnected, or an internal error. */
    public i_2 d() {
        return a == 0 || a == 3 ? r.l : r.j;
    }

    /** Runs a service call in the background; on timeout it is cancelled and onTimeout runs. Null when not run. */
    public Future<?> e(Callable<?> callable, long timeoutMillis, Runnable onTimeout, Handler handler) {
        synchronized (d_2.class) {
            if (executor == null) {
                executor = Executors.newCachedThreadPool(runnable -> {
                    Thread thread = new Thread(runnable, "PlayBillingLibrary");
                    thread.setDaemon(true);
                    return thread;
                });
            }
        }
        try {
            Future<?> future = executor.submit(callable);
            handler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    zza.f("BillingClient", "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }, (long) (timeoutMillis * 0.95));
            return future;
        } catch (Exception ex) {
            zza.f("BillingClient", "Async task throws exception " + ex);
            return null;
        }
    }
}
