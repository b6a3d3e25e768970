package com.umeng.socialize.media;

/**
 * Stands in for the Umeng share SDK's web link to share: URL, title (b), description (a) and
 * thumbnail (a / setThumb). Holds them for {@link com.umeng.socialize.ShareAction}, which sends
 * nothing.
 */
public class UMWeb {

    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    /** Sets the title. */
    public void b(String title) {
        this.title = title;
    }

    /** Sets the description. */
    public void a(String description) {
        this.description = description;
    }

    /** Sets the thumbnail. */
    public void a(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
