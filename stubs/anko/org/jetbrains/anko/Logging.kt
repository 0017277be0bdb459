/*
 * Stand-in for Anko's AnkoLogger (org.jetbrains.anko:anko-commons, not served by Maven Central).
 * The app only uses it as a supertype; its tag is the one android.util.Log would be given.
 */
package org.jetbrains.anko

interface AnkoLogger {
    /** The class's simple name, cut to the 23 characters android.util.Log allows. */
    val loggerTag: String
        get() = javaClass.simpleName.take(23)
}
