package app.network;

import a0.b0_2;
import a0.c;
import a0.e;
import a0.i;
import a0.t_2;
import a0.x_2;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import w.d0;
import w.z_2;

public final class ApiClient {
    public b0_2 retrofit;

    // Lazily builds the Retrofit client for the Vimeo API
    public final b0_2 getRetrofit() {
        // Built on the first call and reused on every later call to this instance.
        if (retrofit == null) {
            x_2 platform = x_2.c;
            ArrayList customCallAdapters = new ArrayList();
            List converterFactories = new ArrayList();
            Intrinsics.checkNotNullParameter("https://api.vimeo.com/videos/", "$this$toHttpUrl");
            z_2.a builder = new z_2.a();
            builder.e(null, "https://api.vimeo.com/videos/");
            z_2 url = builder.b();
            List<String> list = url.g_4;
            if ("".equals(list.get(list.size() - 1))) {
                converterFactories.add(new a0.g0.a.a(new Gson()));
                d0 client = new d0();
                Executor executor = platform.a();
                ArrayList callAdapters = new ArrayList(customCallAdapters);
                i defaultCallAdapter = new i(executor);
                callAdapters.addAll(platform.a ? Arrays.asList(new e.a[]{a0.g_2.a, defaultCallAdapter}) : Collections.singletonList(defaultCallAdapter));
                // Sized for the leading converter, the added factories and one more when
                // platform.a is true. With Gson alone that is 2 or 3.
                ArrayList converters = new ArrayList(converterFactories.size() + 1 + (platform.a ? 1 : 0));
                // Converters are tried in list order, so this one is consulted before Gson.
                converters.add(new c());
                converters.addAll(converterFactories);
                converters.addAll(platform.a ? Collections.singletonList(t_2.a) : Collections.emptyList());
                retrofit = new b0_2(client, url, Collections.unmodifiableList(converters), Collections.unmodifiableList(callAdapters), executor, false);
            } else {
                throw new IllegalArgumentException("baseUrl must end in /: " + url);
            }
        }
        return retrofit;
    }
}
