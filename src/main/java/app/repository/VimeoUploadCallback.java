/*
 * Maps the result of the upload request to onResult. The URI reported on success is read from the
 * shared repository when the response arrives. An upload that overwrites videoUri before then
 * changes what is reported.
 */
package app.repository;

import android.util.Log;
import app.ui.util.TextHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every outcome goes through onResult. Success passes the repository videoUri and accessToken with a
 * null message, and failures pass two nulls plus a message.
 */
public final class VimeoUploadCallback implements Callback<Object> {
    @Override
    public void onResponse(@NotNull Call<Object> call, @NotNull Response<Object> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // Any 2xx status counts as success, and other status codes get a fixed error text.
        if (response.isSuccessful()) {
            this.onResult.invoke(repository.videoUri, accessToken, null);
        } else {
            this.onResult.invoke(null, null, "Bir hata meydana geldi. Hata kodu 113");
        }

    }

    @Override
    public void onFailure(@NotNull Call<Object> call, @NotNull Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // If the throwable has no message, StringBuilder appends the text "null" to the error
        // message.
        Log.i("TAG", "onFailure: connection issue " + t.getMessage());
        this.onResult.invoke(null, null, TextHelpers.newBuilderFrom("Bir hata meydana geldi. Hata kodu 114. ").append(t.getMessage()).toString());
    }

    public VimeoUploadCallback(VimeoTokenRepository repository, Function3 onResult, String accessToken) {
        this.repository = repository;
        this.onResult = onResult;
        this.accessToken = accessToken;
    }

    public final VimeoTokenRepository repository;
    public final Function3<String, String, String, Unit> onResult;
    public final String accessToken;
}
