/*
 * Base activity that inflates a data-binding layout as its content view in onCreate, then runs the
 * subclass hooks in a fixed order: initViews, then setUpObservers.
 */
package com.ralretix.sony.xperia.music.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BindingActivity<B : ViewDataBinding> : AppCompatActivity() {

    /**
     * Assigned in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    protected lateinit var binding: B

    abstract fun getLayoutId(): Int

    abstract fun initViews()

    abstract fun setUpObservers()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        initViews()
        setUpObservers()
    }
}
