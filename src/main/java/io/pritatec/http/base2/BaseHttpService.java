package io.pritatec.http.base2;

import io.pritatec.http.base.HeaderInterceptor;

/**
 * Adds no members; subclasses inherit HeaderInterceptor behaviour as is.
 */
public abstract class BaseHttpService extends HeaderInterceptor {

}
