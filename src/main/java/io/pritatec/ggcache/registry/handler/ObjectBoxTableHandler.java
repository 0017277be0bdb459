/*
 * Implements the insert, query, update, remove and reactive query operations for entity type T by
 * forwarding each call to the helper from getCrudHelper(). Calls that act on the whole table or on
 * one entity or id also pass getTableClass(), so the helper knows which box to use. Calls that
 * take a QueryBuilder pass only the builder, since an ObjectBox builder is already bound to its
 * box. Apart from getLoggerTag, each method is a one-line delegation with no state of its own.
 */
package io.pritatec.ggcache.registry.handler;

import io.pritatec.ggcache.database.kotlin.handler.DatabaseTableHandler;
import io.objectbox.Box;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;
import io.reactivex.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ObjectBoxTableHandler<T> extends DatabaseTableHandler<T> {

    @NotNull
    @Override
    public Observable<List<T>> asRxQuery() {
        return getCrudHelper().asRxQuery(getTableClass());
    }

    @NotNull
    @Override
    public Box<T> box() {
        return getCrudHelper().box(getTableClass());
    }

    @NotNull
    @Override
    public String getLoggerTag() {
        return getClass().getSimpleName();
    }

    @Override
    public long insert(T dataItem) {
        return getCrudHelper().insert(getTableClass(),dataItem);
    }

    @Override
    public boolean insert2Success(T entity) {
        return getCrudHelper().insert2Success(getTableClass(),entity);
    }

    @Override
    public void insertAll(@NotNull List<? extends T> dataItemList) {
        getCrudHelper().insertAll(getTableClass(),dataItemList);
    }


    @Override
    public T query(long id) {
        return getCrudHelper().query(getTableClass(),id);
    }

    @NotNull
    @Override
    public List<T> queryAll() {
        return getCrudHelper().queryAll(getTableClass());
    }


    @NotNull
    @Override
    public <T1> QueryBuilder<T1> queryBuilder() {
        return getCrudHelper().queryBuilder(getTableClass());
    }

    @Nullable
    @Override
    public T queryFirst(@NotNull QueryBuilder<T> builder) {
        return getCrudHelper().queryFirst(builder);
    }

    @Override
    public boolean remove(T entity) {
        return getCrudHelper().remove(getTableClass(),entity);
    }

    @Override
    public void removeAll() {
        getCrudHelper().removeAll(getTableClass());
    }

    @Override
    public long update(T dataItem) {
        return getCrudHelper().update(getTableClass(),dataItem);
    }

    @Override
    public boolean update2Success(T entity) {
        return getCrudHelper().update2Success(getTableClass(),entity);
    }

    @Override
    public void updateAll(@NotNull List<? extends T> dataItemList) {
        getCrudHelper().updateAll(getTableClass(),dataItemList);
    }

    @NotNull
    @Override
    public Observable<List<T>> asRxQuery(@NotNull QueryBuilder<T> queryBuilder) {
        return getCrudHelper().asRxQuery(queryBuilder);
    }

    @NotNull
    @Override
    public <T> Query<T> query() {
        return getCrudHelper().query(getTableClass());
    }

    @NotNull
    @Override
    public List<T> queryAll(@NotNull QueryBuilder<T> builder) {
        return getCrudHelper().queryAll(builder);
    }

    @Nullable
    @Override
    public T queryFirst() {
        return getCrudHelper().queryFirst(getTableClass());
    }

    @Override
    public boolean remove(long id) {
        return getCrudHelper().remove(getTableClass(),id);
    }

    @Override
    public void removeAll(@NotNull List<? extends T> dataItemList) {
        getCrudHelper().removeAll(getTableClass(),dataItemList);
    }

    @NotNull
    @Override
    public List<T> queryAll(long offset, long limit, @NotNull QueryBuilder<T> builder) {
       return   getCrudHelper().queryAll(offset,limit,builder);
    }
}
