/*
 * Serves as the base for search result pages. It holds the trimmed search key and the session,
 * which come from arguments on restore or from the host through setSearchParams. On resume it
 * calls the subclass's refreshData when the key differs from the one saved at the last pause.
 */
package com.norvinor.market.main.ui.search

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.fragment.BaseFragment

abstract class SearchResultTabAbstractFragment<VM : BaseViewModel, VB : ViewBinding> : BaseFragment<VM, VB>() {

    protected var searchKey = ""
        private set

    protected var sessionId = 0
        private set

    protected var sessionName: String? = ""
        private set

    /**
     * This starts empty, so a page whose key is still empty does not refresh on its first resume.
     */
    private var lastSearchKey = ""

    override fun onRestoreState(savedInstanceState: Bundle?) {
        val arguments = arguments
        setSearchParams(
            arguments?.getString(BUNDLE_KEY, "") ?: "",
            arguments?.getInt(SESSION_ID) ?: 0,
            arguments?.getString(BUNDLE_SESSION_NAME, "") ?: ""
        )

    }

    fun setSearchParams(searchKey: String, sessionId: Int, sessionName: String?) {
        // The key is trimmed, so changes made only of surrounding whitespace never trigger a
        // refresh on resume.
        this.searchKey = searchKey.trim()
        this.sessionId = sessionId
        this.sessionName = sessionName
    }
    abstract fun refreshData()

    override fun onPause() {
        super.onPause()
        lastSearchKey = searchKey
    }

    override fun onResume() {
        super.onResume()
        if (searchKey != lastSearchKey) {
            refreshData()
        }
    }

    companion object {
        const val BUNDLE_KEY = "KEY"
        const val SESSION_ID = "SESSION_ID"
        const val BUNDLE_SESSION_NAME = "SESSION_NAME"
    }

}
