/*
 * Holds one shared DownloadApi, built by ApiServiceFactory on first access under a lock.
 */
package app.download;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ApiClient {
    public static final ApiClient INSTANCE = new ApiClient();

    public static final Lazy apiService = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ApiServiceFactory.INSTANCE);
}
