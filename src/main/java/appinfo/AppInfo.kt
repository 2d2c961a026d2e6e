package appinfo

/**
 * The app's own name as its key-value store knows it: the data file that unnamed settings go to
 * (the first name PreferenceKeys registers).
 */
object AppInfo {

    @JvmStatic
    fun getName(): String = "aiwu.pre"
}
