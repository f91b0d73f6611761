// Stand-in for Google Play Billing 4.0.0: v = the timeout of acknowledgePurchase (SERVICE_TIMEOUT).
package c.c.a.a;

public final class v implements Runnable {
    private final e_2 listener;

    public v(e_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(r.m);
    }
}
