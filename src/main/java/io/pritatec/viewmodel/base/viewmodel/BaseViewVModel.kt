package io.pritatec.viewmodel.base.viewmodel

import android.content.Context
import androidx.databinding.ViewDataBinding
import io.pritatec.vmodel.BaseViewModel
import io.pritatec.vmodel.ViewVModel

/**
 * Description:Context绑定数据基类
 */
abstract class BaseViewVModel<T : ViewDataBinding, B : BaseViewModel<*>>(context: Context)
    : ViewVModel<T, B>(context)
