// Stand-in for Google Play Billing 4.0.0 (not served as source the app can compile against): the app calls the
// client's internals under their shrunk names. c_2 = BillingClient (the type BillingManager keeps); d_2 is the client.
package c.c.a.a;

public abstract class c_2 {
}
