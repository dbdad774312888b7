/*
 * Retrofit interface for three calls: creating an upload from a VimeoUploadRequest, reading an
 * upload's status, and sending bytes with a PATCH. Each method takes its full URL and
 * Authorization header per call and returns the response body as an untyped Object.
 */
package app.network;

import com.drabetec.tiktak.model.VimeoUploadRequest;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface VimeoApi {
    @Headers({"Accept: application/vnd.vimeo.*+json; version=3.4", "Content-Type: application/json"})
    @POST
    Call<Object> createUpload(@Url String url, @Header("Authorization") String authorization, @Body VimeoUploadRequest vimeoUploadRequest);

    @GET
    Call<Object> getUploadStatus(@Url String url, @Header("Authorization") String authorization);

    /**
     * The tus headers and octet-stream content type are fixed here; further headers for a call
     * come from the map.
     */
    @Headers({"Tus-Resumable: 1.0.0", "Upload-Offset: 0", "Accept: application/vnd.vimeo.*+json; version=3.4", "Content-Type: application/offset+octet-stream"})
    @PATCH
    Call<Object> uploadChunk(@Url String url, @Header("Authorization") String authorization, @HeaderMap Map<String, String> headers, @Body RequestBody body);
}
