/*
 * Fragment base that subscribes itself to its host's service callbacks while started, adding
 * itself in onStart and removing itself in onStop. Hosts that are not a ServiceBoundActivity are
 * skipped.
 */
package com.ralretix.sony.xperia.music.base

import androidx.databinding.ViewDataBinding
import com.elroren.musicplayer.core.service.ServiceCallbacks

abstract class ServiceBoundFragment<B : ViewDataBinding> : BindingFragment<B>(),
        ServiceCallbacks {

    override fun onStart() {
        super.onStart()
        val fragmentActivity = activity
        if (fragmentActivity is ServiceBoundActivity<*>) {
            fragmentActivity.addListener(this)
        }
    }

    override fun onStop() {
        super.onStop()
        (activity as? ServiceBoundActivity<*>)?.removeListener(this)
    }
}
