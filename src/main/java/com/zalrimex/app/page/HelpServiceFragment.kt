/*
 * Assembles a help and customer-service page from four parts on the AppBarLayoutModel base: a
 * header with a back button and a title item, an app bar holding an image slider, a help content
 * view model and a footer. The content view model reports its top-info images through a callback,
 * and the callback pushes them into the slider. Pulling to refresh asks the content view model to
 * request its data again.
 */
package com.zalrimex.app.page

import android.view.View
import android.view.ViewGroup

import com.azoya.cecsfn.R
import com.zalrimex.app.entity.Images
import com.zalrimex.app.viewmodel.view.HelpCustomerServiceViewModel
import com.zalrimex.app.viewmodel.view.HelpServiceFooterViewModel
import com.zalrimex.app.viewmodel.view.ImageSlideViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout

import io.pritatec.vmodel.view.ViewInterface
import io.pritatec.viewmodel.binding.PageBindingBase
import io.pritatec.viewmodel.common.AppBarLayoutModel
import io.pritatec.viewmodel.common.IncludeHeaderModel
import io.pritatec.viewmodel.common.TitleBarModel
import io.pritatec.vmodel.ViewPagerBinder

/**
 * 帮助客服
 */
class HelpServiceFragment : AppBarLayoutModel<ViewInterface<PageBindingBase>>() {

    /**
     * This field is lateinit and is set only in initAppBar. If the content callback delivers
     * images before initAppBar has run, reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var helpServiceTopInfoVModel: ImageSlideViewModel
    private lateinit var helpServiceTabVModel: HelpCustomerServiceViewModel

    override fun onViewBound(view: View?) {
    }

    /**
     * This extension is the target of the content view model's top-info callback. It hands each
     * loaded Images set to the slider.
     */
    private fun Images.onImagesLoaded() {
        helpServiceTopInfoVModel.bindImages(this)
    }

    private fun buildHeaderModel(): IncludeHeaderModel {
        return IncludeHeaderModel.HeaderBuilder()
            .addRightItem(TitleBarModel.NumberedTitleModel(
                    getString(R.string.help_and_customer_service)))
            .addLeftItem(TitleBarModel.BackButtonModel(viewInterface.activity))
            .setTitleVisible(false)
            .build()
    }

    /**
     * The base setup runs first, and only then is the slider created and bound into the app bar
     * container.
     */
    override fun initAppBar(parent: ViewGroup?) {
        super.initAppBar(parent)

        helpServiceTopInfoVModel = ImageSlideViewModel()
        ViewPagerBinder.bind(parent, this, helpServiceTopInfoVModel)
    }

    override fun initContent(parent: ViewGroup?) {
        super.initContent(parent)

        // This wires the content to the slider, so images that arrive from the help data request
        // go on to appear in the app bar.
        helpServiceTabVModel = HelpCustomerServiceViewModel().apply { setTopInfoCallback { it.onImagesLoaded() } }
        ViewPagerBinder.bind(parent, this, helpServiceTabVModel)
    }

    override fun initFooter(parent: ViewGroup?) {
        super.initFooter(parent)

        val viewModel = HelpServiceFooterViewModel()
        ViewPagerBinder.bind(parent, this, viewModel)
    }

    override fun initHeader(parent: ViewGroup?) {
        super.initHeader(parent)

        val headerModel = buildHeaderModel()
        ViewPagerBinder.bind(parent, this, headerModel)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        helpServiceTabVModel.requestHelpData()
        // The refresh indicator is finished right after the request is issued, without waiting for
        // its result.
        getSmartRefreshLayout().finishRefresh()
    }
}
