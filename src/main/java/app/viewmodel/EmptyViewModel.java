package app.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyViewModel extends ViewModel {
   /**
    * Holds no state; args is only checked for null.
    */
   public EmptyViewModel(SavedStateHandle args) {
      super();
      Intrinsics.checkNotNullParameter(args, "args");
   }
}
