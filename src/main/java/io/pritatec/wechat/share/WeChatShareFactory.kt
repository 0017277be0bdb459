/*
 * Entry point for WeChat sharing. The constructor stores the app id in WeChatConfig. share passes
 * the activity and entity to the inherited getActivityResult, and createFactory wraps them in a
 * ShareServiceFactory.
 */
package io.pritatec.wechat.share

import android.app.Activity

import io.pritatec.open.sdk.activity.OpenActivityService
import io.pritatec.open.sdk.result.OpenResult
import io.pritatec.wechat.WeChatConfig

import io.reactivex.Observable

open class WeChatShareFactory(mAppId: String) : OpenActivityService<ShareEntity, OpenResult<Any>, Observable<OpenResult<Any>>, WeChatShareService, ShareServiceFactory>() {

    init {
        // The app id lives in shared config, so createFactory on every instance reads the id from
        // whichever instance was constructed last.
        WeChatConfig.appId = mAppId
    }

    override fun createFactory(activity: Activity, data: ShareEntity?): ShareServiceFactory {
        // The !! throws if no share entity was passed.
        return ShareServiceFactory(activity, WeChatConfig.appId, data!!)
    }

    /**
     * Shares the entity through WeChat from the activity; emits the result once WeChat answers.
     */
    fun share(activity: Activity, shareEntity: ShareEntity): Observable<OpenResult<Any>> = getActivityResult(activity, shareEntity)
}
