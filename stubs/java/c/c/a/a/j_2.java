// Stand-in for Google Play Billing 4.0.0: j_2 = SkuDetailsParams (a = sku type, b = sku list).
package c.c.a.a;

import java.util.List;

public final class j_2 {
    public String a;
    public List<String> b;
}
