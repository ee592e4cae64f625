package app.zalletix.a15673.center;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.b;

/**
 * Share platforms.
 */
public class SharePlatforms {
    /** The platforms to offer for the share data. */
    public static Platform[] forShare(b shareData) {
        return Platform.values();
    }
}
