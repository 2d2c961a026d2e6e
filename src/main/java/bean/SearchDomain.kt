package bean

/** A row of the VIP price table: the level name and the amount it takes. */
data class SearchDomain(val name: String?, val price: String?)
