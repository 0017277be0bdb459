/*
 * Global state shared by the WeChat classes: the app id and the pending login state.
 */
package io.pritatec.wechat

class WeChatConfig {
    companion object {
        var appId = ""
        var authState: String? = null
    }
}
