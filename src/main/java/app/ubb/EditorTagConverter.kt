package app.ubb

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.span.ItemSpan
import app.span.JumpSpan
import app.span.StoreySpan
import app.span.TagSpan
import app.span.UserSpan
import com.chinalwb.are.RichTextView
import com.chinalwb.are.model.GameItem
import com.chinalwb.are.model.JumpItem
import com.chinalwb.are.model.LinkItem
import com.chinalwb.are.model.SubjectItem
import com.chinalwb.are.model.TagItem
import com.chinalwb.are.model.TopicCommentItem
import com.chinalwb.are.model.TopicItem
import com.chinalwb.are.model.UserItem
import com.chinalwb.are.model.VideoItem
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import span.AtSpanInfo

/**
 * Lays out UBB content in a view. The UBB becomes HTML (UbbToHtml), and each top-level node goes
 * to the hook its tag names: a game card, an album card, an image, a hidden area, a video, a jump,
 * a link, a tag, a floor (storey), a topic, a user; text and styling tags go to renderTextNode.
 *
 * The hooks' defaults write into a TextView target: text with its styles, and the items as the
 * editor's spans (clickable in a RichTextView). Subclasses lay the items out their own way.
 */
abstract class EditorTagConverter<T : View>(protected val view: T) {

    val context: Context
        get() = view.context

    /** The plain text of the content last laid out. */
    var allContent: CharSequence = ""
        private set

    /** The UBB last laid out. */
    var parsedUBBContent: String = ""
        private set

    private var parsedContent: UbbParsedContent? = null

    /** The node whose hook runs now. */
    protected var currentNode: Node? = null
        private set

    private var tagCount = 0

    fun getTextContent(): String = parsedContent?.text ?: ""

    /** The content's image addresses; null before any content was laid out. */
    fun getImageList(): List<String>? = parsedContent?.imageUrls

    /** Clears the view and lays out [ubbContent]. */
    open fun resetContent(ubbContent: String?) {
        parsedUBBContent = ubbContent ?: ""
        val content = UbbParsedContent(context, parsedUBBContent)
        parsedContent = content
        allContent = content.text
        tagCount = 0
        when (val target: View = view) {
            is TextView -> target.text = ""
            is ViewGroup -> target.removeAllViews()
        }
        content.root?.childNodes()?.toList()?.forEach { renderNode(view, it) }
    }

    /** The editor's entry: lays out [ubb] in it. */
    open fun setUbbText(ubb: String) {
        resetContent(ubb)
    }

    /** Hands [node] to the hook its tag names. */
    fun renderNode(target: T?, node: Node) {
        val outer = currentNode
        currentNode = node
        val element = node as? Element
        val text = element?.text().orEmpty()
        when (node.nodeName()) {
            "img" -> renderImage(target, node.attr("src"))
            "hide" -> renderHiddenArea(target)
            "app" -> renderAppCard(target, idPart(text), namePart(text), node.attr("platform").toIntOrNull() ?: 0)
            "album" -> renderAlbumCard(target, idPart(text), namePart(text))
            "video" -> renderHtmlBlock(target, decodeTwice(node.attr("url")), decodeTwice(node.attr("code")))
            "a" -> renderReferenceLink(target, text, node.attr("href"))
            "jump" -> renderJumpLink(target, longAttr(node, "jumptype"), longAttr(node, "id"), text)
            "storey" -> renderCommentLink(target, longAttr(node, "id"), longAttr(node, "number"), text)
            "topic" -> renderTopicReference(target, longAttr(node, "id"), node.attr("emotion"), text)
            "user" -> renderUserMention(target, longAttr(node, "href"), text)
            "tag" -> renderTag(target, text)
            else -> renderTextNode(target, node.nodeName())
        }
        currentNode = outer
    }

    /** Text, line breaks and styling tags ([childNodeName] is the node's tag, "#text" for text). */
    open fun renderTextNode(contentView: T?, childNodeName: String?) {
        val target = contentView as? TextView ?: return
        when (val node = currentNode) {
            is TextNode -> append(target, node.wholeText)
            is Element -> renderStyled(contentView, target, node)
        }
    }

    open fun renderAppCard(contentView: T?, gameId: Long, gameName: String?, platform: Int) {
        appendItem(contentView, gameName, GameItem(gameId, gameName, platform)) { ItemSpan(it) }
    }

    open fun renderHiddenArea(contentView: T?) {}

    open fun renderImage(contentView: T?, src: String?) {}

    open fun renderJumpLink(contentView: T?, jumpType: Long, jumpId: Long, title: String?) {
        appendItem(contentView, title, JumpItem(jumpId, jumpType.toInt(), title)) { JumpSpan(it) }
    }

    open fun renderReferenceLink(contentView: T?, title: String?, link: String?) {
        appendItem(contentView, title ?: link, LinkItem(title, link)) { ItemSpan(it) }
    }

    open fun renderAlbumCard(contentView: T?, subjectionId: Long, subjectionName: String?) {
        appendItem(contentView, subjectionName, SubjectItem(subjectionId, subjectionName)) { ItemSpan(it) }
    }

    open fun renderTag(contentView: T?, tagName: String?) {
        appendItem(contentView, tagName, TagItem(tagCount++, tagName.orEmpty())) { TagSpan(it) }
    }

