/*
 * RxJava transformer that moves each response to the Android main thread and runs the listeners
 * and the error mapper there. It then emits either the mapped exception as an error or the
 * transformed data. Any error, whether from upstream or from the mapper, is passed to ErrorHandler
 * as a side effect and still reaches subscribers.
 */
package io.pritatec.http.transform.base;

import io.pritatec.http.errorhandler.ErrorHandler;
import io.pritatec.utils.action.Action1;
import io.pritatec.utils.exception.BaseException;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 对返回数据进行处理
 */
public abstract class BaseTransformer<B, R> implements ObservableTransformer<B, R> {

	private boolean notifyError = false;
	private boolean notifyNetworkError = false;

	/**
	 * Every listener is called with each response before the error mapper runs, and a listener
	 * that throws fails the stream.
	 */
	public List<Action1<B>> listeners = new ArrayList<>();

	protected abstract R transformData(B response);

	protected <T extends Throwable> T checkError(B response) throws Exception {
		for (Action1<B> listener : listeners) {
			listener.call(response);
		}
		return (T) errorMapper().apply(response);
	}

	protected abstract Function<B, ? extends Throwable> errorMapper();


	protected BaseException getException(B response) throws Exception {
		return checkError(response);
	}

	private ObservableSource flatMapResponse(B response) throws Exception {
			BaseException exception = getException(response);
			if (exception != null) {
				 return Observable.error(exception);
			} else {
				R data = transformData(response);
				// A null transform result emits nothing for that response, since RxJava does not
				// allow null items in just.
				return data == null ? Observable.empty() : Observable.just(data);
			}
	}

	protected Consumer<Throwable> errorConsumer() {
		return this::handleError;
	}

	private void handleError(Throwable error) throws Exception {
        ErrorHandler.handleError(error, notifyError, notifyNetworkError);
	}

	protected Function<B, ObservableSource<R>> flatMapFunction() {
		return this::flatMapResponse;
	}

	@Override
	public ObservableSource<R> apply(Observable<B> upstream) {
		// observeOn comes first, so the listeners, the mapping and handleError all run on the main
		// thread, where ErrorHandler shows its toasts.
		return upstream
				       .observeOn(AndroidSchedulers.mainThread())
				       .flatMap(flatMapFunction())
				       .doOnError(errorConsumer());
	}

	public BaseTransformer<B, R> setNotifyError(boolean notifyError) {
		this.notifyError = notifyError;
		return this;
	}

	public BaseTransformer<B, R> setNotifyNetworkError(boolean notifyNetworkError) {
		this.notifyNetworkError = notifyNetworkError;
		return this;
	}

}
