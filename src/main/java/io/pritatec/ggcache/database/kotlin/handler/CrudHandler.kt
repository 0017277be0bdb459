/*
 * Each method takes the same arguments as its CrudHelper counterpart, minus the entity class,
 * which getTableClass supplies. T stays fixed for the whole handler, so every call works on that
 * one ObjectBox box.
 */
package io.pritatec.ggcache.database.kotlin.handler

import io.objectbox.Box
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder
import io.pritatec.ggcache.database.kotlin.helper.CrudHelper
import io.reactivex.Observable

/**
 * Create, read, update and delete on the one table of entity T (getTableClass), through
 * crudHelper.
 */
interface CrudHandler<T> {

    val crudHelper: CrudHelper

    fun getTableClass(): Class<T>

    fun box(): Box<T>

    fun asRxQuery(): Observable<List<T>>

    fun asRxQuery(queryBuilder: QueryBuilder<T>): Observable<List<T>>

    fun insert(dataItem: T): Long

    fun insert2Success(entity: T): Boolean

    fun insertAll(dataItemList: List<T>)

    fun update(dataItem: T): Long

    fun update2Success(entity: T): Boolean

    fun updateAll(dataItemList: List<T>)

    fun query(id: Long): T?

    fun <T> query(): Query<T>

    /**
     * T1 is this method's own type parameter, not the interface's T, so the compiler does not tie
     * the returned builder to the table's entity type.
     */
    fun <T1> queryBuilder(): QueryBuilder<T1>

    fun queryAll(): List<T>

    fun queryAll(builder: QueryBuilder<T>): List<T>

    fun queryAll(offset: Long, limit: Long, builder: QueryBuilder<T>): List<T>

    fun queryFirst(): T?

    fun queryFirst(builder: QueryBuilder<T>): T?

    fun remove(entity: T): Boolean

    fun remove(id: Long): Boolean

    fun removeAll()

    fun removeAll(dataItemList: List<T>)
}
