// Stand-in for FragNav's FragNavController (com.ncapdevi:frag-nav, not served by a registry): one
// fragment stack per tab in a container of a FragmentManager, with only the members this app calls.
package com.ncapdevi.fragnav

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.ncapdevi.fragnav.tabhistory.UniqueTabHistoryStrategy

class FragNavController(private val fragmentManager: FragmentManager, @IdRes private val containerId: Int) {

    enum class TransactionType { PUSH, POP }

    interface TransactionListener {
        fun onTabTransaction(fragment: Fragment?, index: Int)
        fun onFragmentTransaction(fragment: Fragment?, transactionType: TransactionType)
    }

    /** The root fragment of each tab, in tab order. */
    var rootFragments: List<Fragment> = emptyList()
    var transactionListener: TransactionListener? = null
    /** DETACH (0) detaches the fragments that go out of sight; any other value hides them. */
    var fragmentHideStrategy = DETACH
    var defaultTransactionOptions: FragNavTransactionOptions? = null
    var navigationStrategy: UniqueTabHistoryStrategy? = null

    private var stacks: List<MutableList<Fragment>> = emptyList()
    private var currentStackIndex = 0

    private val currentFrag: Fragment?
        get() = stacks.getOrNull(currentStackIndex)?.lastOrNull()

    /** Starts every tab at its root fragment and shows tab [index]. */
    fun initialize(index: Int) {
        stacks = rootFragments.map { mutableListOf(it) }
        currentStackIndex = index
        commit(defaultTransactionOptions, true) { add(containerId, stacks[index].last()) }
        navigationStrategy?.onTabSwitched(index)
        transactionListener?.onTabTransaction(currentFrag, index)
    }

    /** Shows the top of tab [index]'s stack; every tab keeps its own stack. */
    fun switchTab(index: Int, transactionOptions: FragNavTransactionOptions? = defaultTransactionOptions) {
        if (index != currentStackIndex) {
            commit(transactionOptions, true) {
                currentFrag?.let { putAway(it) }
                bringBack(stacks[index].last())
            }
            currentStackIndex = index
        }
        navigationStrategy?.onTabSwitched(index)
        transactionListener?.onTabTransaction(currentFrag, index)
    }

    fun pushFragment(fragment: Fragment, transactionOptions: FragNavTransactionOptions? = defaultTransactionOptions) {
        val stack = stacks[currentStackIndex]
        commit(transactionOptions, true) {
            putAway(stack.last())
            add(containerId, fragment)
        }
        stack.add(fragment)
        transactionListener?.onFragmentTransaction(fragment, TransactionType.PUSH)
    }

    /**
     * Pops the current tab's top fragment. At the tab's root the navigation strategy may go back to
     * an earlier tab; false when nothing was popped.
     */
    fun popFragment(transactionOptions: FragNavTransactionOptions? = defaultTransactionOptions): Boolean {
        val stack = stacks.getOrNull(currentStackIndex) ?: return false
        if (stack.size < 2) return navigationStrategy?.popTab(transactionOptions) ?: false
        commit(transactionOptions, false) {
            remove(stack.removeAt(stack.lastIndex))
            bringBack(stack.last())
        }
        transactionListener?.onFragmentTransaction(currentFrag, TransactionType.POP)
        return true
    }

    private fun FragmentTransaction.putAway(fragment: Fragment) {
        if (fragmentHideStrategy == DETACH) detach(fragment) else hide(fragment)
    }

    private fun FragmentTransaction.bringBack(fragment: Fragment) {
        when {
            fragment.isDetached -> attach(fragment)
            fragment.isHidden -> show(fragment)
            !fragment.isAdded -> add(containerId, fragment)
        }
    }

    /** Pushes use the options' enter/exit animations; pops play the pop ones. */
    private fun commit(
        options: FragNavTransactionOptions?, pushing: Boolean, block: FragmentTransaction.() -> Unit
    ) {
        val transaction = fragmentManager.beginTransaction()
        if (options != null) {
            if (pushing) transaction.setCustomAnimations(
                options.enterAnimation, options.exitAnimation, options.popEnterAnimation, options.popExitAnimation
            ) else transaction.setCustomAnimations(options.popEnterAnimation, options.popExitAnimation)
        }
        transaction.block()
        if (options?.allowStateLoss == true) transaction.commitNowAllowingStateLoss() else transaction.commitNow()
    }

    companion object {
        const val TAB1 = 0
        const val TAB2 = 1
        const val TAB3 = 2
        const val TAB4 = 3
        const val TAB5 = 4
        const val DETACH = 0
    }
}
