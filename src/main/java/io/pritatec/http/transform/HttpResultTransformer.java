/*
 * Wraps the data field of each successful response in a new HttpResult. The cast to T is
 * unchecked, so a type mismatch only shows up where the result is later used.
 */
package io.pritatec.http.transform;

import io.pritatec.http.entity.HttpResponse;
import io.pritatec.http.entity.HttpResult;
import io.pritatec.http.transform.base.BaseResponseTransformer;

/**
 * 对网络接口返回的Result进行分割
 */
public class HttpResultTransformer<T> extends BaseResponseTransformer<HttpResponse, HttpResult<T>> {
	@Override
	@SuppressWarnings("unchecked")
	protected HttpResult<T> transformData(HttpResponse tHttpResponse) {
		return new HttpResult<T>().setResult((T) tHttpResponse.getData());
	}
}
