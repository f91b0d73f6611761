/*
 * Builds the DownloadApi service once, when ApiClient's lazy holder is first read, using a default
 * OkHttpClient and Retrofit's generated implementation of the interface.
 */
package app.download;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiServiceFactory extends Lambda implements Function0 {
    public static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

    @Override
    public Object invoke() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        OkHttpClient client = clientBuilder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Retrofit requires a base URL, but downloadFile passes its address through @Url, and an
        // absolute @Url replaces this base for that call.
        retrofitBuilder.baseUrl("http://download");
        retrofitBuilder.client(client);
        Retrofit retrofit = retrofitBuilder.build();
        // Kotlin's null check on the builder result; it throws if build() returned null.
        Intrinsics.checkNotNullExpressionValue(retrofit,
                "Builder()\n            .baseUrl(\"http://download\")\n            .client(client)\n            .build()");
        return retrofit.create(DownloadApi.class);
    }

    public ApiServiceFactory() {
        super(0);
    }
}
