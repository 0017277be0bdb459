/*
 * Creates WeChatAuthService instances for the stored app id. It holds the context weakly, so that
 * context must still be alive when newService is called.
 */
package io.pritatec.wechat.auth

import android.content.Context
import io.pritatec.factory.ServiceFactory
import java.lang.ref.WeakReference

class WeChatServiceFactory(context: Context, private var appId: String) : ServiceFactory<WeChatAuthService> {

    private var contextRef = WeakReference(context)

    override fun newService(): WeChatAuthService {
        return WeChatAuthService(contextRef.get()!!, appId)
    }
}
