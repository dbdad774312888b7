/*
 * Names the system properties that can redirect each outside service, and resolves an address from
 * them. When a property is not set, the address the caller supplies is used instead.
 */
package app.network;

/**
 * The outside addresses the app calls, as settings in one place: each is a system property whose
 * default is the real address the caller passes. Tests and the start command point them at the
 * local stand-in (standin.LocalServer.install() sets these properties).
 */
public final class Endpoints {
    public static final String VIMEO_API = "yaps.vimeoApi";
    public static final String PUBLIC_IP = "yaps.publicIpUrl";
    public static final String TIME = "yaps.timeUrl";
    public static final String TOKEN_VERIFY = "yaps.tokenVerifyUrl";
    public static final String MEBBIS_LOGIN = "yaps.mebbisLoginUrl";

    private Endpoints() {
    }

    /** The address set for this setting, or realUrl when none is set. */
    public static String get(String setting, String realUrl) {
        // For example, get(TIME, realUrl) returns the value of yaps.timeUrl when that property is
        // set, and realUrl unchanged otherwise.
        return System.getProperty(setting, realUrl);
    }
}
