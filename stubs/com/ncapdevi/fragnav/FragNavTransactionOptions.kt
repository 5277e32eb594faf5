// Stand-in for FragNav's FragNavTransactionOptions (com.ncapdevi:frag-nav, not served by a registry):
// the custom animations and state-loss flag FragNavController applies to its transactions.
package com.ncapdevi.fragnav

import androidx.annotation.AnimRes

class FragNavTransactionOptions private constructor(
    @AnimRes val enterAnimation: Int,
    @AnimRes val exitAnimation: Int,
    @AnimRes val popEnterAnimation: Int,
    @AnimRes val popExitAnimation: Int,
    val allowStateLoss: Boolean
) {
    class Builder {
        private var animations = intArrayOf(0, 0, 0, 0)
        private var allowStateLoss = false

        fun customAnimations(
            @AnimRes enter: Int, @AnimRes exit: Int, @AnimRes popEnter: Int, @AnimRes popExit: Int
        ) = apply { animations = intArrayOf(enter, exit, popEnter, popExit) }

        fun allowStateLoss(allow: Boolean) = apply { allowStateLoss = allow }

        fun build() = FragNavTransactionOptions(
            animations[0], animations[1], animations[2], animations[3], allowStateLoss
        )
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
