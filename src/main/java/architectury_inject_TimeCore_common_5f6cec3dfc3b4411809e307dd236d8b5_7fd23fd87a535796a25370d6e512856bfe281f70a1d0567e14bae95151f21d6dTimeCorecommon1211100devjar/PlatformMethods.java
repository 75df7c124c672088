package architectury_inject_TimeCore_common_5f6cec3dfc3b4411809e307dd236d8b5_7fd23fd87a535796a25370d6e512856bfe281f70a1d0567e14bae95151f21d6dTimeCorecommon1211100devjar;

/**
 * Always reports the same loader string for this build.
 */
public final class PlatformMethods {
    /**
     * @return The mod loader platform that the game is currently running on.
     */
    public static String getCurrentTarget() {
        return "neoforge";
    }
}
