// Stand-in for Google Play Billing 4.0.0: b0 = the timeout of querySkuDetailsAsync (SERVICE_TIMEOUT, no details).
package c.c.a.a;

public final class b0 implements Runnable {
    private final f_2 listener;

    public b0(f_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(r.m, null);
    }
}
