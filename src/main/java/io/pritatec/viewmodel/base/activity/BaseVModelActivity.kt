package io.pritatec.viewmodel.base.activity

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import io.pritatec.utils.util.StatusBarUtils
import io.pritatec.vmodel.BaseViewModel
import io.pritatec.vmodel.ViewModelActivity

abstract class BaseVModelActivity<T : ViewDataBinding, B : BaseViewModel<*>> : ViewModelActivity<T, B>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate. Override initAppBarConfig to replace the default light status
        // bar.
        initAppBarConfig()
    }

    open fun initAppBarConfig() {
        StatusBarUtils.setLightStatusBar(this)
    }

    abstract override fun onViewAttached(binding: T)
}
