/*
 * Keeps a billing client and a subscription flag stored in shared preferences under a fixed file
 * name and key, which all three classes share through this manager. The constructor hands the
 * client a PurchaseCheckListener. isSubscribed queries "subs" purchases with a
 * PurchaseAcknowledger as the handler, which rewrites the flag, then reads the flag back.
 */
package app.billing;

import android.text.TextUtils;

import c.c.a.a.a0;
import c.c.a.a.m;
import c.c.a.a.r;

import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zza;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;
import java.util.concurrent.Future;

public final class BillingManager {

    public List<? extends SkuDetails> skuDetailsList;

    public final AppCompatActivity activity;

    public interface SkuDetailsCallback {
        void onSkuDetails(List<? extends SkuDetails> skuDetailsList);
    }

    /**
     * Starts empty and is not assigned here; PurchaseCheckListener writes a preference under it
     * only while it is non-empty.
     */
    public String acknowledgedKey;

    public final PurchaseCheckListener listener;

    public final String prefsName;
    public final String prefsKey;

    public c.c.a.a.c_2 billingClient;

    public BillingManager(AppCompatActivity activity) {
        this.activity = activity;
        acknowledgedKey = "";
        listener = new PurchaseCheckListener(this);
        billingClient = new c.c.a.a.d_2(null, true, activity, listener);
        prefsName = "lkjsdfi";
        prefsKey = "oine3w";
    }

    /**
     * Each call builds a fresh acknowledger. Every branch that does not pass it to the client's
     * query calls it directly with a fixed result and list, so the flag is still rewritten. With a
     * null client nothing is queried. The return value is the flag as stored when the call ends,
     * and false if it was never written.
     */
    public final boolean isSubscribed() {
        c.c.a.a.c_2 client = billingClient;
        if (client != null) {
            PurchaseAcknowledger acknowledger = new PurchaseAcknowledger(this);
            c.c.a.a.d_2 clientImpl = (c.c.a.a.d_2) client;
            if (!clientImpl.a()) {
                acknowledger.acknowledgePurchases(r.l, c.j.b.c.e.h.c_2.c);
            } else if (TextUtils.isEmpty("subs")) {
                zza.f("BillingClient", "Please provide a valid SKU type.");
                acknowledger.acknowledgePurchases(r.f, c.j.b.c.e.h.c_2.c);
            } else if ((Future) clientImpl.e(new m(clientImpl, "subs", acknowledger), 30000L, new a0(acknowledger), clientImpl.b()) == null) {
                acknowledger.acknowledgePurchases(clientImpl.d(), c.j.b.c.e.h.c_2.c);
            }
        }
        return activity.getSharedPreferences(prefsName, 0).getBoolean(prefsKey, false);
    }
}
