/*
 * Converts UBB text to HTML with UbbToHtml, parses it with Jsoup and keeps the body element. From
 * that body it derives plain text and inner HTML, then strips app, album and img elements from
 * both. As a result getText and getCleanHtml leave out cards and images, while getHtml and getRoot
 * keep them. getImageUrls reads from the same parsed tree.
 */
package app.ubb;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class UbbParsedContent {

    private String text;
    private String cleanHtml;
    private final String html;
    private final Element root;

    public UbbParsedContent(Context context, String ubbText) {
        this(context, ubbText, false);
    }

    public UbbParsedContent(Context context, String ubbText, boolean isComment) {
        UbbToHtml ubbToHtml = new UbbToHtml(ubbText, isComment);
        this.html = ubbToHtml.getHtml();

        // 使用 HtmlParser 解析 HTML
        this.root = Jsoup.parse(this.html).body();
        if (root == null) {
            this.text = "";
            this.cleanHtml = "";
        } else {
            // text and cleanHtml start as the whole body, and the loops cut pieces out by string
            // replacement, so root still holds every element.
            text = root.text();
            cleanHtml = root.html();
            Elements appElements = this.root.select("app");
            if (appElements != null && appElements.size() > 0) {
                for (int i = 0; i < appElements.size(); i++) {
                    Element element = appElements.get(i);
                    if (element != null) {
                        text = text.replace(element.text(), "");
                        // Jsoup's toString gives the element's outer HTML in the same
                        // serialization that root.html() produced, which is what lets the match
                        // succeed.
                        cleanHtml = cleanHtml.replace(element.toString(), "");
                    }
                }
            }
            Elements albumElements = this.root.select("album");
            if (albumElements != null && albumElements.size() > 0) {
                for (int i = 0; i < albumElements.size(); i++) {
                    Element element = albumElements.get(i);
                    if (element != null) {
                        text = text.replace(element.text(), "");
                        cleanHtml = cleanHtml.replace(element.toString(), "");
                    }
                }
            }
            
            Elements imgElements = this.root.select("img");
            if(imgElements != null && imgElements.size() > 0) {
                for (int i = 0; i < imgElements.size(); i++) {
                    Element element = imgElements.get(i);
                    if (element != null) {
                        // An img has no text, so replacing an empty target with an empty string
                        // leaves text unchanged, and only cleanHtml loses the image.
                        text = text.replace(element.text(), "");
                        cleanHtml = cleanHtml.replace(element.toString(), "");
                    }
                }
            }
          }
    }

    public Element getRoot() {
        return this.root;
    }

    /**
     * Returns src values in document order, or an empty list if there are none. An img without src
     * adds "", since Jsoup's attr returns an empty string for a missing attribute.
     */
    public List<String> getImageUrls() {
        List<String> urls = new ArrayList<>();
        if (this.root == null) {
            return urls;
        }

        // 提取所有 img 的 src
        Elements imgElements = this.root.select("img");

        if(imgElements == null || imgElements.size() == 0) {
            return urls;
        }
        for (Element img : imgElements) {
            String src = img.attr("src");
            urls.add(src);
        }
        return urls;
    }

    public String getCleanHtml() {
        return this.cleanHtml;
    }

    public String getText() {
        return this.text;
    }

    public String getHtml() {
        return this.html;
    }
}
