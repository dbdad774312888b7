/*
 * The single static instance can be attached to any Void task. onSuccess is empty and keeps no
 * state.
 */
package app.repository;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Shared stateless listener for writes whose success needs no follow-up.
 */
public final class NoOpJoinRequestSuccessListener<TResult> implements OnSuccessListener<Void> {
   public static final NoOpJoinRequestSuccessListener instance = new NoOpJoinRequestSuccessListener();

   @Override
   public void onSuccess(Void it) {
   }
}
