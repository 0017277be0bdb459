/*
 * Supplies a footer with a rounded, theme-coloured button that opens customer-service chat. The
 * view binding needs no setup.
 */
package com.zalrimex.app.viewmodel.view

import android.graphics.drawable.Drawable
import android.view.View
import com.azoya.cecsfn.R
import com.zalrimex.app.api3.ThemeManager
import com.zalrimex.app.api3.UserSession
import com.zalrimex.app.binding.PanelBinding
import com.zalrimex.app.ui.DrawableFactory
import com.zalrimex.app.util.CustomerServiceLauncher
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.vmodel.BaseViewModel

/**
 * 帮助服务页脚视图模型
 * 提供客服聊天功能，引导用户联系客服
 */
class HelpServiceFooterViewModel : BaseViewModel<BindingHolder<PanelBinding>>() {

    /**
     * 检查用户是否已登录。
     * 如果未登录，会提示用户登录。
     *
     * @return true 表示已登录，false 表示未登录
     */
    private fun ensureLoggedIn(): Boolean {
        return if (UserSession.getInstance().isLoggedIn) {
            true
        } else {
            // Not being logged in triggers the login request and returns false, so the chat does
            // not open on this tap; the user must tap again after logging in.
            UserSession.getInstance().requireLogin(context)
            false
        }
    }

    /**
     * 打开客服聊天窗口。
     * 如果用户未登录，会提示登录；已登录则启动客服聊天功能。
     */
    fun openServiceChat() {
        if(ensureLoggedIn()) {
            // The empty string is the second argument passed to the customer-service launcher.
            CustomerServiceLauncher.launchCustomerService(context, "")
        }
    }

    /**
     * 创建按钮背景。
     * 创建带有圆角的纯色背景。
     *
     * @return 按钮背景 Drawable
     */
    fun createButtonBackground(): Drawable {
        // The 44dp radius gives the button fully rounded ends for heights up to 88dp.
        return DrawableFactory.createSolidCornerDrawable(
            ThemeManager.getInstance().mainColor,
            ResourceHelper.getDimensionPixelOffset(R.dimen.dp_44)
        )
    }

    /**
     * 获取项目布局 Id。
     *
     * @return 帮助服务页脚布局资源 Id
     */
    override fun getItemLayoutId(): Int {
        return R.layout.view_help_service_footer
    }

    /**
     * 当视图绑定时调用。
     *
     * @param view 绑定到的视图对象
     */
    override fun onViewBound(view: View?) {

    }
}
