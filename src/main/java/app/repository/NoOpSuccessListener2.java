package app.repository;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Shared stateless listener for writes whose success needs no follow-up.
 */
public final class NoOpSuccessListener2<TResult> implements OnSuccessListener<Void> {
   public static final NoOpSuccessListener2 instance = new NoOpSuccessListener2();

   @Override
   public void onSuccess(Void it) {
   }
}
