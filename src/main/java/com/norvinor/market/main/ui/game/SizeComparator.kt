package com.norvinor.market.main.ui.game

import org.apache.tools.zip.ZipEntry

// Sorts zip entries by size, largest first
internal val sizeComparator = Comparator<ZipEntry> { o1, o2 ->
    o2.size.compareTo(o1.size)
}
