// Stand-in for the share service's platforms (the share service is not rebuilt).
package moncity.umengcenter.share;

public enum Platform {
    WEIXIN, WEIXIN_CIRCLE, QQ
}
