/*
 * Turns a failed request into a toast and then runs the manager's finish callback. handleError
 * checks the cases in order: null, network, unauthorized, then any other error. A toast is shown
 * only when notifyError is false, and for network errors notifyNetworkError must also be false.
 * The unauthorized case also calls the configured unauthorized callback, and the finish callback
 * runs after every case.
 */
package io.pritatec.http.errorhandler;

import io.pritatec.http.R;
import io.pritatec.http.config.HttpProvider;
import io.pritatec.http.error.exception.UnAuthorizedException;
import io.pritatec.utils.action.Action;
import io.pritatec.utils.action.Action1;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.exception.BaseException;
import io.pritatec.utils.util.StringUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class ErrorHandler {
	protected static String getErrorMessage(Throwable error) {
		// With no cause, a null message becomes the text "null" through string concatenation. A
		// cause's non-null message takes precedence over the error's own.
		if (error.getCause() == null) {
			return error.getMessage() + "";
		} else if (error.getCause().getMessage() != null) {
			return error.getCause().getMessage();
		} else {
			return error.getMessage();
		}
	}

	public static boolean isNetworkError(Throwable error) {
		return error instanceof UnknownHostException ||
				       error instanceof SocketTimeoutException;
	}

	public static boolean handleUnauthorized(Throwable error) {
		// Returns true for every UnAuthorizedException, even when no callback is set, so
		// handleError treats it as handled either way. Exceptions thrown by the callback are
		// printed and swallowed.
		if (!(error instanceof UnAuthorizedException)) return false;
		Action1<UnAuthorizedException> unAuthorizedCallback = HttpProvider.getManager().getUnAuthorizedCallback();
		if (unAuthorizedCallback != null) {
			try {
				unAuthorizedCallback.call((UnAuthorizedException) error);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return true;
	}

	public static void handleError(Throwable error, boolean notifyError, boolean notifyNetworkError) {
		if (error == null) { /** null error **/
			if (!notifyError) {
				showError(ErrorFactory.unknownError(), "");
			}
		} else if (isNetworkError(error)) { /** network error **/
			if (!notifyError && !notifyNetworkError) {
				showError(error, ResourceHelper.getString(R.string.str_http_network_error));
			}
		} else if (handleUnauthorized(error)) { /** unauthorized error **/
			if (!notifyError) {
				showError(error, "");
			}
		} else if (!notifyError) {
			showError(error, getErrorMessage(error));
		}

        Action finishCallback = HttpProvider.getManager().getFinishCallback();
        if (finishCallback != null) {
			finishCallback.call();
		}

	}

	protected static void showError(Throwable error, String msg) {
		if (StringUtils.isAllNotBlank(msg)) {
			ToastUtils.showText(msg);
		} else{
			if (error instanceof BaseException) {
				ToastUtils.showText(((BaseException) error).getMessage() + "");
			} else {
				ToastUtils.showText(error.getMessage() + "");
			}
		}
	}
}
