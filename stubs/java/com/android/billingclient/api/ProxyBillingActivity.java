// Stand-in for Google Play Billing 4.0.0: ProxyBillingActivity starts the Play Store's buy intent (extra BUY_INTENT)
// and broadcasts its result as com.android.vending.billing.PURCHASES_UPDATED. Not reached here: the stand-in store
// sells no product, so no buy intent is ever made.
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
        try {
            startIntentSenderForResult(buyIntent.getIntentSender(), 100, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException | RuntimeException ex) {
            broadcast(new Intent().putExtra("RESPONSE_CODE", 6));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        broadcast(data != null ? data : new Intent().putExtra("RESPONSE_CODE", 1));
    }

    private void broadcast(Intent result) {
        sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED")
                .setPackage(getPackageName()).putExtras(result));
        finish();
    }
}
