/*
 * Sets process-wide defaults on SmartRefreshLayout: a header creator, a footer creator, and this
 * object as the initializer. Its initialize forwards each layout to whichever
 * SmartRefreshInitializer was stored last. setRefreshInitializer passes this object as both
 * creators, so layouts get ClassicsHeader and ClassicsFooter, while configure lets callers supply
 * other creators. The state lives in one field of a lazily built singleton, so each configure call
 * replaces what the previous one set.
 */
package io.pritatec.library.ui.helper

import android.content.Context
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer
import io.pritatec.library.ui.widget.refresh.SmartRefreshInitializer

class SmartRefreshHelper private constructor() : DefaultRefreshInitializer, DefaultRefreshFooterCreator, DefaultRefreshHeaderCreator {

    companion object {
        @JvmStatic
        val INSTANCE: SmartRefreshHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SmartRefreshHelper() }
    }

    /**
     * Null turns initialize into a no-op; the field is read again on every initialize call.
     */
    private var refreshInitializer: SmartRefreshInitializer? = null

    fun setRefreshInitializer(initializer: SmartRefreshInitializer?) {
        configure(initializer, headerCreator = this, footerCreator = this)
    }

    override fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter {
        return ClassicsFooter(context)
    }

    override fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader {
        return ClassicsHeader(context)
    }


    fun configure(initializer: SmartRefreshInitializer?, headerCreator: DefaultRefreshHeaderCreator, footerCreator: DefaultRefreshFooterCreator) {
        refreshInitializer = initializer
        SmartRefreshLayout.setDefaultRefreshInitializer(this)
        SmartRefreshLayout.setDefaultRefreshFooterCreator(footerCreator)
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(headerCreator)
    }

    override fun initialize(context: Context, layout: RefreshLayout) {
        refreshInitializer?.initSmartRefresh(layout)
    }
}
