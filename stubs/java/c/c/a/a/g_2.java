// Stand-in for Google Play Billing 4.0.0: g_2 = BillingClientStateListener
// (a = onBillingSetupFinished, b = onBillingServiceDisconnected).
package c.c.a.a;

public interface g_2 {
    void a(i_2 billingResult);

    void b();
}
