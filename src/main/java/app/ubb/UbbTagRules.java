package app.ubb;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Regex rules that turn UBB tags ([b]..[/b], [url=x]..[/url]) into HTML, and back to text.
 * Tag names match regardless of case.
 */
public final class UbbTagRules {

    private static final Pattern HTML_TAG = Pattern.compile("<[^>]+>");
    private static final Pattern BREAK_RUN = Pattern.compile("(<br/>){3,}");

    private UbbTagRules() {
    }

    /**
     * [tag]text[/tag] becomes start + text + end. tag is a regex (e.g. "\\*").
     */
    public static String replaceSimpleTag(String text, String tag, String start, String end) {
        return replacePatternTag(text, tag, tag, start, end);
    }

    /**
     * Replaces each "[" + startPattern + "]" with start and each "[/" + endTag + "]" with end.
     * In start, $1 is the whole opening tag and $2 the first group of startPattern, e.g.
     * startPattern "url=(.*?)" with start "<a href=\"$2\">".
     */
    public static String replacePatternTag(String text, String startPattern, String endTag, String start, String end) {
        if (text == null || text.isEmpty()) return text;
        String result = Pattern.compile("(\\[" + startPattern + "\\])", Pattern.CASE_INSENSITIVE)
                .matcher(text).replaceAll(start);
        return Pattern.compile("\\[/" + endTag + "\\]", Pattern.CASE_INSENSITIVE)
                .matcher(result).replaceAll(Matcher.quoteReplacement(end));
    }

    /**
     * Final pass over converted HTML: long runs of line breaks shrink to one blank line, and the
     * ends are trimmed.
     */
    public static String cleanup(String html) {
        if (html == null) return "";
        return BREAK_RUN.matcher(html).replaceAll("<br/><br/>").trim();
    }

    /**
     * The text with every HTML tag removed.
     */
    public static String withoutHtml(String html) {
        if (html == null) return "";
        return HTML_TAG.matcher(html).replaceAll("");
    }
}
