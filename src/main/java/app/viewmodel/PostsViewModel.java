/*
 * The constructor takes a SavedStateHandle, which is the form the saved-state view model factory
 * supplies. Nothing is read from the handle or stored.
 */
package app.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PostsViewModel extends ViewModel {
   /**
    * Holds no state; args is only checked for null.
    */
   public PostsViewModel(SavedStateHandle args) {
      super();
      Intrinsics.checkNotNullParameter(args, "args");
   }
}
