package theme

import java.util.Collections
import java.util.WeakHashMap

/** Keeps the views that follow the theme colour while they are attached (weakly held). */
class ThemeManager private constructor() {

    private val colorables: MutableSet<ThemeColorable> =
        Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    fun register(colorable: ThemeColorable) {
        colorables.add(colorable)
    }

    fun unregister(colorable: ThemeColorable) {
        colorables.remove(colorable)
    }

    companion object {
        private val instance = ThemeManager()

        @JvmStatic
        fun getInstance(): ThemeManager = instance
    }
}
