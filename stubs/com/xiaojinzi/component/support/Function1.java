// Stand-in for the Component router library (com.xiaojinzi.component), not served: own code written
// from this project's call sites; only the members the project calls.
package com.xiaojinzi.component.support;

/** A function of one argument. */
public interface Function1<T, R> {
    R apply(T t);
}
