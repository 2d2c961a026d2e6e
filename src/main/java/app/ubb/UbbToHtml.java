/*
 * Converts UBB bracket markup into HTML, all in the constructor, with getHtml returning the stored
 * string. convertTags applies a fixed chain of UbbTagRules replacements, each on the previous
 * result, then turns line ends into <br/>. The constructor next drops one leading break in comment
 * mode and finishes with UbbTagRules.cleanup. Unlike LiteUbbToHtml, user tags get an href, url
 * tags become <a> anchors, and emu and up are not converted. UbbParsedContent builds on this
 * class.
 */
package app.ubb;

public class UbbToHtml {

    private String html;

    public String getHtml() {
        return this.html;
    }

    public UbbToHtml(String ubb) {
        this(ubb, false);
    }

    public UbbToHtml(String ubbText, boolean isComment) {
        this.html = ubbText;
        // Null input becomes an empty string and returns before cleanup.
        if (this.html == null) {
            this.html = "";
            return;
        } else {
            convertTags(isComment);
            // Comment-mode align blocks start with <br/>, so one leading occurrence, 5 characters
            // long, is removed. For example, [align=left]x[/align] gives <br/><span>x</span>,
            // which is kept as <span>x</span>.
            if (isComment && this.html.startsWith("<br/>")) {
                this.html = this.html.substring(5);
            }
        }
        this.html = UbbTagRules.cleanup(this.html);
    }

