// Stand-in for Google Play Billing 4.0.0: i_2 = BillingResult (a = response code, b = debug message).
package c.c.a.a;

public final class i_2 {
    public int a;
    public String b = "";
}
