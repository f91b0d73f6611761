// Stand-in for Google Play Billing 4.0.0: a = AcknowledgePurchaseParams (a = purchase token),
// a.a_2 = its Builder (a = purchase token).
package c.c.a.a;

public final class a {
    public String a;

    public static final class a_2 {
        public String a;
    }
}
