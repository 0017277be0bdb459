/*
 * Base activity for view-model screens that sets a light status bar right after the parent's
 * onCreate; subclasses may override initAppBarConfig and must implement onViewAttached.
 */
package io.pritatec.viewmodel.base.activity

import android.os.Bundle
import io.pritatec.utils.util.StatusBarUtils
import io.pritatec.vmodel.BaseViewModel
import io.pritatec.vmodel.ViewModelActivity

abstract class BaseVModelActivity<B : BaseViewModel<*>> : ViewModelActivity<B>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAppBarConfig()
    }

    open fun initAppBarConfig() {
        StatusBarUtils.setLightStatusBar(this)
    }

    abstract override fun onViewAttached(viewModel: B)
}
