/*
 * Hook that SmartRefreshHelper.initialize calls with each layout it is handed.
 */
package io.pritatec.library.ui.widget.refresh

import com.scwang.smart.refresh.layout.api.RefreshLayout

interface SmartRefreshInitializer {
    fun initSmartRefresh(refreshLayout: RefreshLayout)
}
