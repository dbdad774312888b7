/*
 * Success listener for building a Firebase Dynamic Links short link. It reads the short link Uri
 * from the result and gives its string form to the Kotlin callback.
 */
package app.repository;

import android.net.Uri;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the dynamic link to the callback as a string. The callback gets null when the data
 * carries no link.
 */
public final class ShortLinkSuccessListener<TResult> implements OnSuccessListener<ShortDynamicLink> {
   public final Function1 callback;

   public ShortLinkSuccessListener(Function1 callback) {
      this.callback = callback;
   }

   @Override
   public void onSuccess(ShortDynamicLink linkData) {
      Uri link;
      // A null result throws here, before the callback is reached.
      Intrinsics.checkParameterIsNotNull(linkData, "receiver$0");
      link = linkData.getShortLink();
      // A present Uri is passed as its full text. Callers must handle both a string and null.
      if (link != null) {
         this.callback.invoke(link.toString());
      } else {
         this.callback.invoke(null);
      }

   }
}
