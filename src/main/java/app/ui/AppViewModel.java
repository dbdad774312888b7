/*
 * An empty ViewModel subclass that adds no state or behavior.
 */
package app.ui;

public final class AppViewModel extends androidx.lifecycle.ViewModel {
}
