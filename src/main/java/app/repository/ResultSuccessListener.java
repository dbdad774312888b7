/*
 * Success handler that reports true on the LiveData it wraps through TextHelpers.dispatchEvent.
 * The other arguments match those ResultFailureListener uses for false.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;
import app.ui.util.TextHelpers;
import com.google.android.gms.tasks.OnSuccessListener;

public final class ResultSuccessListener<TResult> implements OnSuccessListener<Void> {

   public final MutableLiveData result;

   public ResultSuccessListener(MutableLiveData result) {
      this.result = result;
   }

   @Override
   public void onSuccess(Void aVoid) {
      TextHelpers.dispatchEvent(true, null, null, 6, this.result);
   }
}
