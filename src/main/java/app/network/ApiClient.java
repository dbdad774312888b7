package app.network;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {
    public Retrofit retrofit;

    // Lazily builds the Retrofit client for the Vimeo API
    public final Retrofit getRetrofit() {
        // Built on the first call and reused on every later call to this instance.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Endpoints.get(Endpoints.VIMEO_API, "https://api.vimeo.com") + "/videos/")
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    // Callbacks on the main thread, as Retrofit's Android platform gives them.
                    .callbackExecutor(TaskExecutors.MAIN_THREAD)
                    .build();
        }
        return retrofit;
    }
}
