package config

/**
 * Search settings shared between the search pages. defaultSearchKey is the keyword the server
 * recommends as the search box's default (the first recommended keyword); blank until one loads.
 */
object SearchConfig {
    var defaultSearchKey: String = ""
}
