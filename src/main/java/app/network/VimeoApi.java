package app.network;

import a0.d;
import a0.h0.f;
import a0.h0.i;
import a0.h0.j;
import a0.h0.k;
import a0.h0.n;
import a0.h0.o;
import a0.h0.y_2;

import com.drabetec.tiktak.model.VimeoUploadRequest;

import java.util.Map;

import w.j0;

public interface VimeoApi {
    /**
     * Each call takes its full target URL and the Authorization value on every request.
     */
    @k({"Accept: application/vnd.vimeo.*+json; version=3.4", "Content-Type: application/json"})
    @o
    d<Object> createUpload(@y_2 String url, @i("Authorization") String authorization, @a0.h0.a VimeoUploadRequest vimeoUploadRequest);

    @f
    d<Object> getUploadStatus(@y_2 String url, @i("Authorization") String authorization);

    /**
     * Upload-Offset is fixed at 0 in these static headers; any other per-request headers come from
     * the map.
     */
    @k({"Tus-Resumable: 1.0.0", "Upload-Offset: 0", "Accept: application/vnd.vimeo.*+json; version=3.4", "Content-Type: application/offset+octet-stream"})
    @n
    d<Object> uploadChunk(@y_2 String url, @i("Authorization") String authorization, @j Map<String, String> headers, @a0.h0.a j0 body);
}