    /**
     * Each call takes the previous output, so order matters where patterns overlap, as with
     * list=/list, url=/url and the two line-end rules.
     */
    private void convertTags(boolean isCommentMode) {
        this.html = UbbTagRules.replaceSimpleTag(this.html, "album", "<album>", "</album>");

        // Tag and tag both map to the lowercase <tag> element, just as Topic and topic both map to
        // <topic>.
        this.html = UbbTagRules.replaceSimpleTag(html, "Tag", "<tag>", "</tag>");

        this.html = UbbTagRules.replaceSimpleTag(html, "tag", "<tag>", "</tag>");

        this.html = UbbTagRules.replacePatternTag(html, "app(.*?)", "app", "<app $2>", "</app>");

        // The user value becomes an href, so [user=42]name[/user] gives <user
        // href="42">name</user>.
        this.html = UbbTagRules.replacePatternTag(this.html, "user=(.*?)", "user", "<user href=\"$2\">", "</user>");

        this.html = UbbTagRules.replacePatternTag(html, "topic(.*?)", "topic", "<topic $2>", "</topic>");

        this.html = UbbTagRules.replacePatternTag(html, "Topic(.*?)", "Topic", "<topic $2>", "</topic>");

        this.html = UbbTagRules.replacePatternTag(html, "storey(.*?)", "storey", "<storey $2>", "</storey>");

        this.html = UbbTagRules.replacePatternTag(html, "jump(.*?)", "jump", "<jump $2>", "</jump>");

        this.html = UbbTagRules.replacePatternTag(html, "video(.*?)", "video", "<video $2>", "</video>");

        // [u]...[/u]
        this.html = UbbTagRules.replaceSimpleTag(this.html, "u", "<u>", "</u>");

        // [i]...[/i]
        this.html = UbbTagRules.replaceSimpleTag(this.html, "i", "<i>", "</i>");

        // 转义列表
        this.html = UbbTagRules.replaceSimpleTag(this.html, "li", "<li>", "</li>");
        // The list=value form runs before the bare list pattern and becomes <ol>, while the bare
        // form becomes <ul>. The * is escaped because names are used as patterns.
        this.html = UbbTagRules.replaceSimpleTag(this.html, "list=(.*?)", "<ol>", "</ol>");
        this.html = UbbTagRules.replaceSimpleTag(this.html, "list(.*?)", "<ul>", "</ul>");
        this.html = UbbTagRules.replaceSimpleTag(this.html, "\\*", "<li>", "</li>");
        this.html = UbbTagRules.replaceSimpleTag(this.html, "ol", "<ol>", "</ol>");
        this.html = UbbTagRules.replaceSimpleTag(this.html, "ul", "<ul>", "</ul>");

        // [b]...[/b]
        this.html = UbbTagRules.replaceSimpleTag(this.html, "b", "<b>", "</b>");

        //  [h1]...[/h1] 到 [h6]...[/h6]
        this.html = UbbTagRules.replaceSimpleTag(this.html, "h1", "<h1>", "</h1>");
        this.html = UbbTagRules.replaceSimpleTag(this.html, "h2", "<h2>", "</h2>");
        this.html = UbbTagRules.replaceSimpleTag(this.html, "h3", "<h3>", "</h3>");
        this.html = UbbTagRules.replaceSimpleTag(this.html, "h4", "<h4>", "</h4>");
        this.html = UbbTagRules.replaceSimpleTag(this.html, "h5", "<h5>", "</h5>");
        this.html = UbbTagRules.replaceSimpleTag(this.html, "h6", "<h6>", "</h6>");

        // [s]...[/s]
        this.html = UbbTagRules.replaceSimpleTag(this.html, "s", "<s>", "</s>");

        // [tr]...[/tr]
        this.html = UbbTagRules.replacePatternTag(this.html, "tr(.*?)", "tr", "<tr>", "</tr>");

        // [td]...[/td]
        this.html = UbbTagRules.replacePatternTag(this.html, "td(.*?)", "td", "<td>", "</td>");

        // [table]...[/table] → <table>...</table>
        this.html = UbbTagRules.replacePatternTag(this.html, "table(.*?)", "table", "<table>", "</table>");

        // [align=center]...[/align]
        if (isCommentMode) {
            // In comment mode the align value is dropped and a <br/> is put in front, while the
            // other branch keeps the value as the p align attribute.
            this.html = UbbTagRules.replacePatternTag(this.html, "align=(.*?)", "align", "<br/><span>", "</span>");
        } else {
            this.html = UbbTagRules.replacePatternTag(this.html, "align=(.*?)", "align", "<p align=\"$2\">", "</p>");
        }

        // [url=xxx]...[/url] → <a href="xxx" target=_blank></a>
        this.html = UbbTagRules.replacePatternTag(this.html, "url=(.*?)", "url", "<a href=\"$2\" target=_blank>", "</a>");

        // [url]xxx[/url] → <a target=_blank></a>
        this.html = UbbTagRules.replacePatternTag(this.html, "url(.*?)", "url", "<a target=_blank>", "</a>");

        // [img]url[/img] → <img width=90%; height=auto; alt="" src="url"></img>
        this.html = UbbTagRules.replacePatternTag(this.html, "img", "img", "<img width=90%; height=auto; alt=\"\" src=\"", "\"></img>");

        // [img=,1000012]url[/img] → <img ...></img>
        this.html = UbbTagRules.replacePatternTag(this.html, "img=,(.+?)", "img", "<img width=90%; height=auto; alt=\"\" src=\"",
                "\"></img>");

        // [size=...]...[/size]
        this.html = UbbTagRules.replacePatternTag(this.html, "size=(.+?)", "size", "<span style=\"font-size:$2; color:black\">", "</span>");

        // [font=...]...[/font]
        this.html = UbbTagRules.replacePatternTag(this.html, "font=(.+?)", "font", "<font face=\"$2\" color=\"black\">", "</font>");

        // [color=...]...[/color]
        this.html = UbbTagRules.replacePatternTag(this.html, "color=(.+?)", "color", "<font color=\"$2\">", "</font>");

        // [email=xxx]xxx[/email] → <a href="mailto:xxx">xxx</a>
        this.html = UbbTagRules.replacePatternTag(html, "email=(.+?)", "email", "<a href=\"mailto:$2\">", "</a>");

        // [back=xxx]xxx[/back]
        this.html = UbbTagRules.replacePatternTag(this.html, "back=(.*?)", "back", "<span style=\"background-color:$2\">", "</span>");

        // 换行处理
        this.html = this.html.replaceAll("\\r?\\n", "<br/>");
        // This follows the \r?\n rule so that a CRLF yields one break. For example, a\r\nb\rc
        // becomes a<br/>b<br/>c.
        this.html = this.html.replaceAll("\\r", "<br/>");
    }
}
