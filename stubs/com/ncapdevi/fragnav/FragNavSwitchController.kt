// Stand-in for FragNav's FragNavSwitchController (com.ncapdevi:frag-nav, not served by a registry):
// told by UniqueTabHistoryStrategy which tab a back press returns to.
package com.ncapdevi.fragnav

interface FragNavSwitchController {
    fun switchTab(index: Int, transactionOptions: FragNavTransactionOptions?)
}
