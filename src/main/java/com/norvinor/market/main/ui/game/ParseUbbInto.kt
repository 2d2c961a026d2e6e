/*
 * Turns UBB markup into HTML and parses it with Jsoup. It then walks the body through
 * appendParsedHtml into a span builder, on IO when called from parseUbb, and sets the result on
 * Main before calling refreshLines.
 */
package com.norvinor.market.main.ui.game

import android.text.SpannableStringBuilder
import com.norvinor.core.widget.MaxLineTextView
import org.jsoup.Jsoup
import app.ubb.LiteUbbToHtml
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AppDetailTabInfoFragment.parseUbbInto(yelp: String, infoView: com.norvinor.core.widget.MaxLineTextView) {
    val element = Jsoup.parse(LiteUbbToHtml(yelp).html).body()
    val spannableStringBuilder = android.text.SpannableStringBuilder()
    appendParsedHtml(infoView.context, spannableStringBuilder, element, false)
    withContext(Dispatchers.Main) {
        infoView.text = spannableStringBuilder
        infoView.refreshLines()
    }
}
