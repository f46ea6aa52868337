/*
 * Shared, stateless Rx error callback: it casts the error to Throwable and prints its stack trace.
 */
package com.dorleza.azhelps.ui.adapter;

final class ErrorLogAction implements rx.functions.Action1 {

	private static final ErrorLogAction instance = new ErrorLogAction();

	private ErrorLogAction(){}
	public static rx.functions.Action1 getInstance() {
		return instance;
	}

	@Override
	public void call(Object t) {
		((Throwable) t).printStackTrace();
	}
}
