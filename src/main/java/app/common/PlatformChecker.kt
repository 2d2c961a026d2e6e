package app.common

object PlatformChecker {

    /**
     * The platforms this client downloads and runs: 1 apps, 2 ported games, 99 shared
     * resources, 100 cloud archives, 101 emulators. Rows of any other platform are skipped.
     */
    object PlatformSupport {
        private val platforms = listOf(1, 2, 99, 100, 101)

        @JvmStatic
        fun allPlatforms(): List<Int> = platforms

        @JvmStatic
        fun isSupported(platform: Int): Boolean = platform in platforms
    }
}
