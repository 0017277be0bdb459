/*
 * Stand-in for JCore's JCollectionAuth (cn.jiguang, not served by Maven Central): the user's
 * consent to JPush collecting device data. Nothing is collected; the call is accepted.
 */
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    public static void setAuth(Context context, boolean auth) {
    }
}
