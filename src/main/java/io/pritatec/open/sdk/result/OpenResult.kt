/*
 * Outcome of an operation on a named channel; channel and status are fixed, while message and
 * result stay mutable.
 */
package io.pritatec.open.sdk.result

data class OpenResult<T>(val channel: String, val status: Int, var message: String? = "", var result: T? = null) {
    /**
     * The status: 0 success, 2 cancelled, 3 failed.
     */
    fun getCode(): Int = status

    companion object {
        @JvmStatic
        fun <T> newFailedResult(channel: String, message: String): OpenResult<T> = createError(channel, message)

        /**
         * Failures carry status 3, the given message and a null result; newFailedResult is a
         * JVM-static alias for this method.
         */
        fun <T> createError(channel: String, message: String): OpenResult<T>{
            // status 3 marks a failed result
            return OpenResult<T>(channel, 3, message)
        }
    }
}
