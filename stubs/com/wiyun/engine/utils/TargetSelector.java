/*
 * Stand-in of the 2D engine (com.wiyun.engine), which is not rebuilt here: calls the public method
 * named like "name(float, int)" on its target, inherited methods included, with the given arguments.
 */
package com.wiyun.engine.utils;

import java.lang.reflect.Method;

public class TargetSelector {
	private final Object target;
	private final Method method;
	private final Object[] args;

	public TargetSelector(Object target, String selector, Object[] args) {
		this.target = target;
		this.args = args;
		int open = selector.indexOf('(');
		String params = selector.substring(open + 1, selector.lastIndexOf(')')).trim();
		String[] names = params.isEmpty() ? new String[0] : params.split(",");
		Class<?>[] types = new Class<?>[names.length];
		for (int i = 0; i < names.length; i++) {
			types[i] = names[i].trim().equals("int") ? int.class : float.class;
		}
		try {
			method = target.getClass().getMethod(selector.substring(0, open).trim(), types);
		} catch (NoSuchMethodException e) {
			throw new IllegalArgumentException("no method " + selector + " on " + target.getClass(), e);
		}
	}

	public void invoke() {
		try {
			method.invoke(target, args);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
