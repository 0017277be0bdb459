/*
 * Stand-in for JPush's NotificationMessage (cn.jpush.android, not served by Maven Central): a
 * notification JPush showed.
 */
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    /** JSON text of the notification's extra fields. */
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{title=" + notificationTitle + ", content=" + notificationContent
                + ", extras=" + notificationExtras + "}";
    }
}
