// Stand-in for Google Play Billing 4.0.0: s = one requested sku of a details query.
package c.c.a.a;

public final class s {
    public final String a;

    public s(String sku) {
        a = sku;
    }
}
