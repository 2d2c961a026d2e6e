/*
 * Renders list tags for Html: each opening li starts a new tab-indented bullet line, and each
 * closing ul adds a newline.
 */
package com.norvinor.market.bt.util

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader

class HtmlListTagHandler : Html.TagHandler {
    override fun handleTag(opening: Boolean, tag: String?, output: Editable?, xmlReader: XMLReader?) {
        if (tag == "ul" && !opening) output?.append("\n")
        if (tag == "li" && opening) output?.append("\n\t•")
    }
}
