/*
 * A ViewModel with no state that only checks that the SavedStateHandle is non-null and otherwise
 * ignores it.
 */
package app.ui;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyArgsViewModel extends ViewModel {
    public EmptyArgsViewModel(SavedStateHandle args) {
        super();
        Intrinsics.checkNotNullParameter(args, "args");
    }
}
