/*
 * Keeps one process-wide BoxStore in the companion object and gives out ObjectBox boxes from it
 * through a single DataBaseHelper instance. setStore must run before box or helper is called, or
 * helper throws.
 */
package io.pritatec.ggcache.database.kotlin.helper

import io.objectbox.Box
import io.objectbox.BoxStore
import org.jetbrains.anko.AnkoLogger

class DataBaseHelper private constructor() : CrudHelper {

    override fun <T> box(clazz: Class<T>): Box<T> {
        return helper().boxFor(clazz)
    }

    companion object : AnkoLogger {

        private var boxStore: BoxStore? = null

        private val INSTANCE: DataBaseHelper by lazy { DataBaseHelper() }

        fun getInstance(): DataBaseHelper {
            return INSTANCE
        }

        // the store has to be set via setStore() in the Application first
        @JvmStatic
        fun helper(): BoxStore {
            if (boxStore == null) {
                throw RuntimeException("Call init BoxHelper at Application! ")
            }
            return boxStore!!
        }

        @JvmStatic
        fun setStore(boxStore: BoxStore) {
            // A later call replaces the stored BoxStore, and later box calls use the new one.
            this.boxStore = boxStore
        }

    }

}
