/*
 * Exception that carries an API status string beside its message. The constructor stores the
 * status, and getStatus returns it through StringUtils.nullToEmpty.
 */
package io.pritatec.http.error.exception;

import io.pritatec.utils.exception.BaseException;
import io.pritatec.utils.util.StringUtils;

public class ApiException extends BaseException {


	public ApiException(String msg, String apiStatus) {
		super(msg);
		setStatus(apiStatus);
	}

	private String status;

	public String getStatus() {
		return StringUtils.nullToEmpty(status);
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
