package theme

/** A view drawn in the theme colour; [ThemeManager] holds the registered ones. */
interface ThemeColorable {
    fun setThemeColor(color: Int)
}
