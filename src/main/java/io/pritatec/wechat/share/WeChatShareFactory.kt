package io.pritatec.wechat.share

import android.app.Activity

import io.pritatec.open.sdk.activity.OpenActivityService
import io.pritatec.open.sdk.result.OpenResult
import io.pritatec.wechat.WeChatConfig

import io.reactivex.Observable

/**
 * Builds share services for one ShareEntity each, passing the app id stored in WeChatConfig.
 */
open class WeChatShareFactory(mAppId: String) : OpenActivityService<ShareEntity, OpenResult<Any>, Observable<OpenResult<Any>>, WeChatShareService, ShareServiceFactory>() {

    /**
     * Stores the id in shared WeChatConfig, so the most recently built factory sets the id every
     * service receives.
     */
    init {
        WeChatConfig.appId = mAppId
    }

    /**
     * A null ShareEntity throws here.
     */
    override fun getActivityResult(activity: Activity, data: ShareEntity?): ShareServiceFactory {
        return ShareServiceFactory(activity, WeChatConfig.appId, data!!)
    }
}
