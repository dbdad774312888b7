/*
 * Retrofit callback that hands a single link string to a Kotlin callback. On a successful response
 * the loosely typed body goes through Gson twice, first to a JSON tree and then into VimeoFile,
 * and getLink supplies the value.
 */
package app.repository;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.drabetec.tiktak.model.VimeoFile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Turns a Vimeo response into a single link for callback. Any failure passes null, so callers
 * cannot tell an HTTP error from a connection problem.
 */
public final class VimeoLinkCallback implements Callback<Object> {
    public final Function1 callback;

    public VimeoLinkCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // isSuccessful covers HTTP 200 to 299. A 404, for example, skips parsing entirely and
        // sends null.
        if (response.isSuccessful()) {
            // The body is typed Object, so it is re-serialized through Gson and parsed as
            // VimeoFile. It must serialize to a JSON object, or getAsJsonObject throws.
            JsonElement jsonTree = new Gson().toJsonTree(response.body());
            Intrinsics.checkNotNullExpressionValue(jsonTree, "Gson().toJsonTree(response.body())");
            // A null body serializes to JsonNull, so getAsJsonObject throws IllegalStateException
            // before the callback runs.
            String responseString = jsonTree.getAsJsonObject().toString();
            Intrinsics.checkNotNullExpressionValue(responseString, "Gson().toJsonTree(respon….asJsonObject.toString()");
            // If the parsed VimeoFile has no link, getLink yields null and the callback gets null,
            // the same as an error.
            this.callback.invoke(new Gson().fromJson(responseString, VimeoFile.class).getLink());
            return;
        }
        this.callback.invoke(null);
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // Only the throwable's message is logged, under the tag TAG. Nothing is rethrown.
        Log.i("TAG", "onFailure: connection issue " + t.getMessage());
        this.callback.invoke(null);
    }
}
