/*
 * Stand-in for JPush's JPushMessage (cn.jpush.android, not served by Maven Central): the result
 * of an alias operation.
 */
package cn.jpush.android.api;

public class JPushMessage {
}
