// Stand-in for Google Play Billing 4.0.0: r = the client's fixed BillingResults (response codes of BillingResponseCode).
package c.c.a.a;

public final class r {
    public static final i_2 b = of(3, "Google Play In-app Billing API version is less than 9");
    public static final i_2 c = of(3, "Billing service unavailable on device.");
    public static final i_2 d = of(5, "Client is already in the process of connecting to billing service.");
    public static final i_2 f = of(5, "SKU type can't be empty.");
    public static final i_2 g = of(-2, "Client does not support extra params.");
    public static final i_2 h = of(-2, "Client does not support the feature.");
    public static final i_2 i = of(5, "Invalid purchase token.");
    public static final i_2 j = of(6, "An internal error occurred.");
    public static final i_2 k = of(0, "");
    public static final i_2 l = of(-1, "Service connection is disconnected.");
    public static final i_2 m = of(-3, "Timeout communicating with service.");
    public static final i_2 n = of(-2, "Client does not support subscriptions.");
    public static final i_2 o = of(-2, "Client doesn't support multi-item purchases.");

    static i_2 of(int code, String message) {
        i_2 result = new i_2();
        result.a = code;
        result.b = message;
        return result;
    }
}
