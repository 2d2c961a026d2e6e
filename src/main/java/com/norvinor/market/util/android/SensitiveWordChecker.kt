package com.norvinor.market.util.android

/**
 * Sensitive-word filter over a word tree (DFA). With [MATCH_TYPE_MIN] a match ends at the first
 * complete word, with [MATCH_TYPE_MAX] at the longest one.
 */
object SensitiveWordChecker {

    const val MATCH_TYPE_MIN = 1
    const val MATCH_TYPE_MAX = 2

    private class Node {
        val next = HashMap<Char, Node>()
        var end = false
    }

    private val root = Node()

    /** Adds words to the tree; blank words are skipped. */
    @JvmStatic
    fun addWords(words: Collection<String>) {
        synchronized(root) {
            for (word in words) {
                if (word.isBlank()) continue
                var node = root
                for (c in word) node = node.next.getOrPut(c) { Node() }
                node.end = true
            }
        }
    }

    /** Length of the word starting at [begin], or 0 when none starts there. */
    private fun matchLength(text: CharSequence, begin: Int, matchType: Int): Int {
        var node = root
        var found = 0
        var i = begin
        while (i < text.length) {
            node = node.next[text[i]] ?: break
            i++
            if (node.end) {
                found = i - begin
                if (matchType == MATCH_TYPE_MIN) break
            }
        }
        return found
    }

    @JvmStatic
    fun containsSensitiveWord(text: CharSequence?, matchType: Int): Boolean {
        text ?: return false
        synchronized(root) {
            for (i in text.indices) {
                if (matchLength(text, i, matchType) > 0) return true
            }
        }
        return false
    }

    /** Replaces every character of each sensitive word with [replaceChar]. */
    @JvmStatic
    fun replaceSensitiveWords(text: String, matchType: Int, replaceChar: String): String {
        val result = StringBuilder(text.length)
        synchronized(root) {
            var i = 0
            while (i < text.length) {
                val length = matchLength(text, i, matchType)
                if (length > 0) {
                    repeat(length) { result.append(replaceChar) }
                    i += length
                } else {
                    result.append(text[i])
                    i++
                }
            }
        }
        return result.toString()
    }
}
