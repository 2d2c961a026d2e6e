/*
 * Shows a bottom popup with a title and a body text, where the body can optionally be UBB markup
 * turned into clickable links. Callers go through show(), whose block calls setTitle() and
 * setContent() before the popup is built, because onCreate() only copies those fields into the
 * views once. For UBB content, onCreate() first shows the raw text, then parseUbb() builds a
 * SpannableStringBuilder on the IO dispatcher by walking the Jsoup tree with appendNode(), and
 * finally replaces the text on the main thread. PopupDragCallback is attached as the popup
 * callback and adjusts the top padding during drags.
 */
package com.norvinor.market.main.ui

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.ubb.LiteUbbToHtml
import app.ubb.UbbTagRules
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.getStatusBarHeight
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.DialogBottomTextBinding
import com.norvinor.market.ui.activity.WebActivity
import com.norvinor.market.util.JumpTypeUtil
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.XPopup
import org.jsoup.Jsoup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.lxj.xpopup.interfaces.XPopupCallback
import org.jsoup.nodes.Node

class BottomTextDialog(context: Context) : BottomPopupView(context) {

    companion object {
        /**
         * The block runs before the popup is built, so title and content are already set when onCreate()
         * binds the views.
         */
        fun show(context: Context, block: BottomTextDialog.() -> Unit) {
            // The dialog is created before the builder so that show() can attach that same
            // instance's mCallback to it.
            val dialog = BottomTextDialog(context)
            block(dialog)
            XPopup.Builder(context)
                .isViewMode(true).setPopupCallback(dialog.mCallback)
                .asCustom(dialog)
                .show()
        }
    }

    /**
     * Lazy, so the callback is first built when show() reads it for setPopupCallback.
     */
    private val mCallback by lazy {
        PopupDragCallback(this, context)
    }

