/*
 * Success listener that ignores its result, exposed as one shared INSTANCE for tasks whose outcome
 * needs no handling.
 */
package app.repository;

import com.google.android.gms.tasks.OnSuccessListener;

public final class NoOpSuccessListener<TResult> implements OnSuccessListener {
   public NoOpSuccessListener() {
   }

   @Override
   public final void onSuccess(Object it) {
   }

   public static final NoOpSuccessListener INSTANCE;

   static {
      NoOpSuccessListener listener = new NoOpSuccessListener();
      INSTANCE = listener;
   }
}
