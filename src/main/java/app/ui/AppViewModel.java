package app.ui;

/**
 * This class has no state or behaviour of its own beyond its base class.
 */
public final class AppViewModel extends r.p.b0_2 {
}
