// Stand-in for Google Play Billing 4.0.0: q = the connection to the Play Store's billing service. Only a resolved
// and bound Play Store calls it (none exists here unless a test registers one); the client then speaks to the
// in-process store of d_2 and reports the setup as OK.
package c.c.a.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.internal.play_billing.zza;

public final class q implements ServiceConnection {
    private final d_2 client;
    private final g_2 listener;

    public q(d_2 client, g_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        zza.e("BillingClient", "Billing service connected.");
        client.connected();
        listener.a(r.k);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        zza.f("BillingClient", "Billing service disconnected.");
        client.a = 0;
        listener.b();
    }
}
