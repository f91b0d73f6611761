package app.download;

import com.google.android.gms.internal.ads.zzcgs;

public final class ApiClient {
    public static final ApiClient INSTANCE = new ApiClient();

    /**
     * The API service is built lazily, once, under synchronization.
     */
    public static final g.d_2 apiService = zzcgs.k0(g.e_2.SYNCHRONIZED, ApiServiceFactory.INSTANCE);
}
