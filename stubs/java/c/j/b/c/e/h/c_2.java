// Stand-in for Google Play Billing 4.0.0 (play_billing internals): c_2.c = the empty purchase list.
package c.j.b.c.e.h;

import com.android.billingclient.api.Purchase;

import java.util.Collections;
import java.util.List;

public final class c_2 {
    public static final List<Purchase> c = Collections.emptyList();
}
