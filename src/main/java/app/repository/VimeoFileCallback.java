package app.repository;

import android.util.Log;

import com.google.gson.Gson;
import com.drabetec.tiktak.model.VimeoFile;

import kotlin.jvm.internal.Intrinsics;

public final class VimeoFileCallback implements a0.f<Object> {
    public final v.o.b.l callback;

    @Override
    public void a(a0.d<Object> call, a0.a0_2<Object> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // Non-success responses and transport failures (see b) both end with the callback
        // receiving null, so it cannot tell them apart.
        if (response.a()) {
            // The untyped body is turned into JSON text and parsed again so it can be read as a
            // VimeoFile.
            g.g.d.i jsonTree = new Gson().e(response.b);
            Intrinsics.checkNotNullExpressionValue(jsonTree, "Gson().toJsonTree(response.body())");
            String json = jsonTree.p().toString();
            Intrinsics.checkNotNullExpressionValue(json, "Gson().toJsonTree(respon\u2026).asJsonObject.toString()");
            this.callback.e((VimeoFile) new Gson().b(json, VimeoFile.class));
            return;
        }
        this.callback.e(null);
    }

    @Override
    public void b(a0.d<Object> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Log.i("TAG", "onFailure: connection issue " + t.getMessage());
        this.callback.e(null);
    }

    public VimeoFileCallback(v.o.b.l callback) {
        this.callback = callback;
    }
}
