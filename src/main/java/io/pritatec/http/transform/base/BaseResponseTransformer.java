/*
 * Decides from a response's status whether it becomes an error, and maps it to an exception
 * through ErrorFactory.
 */
package io.pritatec.http.transform.base;

import io.pritatec.http.entity.HttpResponse;
import io.pritatec.http.errorhandler.ErrorFactory;
import io.pritatec.utils.exception.BaseException;
import io.pritatec.utils.util.StringUtils;
import io.reactivex.functions.Function;

public abstract class BaseResponseTransformer<B extends HttpResponse, R> extends BaseTransformer<B, R> {

	private BaseException mapResponseError(HttpResponse response) throws Exception {
		return toException((B)response);
	}

	protected BaseException toException(B response) {
		String status = response.getStatus();

		// Status "0" yields no exception, so BaseTransformer goes on to transformData. Status
		// "401" or "400401" gives the unauthorized error. Otherwise, status "500" with message
		// "Bad" gives an API error carrying both values, and a blank message gives the unknown
		// error.
		if (StringUtils.equalsNotNull(status, "0")) {
			return null;
		} else if (StringUtils.equalsNotNull(status, "401")
				           || StringUtils.equalsNotNull(status, "400401")) {
			return ErrorFactory.unAuthorizedError();
		} else if (StringUtils.isAllNotBlank(response.getMessage())) {
			return ErrorFactory.apiError(response.getMessage(), status);
		} else {
			return ErrorFactory.unknownError();
		}
	}

	@Override
	protected Function<B, ? extends BaseException> errorMapper() {
		return this::mapResponseError;
	}
}
