/*
 * A load-more footer for the refresh layout that is also a view model: it inflates a progress-bar
 * layout, gives its root to the refresh layout as the footer view, and tints the bar once bound.
 * Most refresh callbacks do nothing. The footer moves with the content, leaves the no-more-data
 * state to the layout and asks for a fixed delay on finish. getView reads the binding, so the
 * layout has to be bound before the refresh layout asks for the view.
 */
package io.pritatec.viewmodel.common.footer

import android.content.res.ColorStateList
import android.view.View
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.state.listener.LoadingStateListener
import io.pritatec.viewmodel.R
import io.pritatec.viewmodel.base.viewmodel.BaseLoadingVModel
import io.pritatec.viewmodel.binding.LoadMoreBinding

class MaterialLoadMoreFooter : BaseLoadingVModel<BindingHolder<*>>(), RefreshFooter, LoadingStateListener {

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate makes the footer slide in together with the content as it is pulled, rather
        // than staying fixed behind it.
        return SpinnerStyle.Translate
    }

    override fun getItemLayoutId(): Int {
        return R.layout.include_material_progress_bar_load_more
    }

    override fun getView(): View {
        // The cast assumes the binding made for the layout above is a LoadMoreBinding.
        return (viewInterface.binding as LoadMoreBinding).root
    }

    override fun onViewBound(view: View?) {
        (viewInterface.binding as LoadMoreBinding).progressBar.setSupportProgressTintList(ColorStateList.valueOf(resolveColor(R.color.colorPrimary)))
        (viewInterface.binding as LoadMoreBinding).progressBar.setSupportIndeterminateTintList(ColorStateList.valueOf(resolveColor(R.color.colorPrimary)))
        (viewInterface.binding as LoadMoreBinding).progressBar.setSupportSecondaryProgressTintList(ColorStateList.valueOf(resolveColor(R.color.colorPrimary)))
    }

    override fun onStartLoading() {
    }

    override fun onStopLoading() {
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        // Returning false tells the refresh layout that this footer does not show a no-more-data
        // state itself.
        return false
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // The refresh layout waits this many milliseconds, 300, before it closes the footer once
        // loading ends.
        return 300
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }
}
