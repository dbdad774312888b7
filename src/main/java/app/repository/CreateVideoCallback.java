/*
 * Adapts a Retrofit call with an untyped body to a one-argument callback. A successful response is
 * converted to a VimeoFile and passed on; anything else passes null.
 */
package app.repository;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.drabetec.tiktak.model.VimeoFile;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CreateVideoCallback implements Callback<Object> {
    /**
     * Raw Function1, so the argument's type is not checked; it receives a VimeoFile or null.
     */
    public final Function1 callback;

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // Non-success responses and transport failures (see onFailure) both end with the callback
        // receiving null, so it cannot tell them apart.
        if (response.isSuccessful()) {
            // The untyped body is turned into JSON text and parsed again so it can be read as a
            // VimeoFile.
            JsonElement jsonTree = new Gson().toJsonTree(response.body());
            Intrinsics.checkNotNullExpressionValue(jsonTree, "Gson().toJsonTree(response.body())");
            // The body has to serialize to a JSON object. getAsJsonObject throws
            // IllegalStateException for anything else, such as a null body, which Gson turns into
            // JsonNull.
            String json = jsonTree.getAsJsonObject().toString();
            Intrinsics.checkNotNullExpressionValue(json, "Gson().toJsonTree(respon\u2026).asJsonObject.toString()");
            this.callback.invoke(new Gson().fromJson(json, VimeoFile.class));
            return;
        }
        this.callback.invoke(null);
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // Only the message is logged, under the tag "TAG".
        Log.i("TAG", "onFailure: connection issue " + t.getMessage());
        this.callback.invoke(null);
    }

    public CreateVideoCallback(Function1 callback) {
        this.callback = callback;
    }
}
