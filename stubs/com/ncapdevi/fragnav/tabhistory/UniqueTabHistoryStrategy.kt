// Stand-in for FragNav's UniqueTabHistoryStrategy (com.ncapdevi:frag-nav, not served by a registry):
// keeps each visited tab once, most recent last; a back press at a tab's root goes to the tab before.
package com.ncapdevi.fragnav.tabhistory

import com.ncapdevi.fragnav.FragNavSwitchController
import com.ncapdevi.fragnav.FragNavTransactionOptions

class UniqueTabHistoryStrategy(private val fragNavSwitchController: FragNavSwitchController) {
    private val tabHistory = LinkedHashSet<Int>()

    internal fun onTabSwitched(index: Int) {
        tabHistory.remove(index)
        tabHistory.add(index)
    }

    /** Leaves the current tab for the one visited before it; false when there is none. */
    internal fun popTab(transactionOptions: FragNavTransactionOptions?): Boolean {
        if (tabHistory.size < 2) return false
        tabHistory.remove(tabHistory.last())
        fragNavSwitchController.switchTab(tabHistory.last(), transactionOptions)
        return true
    }
}
