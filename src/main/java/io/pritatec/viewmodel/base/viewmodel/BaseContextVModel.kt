package io.pritatec.viewmodel.base.viewmodel

import android.content.Context
import androidx.databinding.ViewDataBinding
import io.pritatec.vmodel.BaseViewModel
import io.pritatec.vmodel.ContextVModel

/**
 * Context + DataBinding + BaseViewModel
 */
abstract class BaseContextVModel<T : ViewDataBinding, B : BaseViewModel<*>>(context: Context)
    : ContextVModel<T, B>(context)
