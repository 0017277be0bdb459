/*
 * Turns a ShareEntity into a WeChat SendMessageToWX request and sends it through the WeChat open
 * SDK. The constructor creates the IWXAPI for the given app id. emitResult runs WeChatChecker
 * first, then builds a message chosen by the entity's type string, sends the request and returns
 * the base class's resultObserver. release detaches the API and clears the activity reference.
 * Calling emitResult after release throws on the null-asserted fields, so release must come last.
 */
package io.pritatec.wechat.share

import android.app.Activity

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXMusicObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.pritatec.open.sdk.activity.OpenActivityResultEmitter
import io.pritatec.open.sdk.result.OpenResult
import io.pritatec.open.sdk.OpenImageUtils
import io.pritatec.wechat.WeChatChecker

import io.reactivex.Observable

import java.lang.ref.WeakReference

class WeChatShareService(activity: Activity, appId: String, private val shareEntity: ShareEntity) : OpenActivityResultEmitter<OpenResult<Any>, Observable<OpenResult<Any>>>() {
    /**
     * Both fields are nullable only so release can drop them. init sets them, and later code reads
     * them with !!.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var wxApi: IWXAPI? = null

    init {
        activityRef = WeakReference(activity)
        wxApi = WXAPIFactory.createWXAPI(activityRef?.get(), appId, true)
    }

    private fun buildMessage(): WXMediaMessage {
        // Any type not listed falls through to an image message, including null or a different
        // casing. For example, type "Text" builds from shareEntity.image.
        when (shareEntity.type) {
            "text" -> return buildTextMessage()
            "music" -> return buildMusicMessage()
            "video" -> return buildVideoMessage()
            "webpage" -> return buildWebpageMessage()
            "miniProgram" -> return buildMiniProgramMessage()
            else -> return buildImageMessage()
        }
    }

    /**
     * Image messages set no title or description, only the image and its thumbnail.
     */
    private fun buildImageMessage(): WXMediaMessage {
        val imgObj = WXImageObject(shareEntity.image)
        val msg = WXMediaMessage(imgObj)
        msg.thumbData = shareEntity.thumbData
        return msg
    }

    private fun buildMiniProgramMessage(): WXMediaMessage {
        val appBrand = WXMiniProgramObject()
        // The webpage URL is set alongside the mini program type, path and user name, not instead
        // of them.
        appBrand.webpageUrl = shareEntity.webpageUrl
        appBrand.miniprogramType = shareEntity.miniProgramType
        appBrand.path = shareEntity.miniProgramPath
        appBrand.userName = shareEntity.miniProgramUserName
        val msg = WXMediaMessage(appBrand)
        msg.title = shareEntity.title
        msg.description = shareEntity.description
        msg.thumbData = shareEntity.thumbData
        return msg
    }

    private fun buildMusicMessage(): WXMediaMessage {
        val musicObj = WXMusicObject()
        musicObj.musicUrl = shareEntity.musicUrl
        musicObj.musicLowBandUrl = shareEntity.musicLowBandUrl
        musicObj.musicDataUrl = shareEntity.musicDataUrl
        musicObj.musicLowBandDataUrl = shareEntity.musicLowBandDataUrl
        val msg = WXMediaMessage(musicObj)
        msg.title = shareEntity.title
        msg.description = shareEntity.description
        msg.thumbData = shareEntity.thumbData
        return msg
    }

    private fun buildTextMessage(): WXMediaMessage {
        val textObj = WXTextObject()
        textObj.text = shareEntity.text
        val msg = WXMediaMessage(textObj)
        // The text doubles as the description. Unlike the other builders, this one sets no title
        // or thumbnail.
        msg.description = shareEntity.text
        return msg
    }

    private fun buildVideoMessage(): WXMediaMessage {
        val videoObj = WXVideoObject()
        videoObj.videoUrl = shareEntity.videoUrl
        videoObj.videoLowBandUrl = shareEntity.videoLowBandUrl
        val msg = WXMediaMessage(videoObj)
        msg.title = shareEntity.title
        msg.description = shareEntity.description
        msg.thumbData = shareEntity.thumbData
        return msg
    }

    private fun buildWebpageMessage(): WXMediaMessage {
        val webObj = WXWebpageObject()
        webObj.webpageUrl = shareEntity.webpageUrl
        val msg = WXMediaMessage(webObj)
        msg.title = shareEntity.title
        msg.description = shareEntity.description
        msg.thumbData = shareEntity.thumbData
        return msg
    }

    override fun emitResult(): Observable<OpenResult<Any>> {
        // This throws if emitResult runs after release, or after the activity has been collected.
        val error = WeChatChecker.checkError(activityRef!!.get()!!)
        // A non-empty check result ends the share with a failed result
        if (!error.isNullOrEmpty()) {
            return Observable.just(OpenResult.newFailedResult("we_chat", error))
        }
        val req = SendMessageToWX.Req()
        req.transaction = OpenImageUtils.buildUniqueName(shareEntity.type)
        req.message = buildMessage()
        // The scene is passed through unchecked and selects where WeChat delivers the message.
        req.scene = shareEntity.scene
        // The boolean returned by sendReq is not used. The caller gets the base class's
        // resultObserver instead.
        wxApi!!.sendReq(req)
        return resultObserver as Observable<OpenResult<Any>>
    }

    /**
     * Base cleanup runs first. The null checks make the API detach and the reference clear run at
     * most once, even if release is called again.
     */
    override fun release() {
        super.release()
        if (wxApi != null) {
            wxApi!!.detach()
            wxApi = null
        }
        if (activityRef != null) {
            activityRef!!.clear()
            activityRef = null
        }
    }

}
