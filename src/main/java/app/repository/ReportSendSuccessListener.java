/*
 * Success half of the report write. It holds only the PostRepository and wraps true in a new
 * ValueHolder each time, so every completed send yields a fresh value.
 */
package app.repository;

import app.camera.video.ValueHolder;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Reports true on reportSendResult. ReportSendFailureListener reports false there.
 */
public final class ReportSendSuccessListener<TResult> implements OnSuccessListener<Void> {

   public final PostRepository repository;

   public ReportSendSuccessListener(PostRepository repository) {
      this.repository = repository;
   }

   @Override
   public void onSuccess(Void aVoid) {
      this.repository.reportSendResult.setValue(new ValueHolder(true));
   }
}
