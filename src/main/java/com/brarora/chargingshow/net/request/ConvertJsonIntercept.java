/*
 * OkHttp interceptor that rewrites a form-encoded request body as a JSON object of the same
 * name/value pairs and sends POST requests with the new body. Bodies of any other type pass
 * through unchanged, although a POST request is still rebuilt with its original body.
 */
package com.brarora.chargingshow.net.request;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class ConvertJsonIntercept implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        MediaType contentType = MediaType.get("application/json; charset=utf-8");
        RequestBody body = request.body();
        // A form body is replaced by a JSON object holding its decoded fields.
        if (body instanceof FormBody) {
            // A HashMap keeps only the last value for a repeated field name and does not keep
            // field order; for example a=1&a=2 becomes {"a":"2"}.
            HashMap<String, String> param = new HashMap<>();
            FormBody form = (FormBody) body;
            int size = form.size();
            if (size > 0) {
                int i = 0;
                // The loop runs once per field, for indices 0 to size-1; an empty form skips it
                // and yields {}.
                while (true) {
                    int next = i + 1;
                    param.put(form.name(i), form.value(i));
                    if (next >= size) {
                        break;
                    }
                    i = next;
                }
            }
            String jsonParams = new Gson().toJson(param);
            Charset con = StandardCharsets.UTF_8;
            if (contentType != null) {
                // The fixed media type already names utf-8, so the bytes are encoded in the
                // charset the header declares.
                Charset charset = contentType.charset(null);
                if (charset == null) {
                    contentType = MediaType.get(contentType + "; charset=utf-8");
                } else {
                    con = charset;
                }
            }
            byte[] bytes = jsonParams.getBytes(con);
            int length = bytes.length;
            body = RequestBody.create(bytes, contentType, 0, length);
        }
        // Only POST requests carry the converted body; a form body sent with any other method is
        // converted and then dropped.
        if (body != null && "POST".equals(request.method())) {
            Request.Builder builder = request.newBuilder();
            builder.method("POST", body);
            request = builder.build();
        }
        return chain.proceed(request);
    }
}
