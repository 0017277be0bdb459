/*
 * Empty generic base class that UserSession extends with UserIndexEntity as T.
 */
package com.zalrimex.app.session.base;

public abstract class SessionBase<T> {

}
