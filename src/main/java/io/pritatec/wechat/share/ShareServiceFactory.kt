/*
 * Creates a WeChatShareService on request from a weakly held activity, the app id and the share
 * data.
 */
package io.pritatec.wechat.share

import android.app.Activity

import io.pritatec.factory.ServiceFactory

import java.lang.ref.WeakReference

class ShareServiceFactory internal constructor(activity: Activity, private val appId: String, private val shareData: ShareEntity) : ServiceFactory<WeChatShareService> {

    private val activityRef: WeakReference<Activity> = WeakReference(activity)

    override fun newService(): WeChatShareService {
        // The !! throws if the activity has been garbage collected before newService is called.
        return WeChatShareService(activityRef.get()!!, appId, shareData)
    }
}
