/*
 * An empty ViewModel with no state or behaviour beyond the base class.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

public final class UserDeciderViewModel extends ViewModel {
}
