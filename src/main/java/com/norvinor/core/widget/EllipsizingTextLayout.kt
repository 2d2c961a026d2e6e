/*
 * Wraps text to a fixed pixel width by inserting explicit line breaks wherever the measured run
 * would overflow, and builds a StaticLayout over the wrapped result. A CharacterStyle span that
 * straddles a break point is kept whole up to its end. updateText must run first: it caches the
 * source, width and a paint probe, skips the work when none of them changed, and stores the
 * wrapped text and layout. ellipsize then reads that layout to cut the wrapped text at a line
 * limit and append a marker, trimming the last kept line so that line and marker fit the width.
 */
package com.norvinor.core.widget

import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.CharacterStyle

/**
 * 文字排版
 */
class EllipsizingTextLayout {

    /**
     * Text from the last updateText call that was not skipped; the next call compares against it
     * to decide whether to skip re-wrapping.
     */
    private var source: CharSequence? = null

    /**
     * Width of the sample string "unit" under the paint used last; a different value forces a
     * re-wrap even when the text and width match.
     */
    private var unitWidth = 0f

    /**
     * 文字区域宽度
     */
    private var lineWidth = 0

    /**
     * 排版后的文字
     */
    private var layoutText: CharSequence? = null

    private var staticLayout: StaticLayout? = null

    private var lineIndex = 0

    /**
     * The layout gets the same width used for wrapping, so the inserted breaks normally decide the
     * lines; it may still break further where a kept span runs past the width.
     */
    private fun buildStaticLayout(textPaint: TextPaint) {
        staticLayout = StaticLayout(layoutText,
            textPaint,
            lineWidth,
            Layout.Alignment.ALIGN_NORMAL,
            1.0f,
            0.0f,
            true)
    }

