/*
 * Adapts CommentListViewModel.zipResults to RxJava's untyped BiFunction.
 */
package com.zalrimex.app.page;

import io.pritatec.http.entity.HttpResult;
import io.reactivex.functions.BiFunction;

/**
 * Passes both results to {@link CommentListViewModel#zipResults} and emits the second one.
 */
public final class ResultCombiner implements BiFunction {
    public final CommentListViewModel viewModel;

    public ResultCombiner(CommentListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object first, Object second) {
        CommentListViewModel viewModel = this.viewModel;
        // Casting fails if either value is not an HttpResult; the first result is only passed
        // along, never emitted.
        HttpResult firstResult = (HttpResult) first;
        HttpResult secondResult = (HttpResult) second;
        viewModel.zipResults(firstResult, secondResult);
        return secondResult;
    }
}
