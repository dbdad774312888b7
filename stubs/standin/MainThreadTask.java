// Stand-in helper shared by the Firebase stand-ins: their Tasks complete on the main looper, as Firebase's listeners
// are called there.
package standin;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.concurrent.Callable;

public final class MainThreadTask {
    private MainThreadTask() {
    }

    /** A task that completes with result on the main looper. */
    public static <T> Task<T> of(T result) {
        return call(() -> result);
    }

    /** Does the work now; the task completes with its result or exception on the main looper. */
    public static <T> Task<T> call(Callable<T> work) {
        return settle(new TaskCompletionSource<>(), work);
    }

    /** Does the work now and completes source with its outcome on the main looper. */
    public static <T> Task<T> settle(TaskCompletionSource<T> source, Callable<T> work) {
        T result = null;
        Exception error = null;
        try {
            // The work runs on the calling thread before this returns, unlike Firebase, which does
            // it in the background; only the completion is posted to the main looper.
            result = work.call();
        } catch (Exception e) {
            error = e;
        }
        T finalResult = result;
        Exception finalError = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (finalError == null) {
                source.setResult(finalResult);
            } else {
                source.setException(finalError);
            }
        });
        return source.getTask();
    }
}