    /**
     * 已排版文字省略截取
     *
     * @param maxLines 最大行数
     * @param ellipsize 截取省略的文字
     * @param textPaint 文字画笔
     */
    fun ellipsize(maxLines: Int, ellipsize: CharSequence?, textPaint: TextPaint?): CharSequence {
        if (layoutText == null || ellipsize == null) {
            return layoutText ?: ""
        }
        if (ellipsize.length == 0) {
            return layoutText!!
        }
        if (textPaint == null) {
            return layoutText!!
        }
        if (staticLayout == null) {
            return layoutText!!
        }
        // Integer.MAX_VALUE is treated as no limit.
        if (maxLines < 1 || maxLines == java.lang.Integer.MAX_VALUE) {
            return layoutText!!
        }
        if (getLineCount() <= maxLines) {
            return layoutText!!
        }
        val text = layoutText!!
        // Offset where the last allowed line begins; for example, maxLines 3 reads line index 2.
        val lineStart = staticLayout!!.getLineStart(maxLines - 1)
        var position = text.subSequence(lineStart, text.length)
        // Only the part of that line before its first newline is measured and kept.
        val index = position.toString().indexOf("\n")
        if (index > -1) {
            position = text.subSequence(lineStart, lineStart + index)
        }
        val currentWidth = textPaint.measureText(position.toString())
        // The last allowed line is only a newline, so the marker goes straight after the earlier
        // lines.
        if (position.isEmpty()) {
            return SpannableStringBuilder().append(text.subSequence(0,
                lineStart)).append(ellipsize)
        }
        val ellipsizeWidth = textPaint.measureText(ellipsize.toString())
        if (currentWidth + ellipsizeWidth > lineWidth) {
            // Keeps a share of characters in proportion to the room left, assuming even character
            // widths. For example, 20 characters measuring 200 px, a lineWidth of 180 and a 30 px
            // marker keep floor(20 × 150 / 200) = 15.
            val wordCount = Math.floor((position.length * (lineWidth - ellipsizeWidth)).toDouble() / currentWidth)
                .toInt()
            // If the marker is wider than the line, the count is negative, subSequence throws, and
            // the whole line is kept.
            try {
                position = position.subSequence(0, wordCount)
            }
            catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
        return SpannableStringBuilder().append(text.subSequence(0,
            lineStart + position.length)).append(ellipsize)
    }

    fun getLineCount() = staticLayout?.lineCount ?: 0

    /**
     * 文字重排
     *
     * @param text 指定文字
     * @param textPaint 文字画笔
     * @param textAreaWidth 文字区域宽度
     */
    fun updateText(text: CharSequence?, textPaint: TextPaint, textAreaWidth: Int) {
        // The probe width shows whether the paint's measuring changed between calls.
        val check = textPaint.measureText("unit")
        if ((text == source && lineWidth == textAreaWidth) && unitWidth == check) {
            return
        }
        // Passing back the already wrapped text returns at once, so it is not wrapped a second
        // time.
        if (layoutText == text) {
            return
        }
        source = text
        lineWidth = textAreaWidth
        unitWidth = check
        lineIndex = -1
        layoutText = null
        staticLayout = null
        val spannableStringBuilder = SpannableStringBuilder()
        source?.also { textCache ->
            if (textCache.isEmpty() || lineWidth <= textPaint.textSize) {
                layoutText = spannableStringBuilder
                buildStaticLayout(textPaint)
                return
            }
            val textCached = SpannableStringBuilder(textCache)
            var lastLinePassedWidth = 0
            var matchStartIndex = 0
            var endPoint = 0
            val textLength = textCached.length
            var characterIndex = 0
            // Walks one character at a time, measuring from matchStartIndex (the start of the
            // current line) through the current character. With 30 px characters, lineWidth 100
            // and "abcdef": at index 3 the run "abcd" measures 120, so "abc\n" is appended and the
            // line restarts at 3. At the last index "def" measures 90 and is appended, giving
            // "abc\ndef".
            while (characterIndex < textLength) {
                val c = characterIndex + 1
                val charsWidthCheck = textPaint.measureText(textCached, matchStartIndex, c)
                // A source newline ends the line as it is, copied together with its newline.
                if (textCached.substring(characterIndex, c) == "\n") {
                    spannableStringBuilder.append(textCached.subSequence(lastLinePassedWidth, c))
                    matchStartIndex = c
                    lastLinePassedWidth = c
                }
                else {
                    if (charsWidthCheck > lineWidth) {
                        // a span at the break point is kept whole on this line
                        for (span in textCached.getSpans(characterIndex - 1,
                            characterIndex,
                            CharacterStyle::class.java)) {
                            if (span != null) {
                                endPoint = textCached.getSpanEnd(span)
                            }
                            break
                        }
                        // If a span covering the previous character ends past this one, the line
                        // is extended to the span's end so the span is not split; otherwise the
                        // break goes before the overflowing character.
                        if (endPoint > characterIndex) {
                            spannableStringBuilder.append(textCached.subSequence(lastLinePassedWidth,
                                endPoint))
                            if (endPoint < textLength) {
                                spannableStringBuilder.append("\n")
                            }
                            lastLinePassedWidth = endPoint
                        }
                        else {
                            spannableStringBuilder.append(textCached.subSequence(lastLinePassedWidth,
                                characterIndex)).append("\n")
                            lastLinePassedWidth = characterIndex
                            // When the overflowing character is the last one, it is appended on
                            // the new line here, because the loop ends without reaching the
                            // last-character branch.
                            if (c == textLength) {
                                spannableStringBuilder.append(textCached.subSequence(characterIndex, c))
                            }
                        }
                        matchStartIndex = maxOf(characterIndex, lastLinePassedWidth)
                    }
                    else if (characterIndex == textCached.length - 1) {
                        // Reached at the last character without an overflow: appends what remains
                        // of the current line.
                        if (lastLinePassedWidth > matchStartIndex) {
                            spannableStringBuilder.append(textCached.subSequence(lastLinePassedWidth,
                                c))
                        }
                        else {
                            spannableStringBuilder.append(textCached.subSequence(matchStartIndex, c))
                        }
                    }
                }
                // Jumping to matchStartIndex skips characters already copied as part of a kept
                // span.
                characterIndex = maxOf(c, matchStartIndex)
            }
            layoutText = spannableStringBuilder
            buildStaticLayout(textPaint)
        } ?: run {
            layoutText = spannableStringBuilder
            buildStaticLayout(textPaint)
        }
    }

    companion object {}
}
