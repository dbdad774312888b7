package app.repository;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Any failure posts null to getUserErrorLiveData. The exception is neither kept nor logged.
 */
public final class AcceptRequestFailureListener implements OnFailureListener {
    public final UserRepository this$0;

    public AcceptRequestFailureListener(UserRepository $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.this$0.getUserErrorLiveData().setValue(null);
    }
}
