/*
 * Each default method gets the entity's Box through box(clazz) and makes one ObjectBox call on it,
 * or builds a query from a builder the caller passes. asRxQuery turns an ObjectBox data
 * subscription into an RxJava Observable, so list results can be observed as a stream.
 */
package io.pritatec.ggcache.database.kotlin.helper

import io.objectbox.Box
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder
import io.reactivex.Observable

/**
 * Create, read, update and delete on ObjectBox tables, each named by its entity class. Only box
 * lookup is left to the implementation.
 */
interface CrudHelper {

    fun <T> box(clazz: Class<T>): Box<T>

    /**
     * insert and update both call put, which writes a new object or overwrites the one with the
     * same id, and returns the object's id.
     */
    fun <T> insert(clazz: Class<T>, dataItem: T): Long = box(clazz).put(dataItem)

    /**
     * Success means put returned an id above 0.
     */
    fun <T> insert2Success(clazz: Class<T>, entity: T): Boolean = insert(clazz, entity) > 0

    fun <T> insertAll(clazz: Class<T>, dataItemList: List<T>) = box(clazz).put(dataItemList)

    fun <T> update(clazz: Class<T>, dataItem: T): Long = box(clazz).put(dataItem)

    fun <T> update2Success(clazz: Class<T>, entity: T): Boolean = update(clazz, entity) > 0

    fun <T> updateAll(clazz: Class<T>, dataItemList: List<T>) = box(clazz).put(dataItemList)

    fun <T> query(clazz: Class<T>, id: Long): T? = box(clazz).get(id)

    @Suppress("UNCHECKED_CAST")
    fun <R> query(clazz: Class<*>): Query<R> = box(clazz).query().build() as Query<R>

    @Suppress("UNCHECKED_CAST")
    fun <R> queryBuilder(clazz: Class<*>): QueryBuilder<R> = box(clazz).query() as QueryBuilder<R>

    fun <T> queryAll(clazz: Class<T>): List<T> = box(clazz).all

    fun <T> queryAll(builder: QueryBuilder<T>): List<T> = builder.build().find()

    /**
     * offset rows are skipped, then at most limit rows are returned. For example, offset 20 with
     * limit 10 gives the third page of ten.
     */
    fun <T> queryAll(offset: Long, limit: Long, builder: QueryBuilder<T>): List<T> = builder.build().find(offset, limit)

    fun <T> queryFirst(clazz: Class<T>): T? = box(clazz).query().build().findFirst()

    fun <T> queryFirst(builder: QueryBuilder<T>): T? = builder.build().findFirst()

    fun <T> remove(clazz: Class<T>, entity: T): Boolean = box(clazz).remove(entity)

    fun <T> remove(clazz: Class<T>, id: Long): Boolean = box(clazz).remove(id)

    fun <T> removeAll(clazz: Class<T>) = box(clazz).removeAll()

    fun <T> removeAll(clazz: Class<T>, dataItemList: List<T>) = box(clazz).remove(dataItemList)

    fun <T> asRxQuery(clazz: Class<T>): Observable<List<T>> = asRxQuery(box(clazz).query())

    /**
     * Emits the query's results now and again after every change of its table, until disposed.
     */
    fun <T> asRxQuery(builder: QueryBuilder<T>): Observable<List<T>> {
        // The query is built once, when asRxQuery is called, and every subscriber to the returned
        // Observable shares that Query object.
        val query = builder.build()
        return Observable.create { emitter ->
            val subscription = query.subscribe().observer { data -> if (!emitter.isDisposed) emitter.onNext(data) }
            // Disposing the Observable cancels the ObjectBox subscription, which stops further
            // deliveries to this emitter.
            emitter.setCancellable { subscription.cancel() }
        }
    }
}
