/*
 * Stand-in for JShare's ShareParams: the web page a share carries, with its title, text and
 * image.
 */
package cn.jiguang.share.android.api;

public class ShareParams {
    private String title;
    private String text;
    private String url;
    private String imageUrl;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
