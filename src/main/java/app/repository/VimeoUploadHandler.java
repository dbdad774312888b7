/*
 * Given a VimeoFile, starts uploading a local video file to its upload link. If the file or its
 * upload details are missing, onResult gets two nulls and an error text. Otherwise the file's URI
 * is stored on the repository, and a Retrofit VimeoApi sends the whole file to the upload link
 * with a bearer token. VimeoUploadCallback then reports the outcome through the same onResult.
 */
package app.repository;

import app.network.VimeoApi;
import app.ui.util.TextHelpers;
import com.drabetec.tiktak.model.VimeoFile;
import com.drabetec.tiktak.model.VimeoUpload;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

public final class VimeoUploadHandler extends Lambda<Unit> implements Function1<VimeoFile, Unit> {
    public VimeoUploadHandler(VimeoTokenRepository repository, String filePath, String accessToken, Function3 onResult) {
        super(1);
        this.repository = repository;
        this.filePath = filePath;
        this.accessToken = accessToken;
        this.onResult = onResult;
    }

    @Override
    public Unit invoke(VimeoFile file) {
        // Covers both a null file and a file without upload details.
        if ((file != null ? file.getUpload() : null) != null) {
            // The file URI is kept on the repository, and VimeoUploadCallback passes it to onResult
            // on success.
            repository.videoUri = file.getUri();
            VimeoTokenRepository tokenRepository = this.repository;
            VimeoUpload upload = file.getUpload();
            Intrinsics.checkNotNull(upload);
            String uploadLink = upload.getUploadLink();
            String filePath = this.filePath;
            String accessToken = this.accessToken;

            Function3 resultCallback = this.onResult;
            // Throws NullPointerException if the repository's api is null, and checkNotNull throws
            // if it returns no Retrofit instance.
            Retrofit retrofit = tokenRepository.api.getRetrofit();
            Intrinsics.checkNotNull(retrofit);
            VimeoApi vimeoApi = retrofit.create(VimeoApi.class);

            File uploadFile = new File(filePath);
            Map<String, String> headers = new LinkedHashMap<>();
            // Content-Length is the file size in bytes, for example "5242880" for a 5 MiB file.
            // File.length returns 0 for a missing file, so such a request declares an empty body.
            headers.put("Content-Length", String.valueOf(uploadFile.length()));
            MediaType mediaType = MediaType.parse("application/offset+octet-stream");
            Intrinsics.checkNotNullParameter(uploadFile, "$this$asRequestBody");
            // The body streams the file content when the request is sent, not at this point.
            RequestBody requestBody = RequestBody.create(mediaType, uploadFile);

            // The outcome arrives asynchronously through VimeoUploadCallback, which calls
            // resultCallback in every case.
            vimeoApi.uploadChunk(uploadLink, TextHelpers.concatStrings("bearer ", accessToken), headers, requestBody)
                    .enqueue(new VimeoUploadCallback(tokenRepository, resultCallback, accessToken));
        } else {
            this.onResult.invoke(null, null, "Bir hata meydana geldi. Hata kodu: 112");

        }
        return Unit.INSTANCE;
    }

    public final VimeoTokenRepository repository;
    public final String filePath;
    public final String accessToken;
    public final Function3<String, String, String, Unit> onResult;
}
