// Stand-in for the share service's poster parameters (the share service is not rebuilt).
package moncity.umengcenter.share.engine;

public class d {
    public String caption;

    public void a(String caption) {
        this.caption = caption;
    }
}
