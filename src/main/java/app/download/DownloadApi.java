/*
 * Declares the one download call: a suspending, streamed GET to a full URL, with the RANGE header
 * used to ask for part of a file.
 */
package app.download;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadApi {
    @GET
    @Streaming
    Object downloadFile(@Header("RANGE") String range, @Url String url, Continuation<? super Response<ResponseBody>> continuation);
}
