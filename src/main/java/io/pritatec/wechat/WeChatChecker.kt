/*
 * Checks the setup before calling WeChat and returns a localized error message, or null when
 * nothing is wrong.
 */
package io.pritatec.wechat

import android.content.Context
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.utils.util.AppUtils

class WeChatChecker {
    companion object {

        fun checkError(context: Context): String? {
            val appId = WeChatConfig.appId
            // The app id is checked first, so when both checks fail only the empty-id message is
            // returned.
            if (appId.isEmpty()) return ResourceHelper.getString(R.string.str_wechat_appid_empty)
            if (!AppUtils.isAppInstalled(context)) return ResourceHelper.getString(R.string.str_wechat_not_install)
            return null
        }
    }
}
