package hint

import com.norvinor.market.main.ui.search.SearchClassType

/** A row of the search hint list: a search option ("search in <kind>") or a past keyword. */
class SearchDomain {
    /** The kind of search a search-option row switches to. */
    var searchJumpType: SearchClassType = SearchClassType.DEFAULT

    /** The text the row shows. */
    var title: String? = null

    /** The keyword searched when the row is picked. */
    var keyword: String = ""

    /** True for the search-option rows, which switch the kind of search. */
    var isSwitchType: Boolean = false
}
