/*
 * Receives WeChat's callbacks after a login or share request, turns each response into an
 * OpenResult, passes it to the task that serves that command type, and then closes. onCreate and
 * onNewIntent give the intent to the SDK, which calls back onResp. For login responses, the
 * returned state is checked against the one the auth service stored in WeChatConfig. The stored
 * state is cleared on that check, so each state can be matched only once.
 */
package io.pritatec.wechat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.pritatec.factory.GGFactory
import io.pritatec.log.Logger
import io.pritatec.open.sdk.result.OpenResult
import io.pritatec.wechat.auth.WeChatAuthTask
import io.pritatec.wechat.share.WeChatShareFactory

open class WeChatActivity : Activity(), IWXAPIEventHandler {

    private var wxApi: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi = WXAPIFactory.createWXAPI(this, WeChatConfig.appId)
        // handleIntent returns false when the intent is not an SDK callback, and then there is
        // nothing to wait for.
        if (!wxApi!!.handleIntent(this.intent, this)) finish()
    }

    override fun onDestroy() {
        wxApi = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        PushAutoTrackHelper.onNewIntent(this, intent)
        super.onNewIntent(intent)
        // Replacing the stored intent makes later getIntent calls see this callback and not the
        // one that first started the activity.
        setIntent(intent)
        wxApi?.handleIntent(intent, this)
    }

    override fun onResp(resp: BaseResp) {
        Logger.d("WeChat Open Sdk handler failed!!! errCode==${resp.errCode}")
        // Responses are routed by command type, and other types are dropped. The activity still
        // finishes in every case.
        if (isAuthType(resp.type)) {
            // When getService returns null, the result is not sent anywhere.
            GGFactory.getService(WeChatAuthTask::class.java)?.sendResult(buildResult<String>(resp))
        } else if (isShareType(resp.type)) {
            GGFactory.getService(WeChatShareFactory::class.java)?.sendResult(buildResult<Any>(resp))
        }
        finish()
    }

    override fun onReq(baseReq: BaseReq) {
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> buildResult(resp: BaseResp): OpenResult<T> {
        // Status 0 means success, 2 means the user cancelled, and 3 means failure.
        var status = toErrorCode(resp.errCode)
        val authResp = if (isAuthType(resp.type)) resp as SendAuth.Resp else null
        var stateMatches = true
        if (authResp != null) {
            val expectedState = WeChatConfig.authState
            // The state is cleared before the comparison, so a repeated response, or one that
            // arrives with no pending request, fails the check.
            WeChatConfig.authState = null
            stateMatches = expectedState != null && expectedState == authResp.state
            // For example, ERR_OK with a mismatched state becomes status 3, while a cancel keeps
            // status 2.
            if (!stateMatches && status == 0) status = 3
        }
        val openResult = OpenResult<T>("we_chat", status)
        if (authResp != null && stateMatches) {
            // The auth code is exposed only when the state matched. The unchecked cast relies on
            // auth callers using T = String, as onResp does.
            openResult.result = authResp.code as T
        }
        // Only failures get a message, and cancels get none.
        if (openResult.status == 3) {
            openResult.message = "WeChat Open Sdk handler failed!!! errCode==${resp.errCode}"
        }
        return openResult
    }

    // Maps the SDK error code to an OpenResult status.
    private fun toErrorCode(errCode: Int): Int {
        return when (errCode) {
            BaseResp.ErrCode.ERR_OK -> 0
            BaseResp.ErrCode.ERR_USER_CANCEL -> 2
            else -> 3
        }
    }

    private fun isAuthType(type: Int): Boolean {
        return ConstantsAPI.COMMAND_SENDAUTH == type
    }

    private fun isShareType(type: Int): Boolean {
        return ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX == type
    }
}
