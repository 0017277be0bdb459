/*
 * Hosts the screen for adding or changing an identity card. start packs a page type and an
 * optional card into the launching Intent, and createViewModel reads both back to build the
 * IdentityCardAuthViewModel. Results from screens launched from here are passed on to that view
 * model.
 */
package com.zalrimex.app.view.activity

import android.content.Context
import android.content.Intent
import com.zalrimex.app.entity.IdentityCardModel
import com.zalrimex.app.page.IdentityCardAuthViewModel
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity

class AddModifyIdentityCardActivity : BaseSensorsDataVModelActivity<IdentityCardAuthViewModel>() {

    companion object {
        fun start(context: Context, pageType: String, model: IdentityCardModel?) {
            context.startActivity(Intent(context, AddModifyIdentityCardActivity::class.java).apply {
                putExtra("pageType", pageType)
                putExtra("data", model)
            })
        }
    }

    private var pageType: String = ""
    private var identityCard: IdentityCardModel? = null

    override fun getSensorsDataPageId(): Int = 0

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // super handles the result first, then the view model gets the same request code, result
        // code and data.
        viewModel.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onViewAttached(viewModel: IdentityCardAuthViewModel?) {

    }

    override fun createViewModel(): IdentityCardAuthViewModel {
        // The string template turns a missing extra into the text "null", so pageType is never a
        // null String.
        pageType = "${intent.getStringExtra("pageType")}"
        identityCard = intent.getParcelableExtra("data")
        return IdentityCardAuthViewModel(pageType, identityCard)
    }
}