    /** A value shown as it is. */
    open fun renderTagValue(contentView: T?, value: String?) {
        (contentView as? TextView)?.let { append(it, value.orEmpty()) }
    }

    /** A value shown as it is. */
    open fun renderUbbValue(contentView: T?, value: String?) {
        (contentView as? TextView)?.let { append(it, value.orEmpty()) }
    }

    open fun renderCommentLink(contentView: T?, commentId: Long, number: Long, title: String?) {
        appendItem(contentView, title, TopicCommentItem(commentId, number.toInt(), title)) { StoreySpan(it) }
    }

    open fun renderTopicReference(contentView: T?, topicId: Long, emotion: String?, title: String?) {
        appendItem(contentView, title, TopicItem(topicId, emotion, title)) { ItemSpan(it) }
    }

    open fun renderUserMention(contentView: T?, userId: Long, nickName: String?) {
        appendItem(contentView, nickName, UserItem(userId, nickName)) { UserSpan(it) }
    }

    /** A video: its page [url] and embed [code]. */
    open fun renderHtmlBlock(contentView: T?, url: String?, code: String?) {
        appendItem(contentView, url, VideoItem(url, code)) { ItemSpan(it) }
    }

    /**
     * Called after an image was put into [editable] at [start, end): keeps the image on a line of
     * its own.
     */
    protected open fun onImageInserted(editable: android.text.Editable, start: Int, end: Int) {
        editable.insert(end, "\n")
        if (start > 0 && editable[start - 1] != '\n') {
            editable.insert(start, "\n")
        }
    }

    private fun renderStyled(contentView: T, target: TextView, element: Element) {
        val name = element.nodeName().lowercase()
        if (name == "br") {
            append(target, "\n")
            return
        }
        if (name == "li") append(target, "• ")
        val start = target.length()
        element.childNodes().toList().forEach { renderNode(contentView, it) }
        styleOf(element)?.let { setSpan(target, it, start) }
        if (name == "li" || name == "p" || name == "tr" || name.matches(Regex("h[1-6]"))) {
            if (target.length() > 0 && target.text.last() != '\n') append(target, "\n")
        }
    }

    private fun styleOf(element: Element): Any? = when (val name = element.nodeName().lowercase()) {
        "b", "strong" -> StyleSpan(Typeface.BOLD)
        "i", "em" -> StyleSpan(Typeface.ITALIC)
        "u" -> UnderlineSpan()
        "s", "strike", "del" -> StrikethroughSpan()
        "font" -> parseColor(element.attr("color"))?.let { ForegroundColorSpan(it) }
        "span" -> spanStyle(element.attr("style"))
        "p" -> when (element.attr("align").lowercase()) {
            "center" -> AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER)
            "right" -> AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE)
            else -> null
        }
        else -> if (name.matches(Regex("h[1-6]"))) RelativeSizeSpan(1.6f - name[1].digitToInt() * 0.1f) else null
    }

    /** font-size (px) and background-color of a style attribute; the UBB's fixed black is left out. */
    private fun spanStyle(style: String): Any? {
        val values = style.split(';').mapNotNull {
            val parts = it.split(':', limit = 2)
            if (parts.size == 2) parts[0].trim().lowercase() to parts[1].trim() else null
        }.toMap()
        values["background-color"]?.let { parseColor(it) }?.let { return BackgroundColorSpan(it) }
        return values["font-size"]?.filter { it.isDigit() }?.toIntOrNull()?.let { AbsoluteSizeSpan(it, true) }
    }

    private fun parseColor(color: String): Int? = try {
        Color.parseColor(color.trim())
    } catch (e: IllegalArgumentException) {
        null
    }

    /** Writes [label] as an item: the editor's span for it, and a click to the view's span listener. */
    private fun appendItem(contentView: T?, label: String?, item: AtSpanInfo, span: (AtSpanInfo) -> Any) {
        val target = contentView as? TextView ?: return
        val start = target.length()
        append(target, label?.takeIf { it.isNotEmpty() } ?: " ")
        setSpan(target, span(item), start)
        if (target is RichTextView) {
            setSpan(target, object : ClickableSpan() {
                override fun onClick(widget: View) {
                    target.getOnSpanClickListener()?.onSpanClick(item)
                }
            }, start)
        }
    }

    private fun append(target: TextView, text: CharSequence) {
        if (target is EditText) {
            target.editableText.append(text)
        } else {
            target.setText(SpannableStringBuilder(target.text).append(text), TextView.BufferType.SPANNABLE)
        }
    }

    private fun setSpan(target: TextView, span: Any, start: Int) {
        if (start >= target.length()) return
        if (target is EditText) {
            target.editableText.setSpan(span, start, target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            val text = SpannableStringBuilder(target.text)
            text.setSpan(span, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            target.setText(text, TextView.BufferType.SPANNABLE)
        }
    }

    private fun longAttr(node: Node, key: String): Long = node.attr(key).trim('"', '\'').toLongOrNull() ?: 0L

    /** "12_Name" (how games and albums are written) gives 12. */
    private fun idPart(text: String): Long = text.substringBefore('_').trim().toLongOrNull() ?: 0L

    private fun namePart(text: String): String = text.substringAfter('_', text)

    /** Video addresses are written encoded twice. */
    private fun decodeTwice(value: String): String = Uri.decode(Uri.decode(value))
}
