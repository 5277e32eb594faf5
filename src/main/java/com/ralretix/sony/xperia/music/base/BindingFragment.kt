/*
 * Base fragment that inflates a data-binding layout in onCreateView and runs observeViewModel
 * before initViews. It also offers helpers that act through the MainViewModel shared with the host
 * activity, such as toolbar visibility, and a short toast.
 */
package com.ralretix.sony.xperia.music.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.ralretix.sony.xperia.music.ui.main.MainViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

abstract class BindingFragment<B : ViewDataBinding> : Fragment() {

    protected lateinit var binding: B
    abstract fun getLayoutId(): Int
    abstract fun initViews()
    abstract fun observeViewModel()

    // Shared with the hosting activity.
    val mainViewModel by sharedViewModel<MainViewModel>()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Both hooks run after binding is assigned, so subclasses can use it in either one.
        observeViewModel()
        initViews()

        return binding.root
    }

    fun setToolbarVisible(visible: Boolean) {
        mainViewModel.toolbarVisible.value = visible
    }

    fun showToast(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
