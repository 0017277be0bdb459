/*
 * Shows a promotion's tip and, when it is present, the suit-scope text, setting hourText visible
 * or gone to match.
 */
package com.zalrimex.app.viewmodel.view

import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import com.azoya.cecsfn.R
import com.zalrimex.app.binding.CountdownBinding
import com.zalrimex.app.entity.PromotionModel
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.vmodel.BaseViewModel

class PromotionTopViewModel(private val promotion: PromotionModel) : BaseViewModel<BindingHolder<CountdownBinding>>() {
    val tip = ObservableField<String>()
    val suitScope = ObservableField<String>()

    override fun onViewBound(view: View?) {
        tip.set(promotion.tip)
        // An empty or null scope hides hourText but leaves suitScope holding whatever it held
        // before, so an earlier value is not cleared.
        if (!TextUtils.isEmpty(promotion.suit_scope)) {
            suitScope.set(promotion.suit_scope)
            viewInterface.binding.hourText.visibility = View.VISIBLE
        } else
            viewInterface.binding.hourText.visibility = View.GONE

    }

    override fun getItemLayoutId(): Int {
        return R.layout.view_addon_search_result_top
    }

}