    private var title: CharSequence? = null
    private var content: CharSequence? = null
    /**
     * Chosen by setContent(); when false, content is shown exactly as given.
     */
    private var contentParsedByUbb: Boolean = false
    override fun onCreate() {
        super.onCreate()
        DialogBottomTextBinding.bind(popupImplView).apply {
            closeView.setOnClickListener { dismiss() }
            titleView.text = title
            // The raw content is set first, so UBB source stays visible until parseUbb() replaces
            // it.
            contentView.text = content
            if (contentParsedByUbb) {
                lifecycleScope.launch(Dispatchers.Main) {
                    // A null content becomes an empty string, so parsing always gets a non-null
                    // input.
                    parseUbb(contentView, content?.toString().orEmpty())
                }
            }
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_bottom_text

    private class PopupDragCallback(
        private val dialog: BottomTextDialog,
        private val context: Context
    ) : XPopupCallback {

        override fun onCreated(popupView: BasePopupView?) {
        }

        override fun onBackPressed(popupView: BasePopupView?): Boolean {
            return false
        }

        override fun beforeShow(popupView: BasePopupView?) {
        }

        // While dragging, keeps the content clear of the status bar
        override fun onDrag(
            popupView: BasePopupView?,
            value: Int,
            percent: Float,
            upOrLeft: Boolean
        ) {
            // The visible height is the container height minus its scroll offset. It is clamped at
            // 0 so a scroll past the height cannot make the padding larger than the status bar
            // height.
            var scrollH: Int = dialog.bottomPopupContainer.height - dialog.bottomPopupContainer.scrollY
            val statusBarHeight: Int = context.getStatusBarHeight()
            if (scrollH < 0) {
                scrollH = 0
            }
            // The padding is the larger of the dp_15 dimension and the part of the status bar the
            // content would cover. For example, with a 60 px status bar, dp_15 at 30 px and a
            // visible height of 20 px, 60 - 20 = 40 beats 30, so the padding is 40. At a visible
            // height of 50, 10 loses to 30, so it stays 30.
            var topPadding = getDimensionSize(R.dimen.dp_15)
            if (scrollH < statusBarHeight) {
                val _padding = statusBarHeight - scrollH
                if (_padding > topPadding) {
                    topPadding = _padding
                }
            }
            dialog.popupImplView.setPadding(0, topPadding, 0, 0)
        }

        override fun beforeDismiss(popupView: BasePopupView?) {
        }

        override fun onShow(popupView: BasePopupView?) {
        }

        override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {
        }

        override fun onClickOutside(popupView: BasePopupView?) {
        }

        override fun onDismiss(popupView: BasePopupView?) {
        }

    }

    /**
     * Only stores values, so it must be called before onCreate() runs, as show() does through its
     * block.
     */
    fun setContent(content: CharSequence, isParsedByUBB: Boolean = false) {
        this.content = content
        this.contentParsedByUbb = isParsedByUBB
    }

    fun setTitle(title: CharSequence) {
        this.title = title
    }

    private class ColoredClickSpan(
        private val listener: View.OnClickListener,
        private val color: Int
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            listener.onClick(widget)
        }

        /**
         * super sets the default link styling first; the color and underline are then overwritten,
         * so links use the given color with no underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = color
            ds.isUnderlineText = false
        }
    }

    private fun appendLinkSpan(
        builder: SpannableStringBuilder,
        text: String,
        textColor: Int,
        listener: View.OnClickListener
    ) {
        // The start is taken before appending, so the span covers exactly the new text. For
        // example, with length 5 and "abc", the span is 5..8. EXCLUSIVE_EXCLUSIVE keeps later
        // appends at either edge outside the span.
        val start = builder.length
        builder.append(text)
        builder.setSpan(
            ColoredClickSpan(listener, textColor),
            start,
            builder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }


    private suspend fun parseUbb(infoView: TextView, yelp: String) {
        // Conversion, HTML parsing and the tree walk run on the IO dispatcher. Only setting the
        // text and movement method switches back to Main.
        withContext(Dispatchers.IO) {
            // UBB 转 html
            val html = LiteUbbToHtml(yelp).getHtml()
            val soup = Jsoup.parse(html)

            val summary = soup.body()

            val parsedText = SpannableStringBuilder()
            val context = infoView.context
            appendNode(context, parsedText, summary, false)
            withContext(Dispatchers.Main) {
                infoView.text = parsedText
                // LinkMovementMethod is what lets the ClickableSpans added by appendLinkSpan
                // receive taps.
                infoView.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    private fun appendNode(
        context: Context,
        parsedText: SpannableStringBuilder,
        child: Node?,
        isBoldVal: Boolean
    ) {
        // The tree is walked depth-first through the first child (childNode(0)) and then the next
        // sibling (nextSibling()).
        if (child == null) return

        // The bold flag is passed down only through the first child. Siblings are always visited
        // with false.
        var newIsBold = isBoldVal
        val nodeName = child.nodeName()
        // Any node with children is never emitted itself: only its descendants are. So a non-empty
        // "p" adds no line break; only leaf "br" or "p" nodes become "\n".
        if (child.childNodeSize() > 0) {
            if (!newIsBold) newIsBold = "b" == nodeName
            appendNode(
                context,
                parsedText,
                child.childNode(0),
                newIsBold
            )
        } else {
            if (!"br".equals(nodeName) && !"p".equals(nodeName)) {
                val color = ContextCompat.getColor(context, R.color.colorPrimary)
                val parentE = child.parent()
                val parentNodeName =
                    parentE?.nodeName() ?: ""
                // The leaf's text is trimmed of leading and trailing characters at or below a
                // space and passed through UbbTagRules.withoutHtml. Each pair of backslashes is
                // then collapsed to one.
                val str1 = child.toString()
                val str = UbbTagRules.withoutHtml(
                    str1.trim { it <= ' ' }
                ).replace("\\\\", "\\")
                // The link type depends on the leaf's direct parent tag, so only text sitting
                // directly inside topic, user, app, emu, up or url becomes a link. Deeper text
                // falls through to plain text.
                when (parentNodeName) {
                    "topic" -> {
                        appendLinkSpan(
                            parsedText,
                            str,
                            color,
                            View.OnClickListener {
                                // The parent's "id" is read when the link is tapped. A missing or
                                // non-numeric id becomes 0L, passed here as the string "0".
                                JumpTypeUtil.jumpWithJumpId(
                                    context,
                                    34, null, null, null,
                                    ((parentE?.attr("id"))?.toLongOrNull() ?: 0L).toString()
                                )
                            })
                    }

                    "user" -> {
                        appendLinkSpan(
                            parsedText,
                            str,
                            color,
                            View.OnClickListener {
                                JumpTypeUtil.jumpWithJumpId(
                                    context,
                                    36, null, null, null,
                                    ((parentE?.attr("id"))?.toLongOrNull() ?: 0L).toString()
                                )
                            })
                    }

                    "app" -> {
                        appendLinkSpan(
                            parsedText,
                            str,
                            color,
                            View.OnClickListener {
                                // app, emu and up share the jumpByJumpId call with the numeric id
                                // (0L when unparsable) and differ only in the last argument: 1, 2
                                // or 99.
                                JumpTypeUtil.jumpByJumpId(
                                    context,
                                    (parentE?.attr("id"))?.toLongOrNull() ?: 0L,
                                    1
                                )
                            })
                    }

                    "emu" -> {
                        appendLinkSpan(
                            parsedText,
                            str,
                            color,
                            View.OnClickListener {
                                JumpTypeUtil.jumpByJumpId(
                                    context,
                                    (parentE?.attr("id"))?.toLongOrNull() ?: 0L,
                                    2
                                )
                            })
                    }

                    "up" -> {
                        appendLinkSpan(
                            parsedText,
                            str,
                            color,
                            View.OnClickListener {
                                JumpTypeUtil.jumpByJumpId(
                                    context,
                                    (parentE?.attr("id"))?.toLongOrNull() ?: 0L,
                                    99
                                )
                            })
                    }

                    "url" -> {
                        // For url the target comes from the parent's "id" attribute, read once
                        // while building, and is handed to WebActivity with an empty title.
                        val href = parentE?.attr("id")
                        appendLinkSpan(
                            parsedText,
                            str,
                            color,
                            View.OnClickListener {
                                val intent = Intent(context, WebActivity::class.java)
                                intent.putExtra("extra_title", "")
                                intent.putExtra("extra_url", href)
                                context.startActivity(intent)
                            }
                        )
                    }

                    else -> if (newIsBold) {
                        parsedText.append(str)
                    } else {
                        parsedText.append(str)
                    }
                }
            } else {
                parsedText.append("\n")
            }
        }
        // After a node and all its descendants are emitted, its next sibling is handled. Each
        // sibling adds one recursion level, so the walk covers the whole body in document order.
        val sibling = child.nextSibling()
        if (sibling != null) {
            appendNode(context, parsedText, sibling, false)
        }
    }
}
