/*
 * Entry point for WeChat login, built on OpenService. Constructing it stores the app id globally,
 * and prepare runs the setup check against the current activity. login obtains a WeChatAuthService
 * through WeChatServiceFactory and starts the authorization. WeChatActivity finds this task
 * through GGFactory and calls sendResult on it with the response.
 */
package io.pritatec.wechat.auth

import android.app.Activity
import io.pritatec.open.sdk.result.OpenResult
import io.pritatec.open.sdk.service.OpenService
import io.pritatec.utils.core.ToastUtils
import io.pritatec.wechat.WeChatChecker
import io.pritatec.wechat.WeChatConfig
import io.reactivex.Observable

open class WeChatAuthTask(appId: String) : OpenService<Any, OpenResult<String>, Observable<OpenResult<String>>, WeChatAuthService, WeChatServiceFactory>() {

    init {
        WeChatConfig.appId = appId
    }

    public override fun onError(e: Exception) {
        super.onError(e)
        // The toast shows the error message, or empty text when the error has none.
        ToastUtils.showText(e.message ?: "")
    }

    override fun prepare() {
        super.prepare()
        val activity = getActivityRef()?.get()!!
        WeChatChecker.checkError(activity)
    }

    override fun createFactory(activity: Activity, param: Any?): WeChatServiceFactory {
        return WeChatServiceFactory(activity, WeChatConfig.appId)
    }

    fun login(activity: Activity): Observable<OpenResult<String>> {
        return asService(activity).authorize()
    }
}
