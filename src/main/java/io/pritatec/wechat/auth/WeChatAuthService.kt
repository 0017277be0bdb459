/*
 * Starts a WeChat login request and exposes its outcome as an Observable. authorize checks the
 * setup, stores a fresh random state in WeChatConfig, sends the request through the SDK and
 * returns the base class's resultObserver for the result that arrives later. release drops the
 * context and detaches the SDK handle, so authorize must not be called after it.
 */
package io.pritatec.wechat.auth

import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.pritatec.open.sdk.result.OpenResult
import io.pritatec.open.sdk.service.OpenResultEmitterService
import io.pritatec.wechat.WeChatChecker
import io.reactivex.Observable
import io.pritatec.wechat.WeChatConfig
import java.lang.ref.WeakReference
import java.security.SecureRandom

class WeChatAuthService(context: Context, appId: String) : OpenResultEmitterService<OpenResult<String>, Observable<OpenResult<String>>>() {
    /**
     * A weak reference keeps the service from holding the activity alive.
     */
    private var contextRef: WeakReference<Context>? = WeakReference(context)
    private var wxApi: IWXAPI? = WXAPIFactory.createWXAPI(context, appId, true)

    fun authorize(): Observable<OpenResult<String>> {
        val errorMsg = WeChatChecker.checkError(contextRef!!.get()!!)
        if (!errorMsg.isNullOrEmpty()) {
            // A setup error is emitted at once and no request is sent.
            return Observable.just(OpenResult.newFailedResult("we_chat", errorMsg))
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        val state = newState()
        // The state is stored before sending so that WeChatActivity can compare it with the one
        // WeChat returns.
        WeChatConfig.authState = state
        req.state = state
        wxApi!!.sendReq(req)
        return resultObserver
    }

    private fun newState(): String {
        val bytes = ByteArray(16)
        SecureRandom().nextBytes(bytes)
        // The 16 random bytes become 32 lowercase hex characters; for example, byte 0x0a becomes
        // "0a" and byte -1 becomes "ff".
        return bytes.joinToString("") { "%02x".format(it) }
    }

    override fun release() {
        super.release()
        contextRef?.clear()
        contextRef = null
        wxApi?.detach()
        wxApi = null
    }
}
