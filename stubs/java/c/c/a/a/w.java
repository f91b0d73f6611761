// Stand-in for Google Play Billing 4.0.0: w = the acknowledgePurchase service call; the store acknowledges the
// purchase with the params' token.
package c.c.a.a;

import java.util.concurrent.Callable;

public final class w implements Callable<Void> {
    private final d_2 client;
    private final a params;
    private final e_2 listener;

    public w(d_2 client, a params, e_2 listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        listener.a(client.acknowledge(params.a));
        return null;
    }
}
