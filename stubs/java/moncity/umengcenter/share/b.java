// Stand-in for the share service's share data (the share service is not rebuilt).
package moncity.umengcenter.share;

import moncity.umengcenter.share.engine.d;

public class b {
    String title, content, imageUrl, link;
    d poster;

    public void b(String title) {
        this.title = title;
    }

    public void c(String content) {
        this.content = content;
    }

    public void e(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void d(String link) {
        this.link = link;
    }

    public void a(d poster) {
        this.poster = poster;
    }
}
