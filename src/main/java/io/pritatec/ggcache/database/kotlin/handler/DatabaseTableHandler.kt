/*
 * Gives each table handler a crudHelper that resolves lazily, on first access, to the single
 * shared DataBaseHelper instance.
 */
package io.pritatec.ggcache.database.kotlin.handler

import io.pritatec.ggcache.database.kotlin.helper.CrudHelper
import io.pritatec.ggcache.database.kotlin.helper.DataBaseHelper
import org.jetbrains.anko.AnkoLogger

abstract class DatabaseTableHandler<T> : AnkoLogger, CrudHandler<T> {
    override val crudHelper: CrudHelper by lazy { DataBaseHelper.getInstance() }
}
