/*
 * Builds the exceptions used for API, server, unauthorized and unknown failures, and fills in
 * localized messages from string resources where the caller supplies none.
 */
package io.pritatec.http.errorhandler;

import io.pritatec.http.R;
import io.pritatec.http.config.Ports;
import io.pritatec.http.error.exception.ApiErrorException;
import io.pritatec.http.error.exception.ApiException;
import io.pritatec.http.error.exception.ServerException;
import io.pritatec.http.error.exception.UnAuthorizedException;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.exception.BaseException;
import io.pritatec.utils.util.StringUtils;

public class ErrorFactory {

	public static BaseException apiError(String msg, String apiStatus) {
		return new ApiErrorException(msg, apiStatus);
	}

	public static BaseException serverError(int key, String value) {
		// A blank message is replaced by the generic unknown-error string.
		if (StringUtils.hasBlank(value)) {
			value = ResourceHelper.getString(R.string.str_http_unknown_error);
		}
		return new ServerException(value, key);
	}

	public static BaseException unAuthorizedError() {
		// The status is fixed at "401", whatever status the response carried; for example, a
		// response with "400401" from BaseResponseTransformer still ends up with "401".
		return new UnAuthorizedException(ResourceHelper.getString(R.string.str_http_token_failure), "401");
	}

	public static BaseException unknownError() {
		return new ApiException(ResourceHelper.getString(R.string.str_http_unknown_error), Ports.PORT);
	}

}
