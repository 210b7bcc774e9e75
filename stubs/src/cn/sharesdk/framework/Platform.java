package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's Platform (cn.sharesdk), which can't be had: the target a share went to,
 * named by the package of the app that took it.
 */
public class Platform {
    /** The action the OnekeyShare stand-in reports. */
    public static final int ACTION_SHARE = 9;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    /**
     * This stub gives an app package here, while ShareSDK's Platform gives a platform name such as
     * SinaWeibo.
     */
    public String getName() {
        return name;
    }
}
