package app.download;

import i.e0;

import l.z;

import g.t.b.e_2;

public final class ApiServiceFactory extends g.t.b.f_2 implements g.t.a.a {
    public static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

    @Override
    public Object b() {
        ApiClient apiClient = ApiClient.INSTANCE;
        e0.a clientBuilder = new e0.a();
        e0 client = new e0(clientBuilder);
        z.b retrofitBuilder = new z.b();
        // Placeholder base URL; every call passes a full URL, so it is never used for a real host.
        retrofitBuilder.a("http://download");
        retrofitBuilder.c(client);
        z retrofit = retrofitBuilder.b();
        e_2.d(retrofit,
                "Builder()\n            .baseUrl(\"http://download\")\n            .client(client)\n            .build()");
        return (DownloadApi) retrofit.b(DownloadApi.class);
    }

    public ApiServiceFactory() {
        super(0);
    }
}
