package com.jalnetor.commons.dispatch;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands a call on an interface to every registered listener that implements it. The owner is the
 * key a listener was registered under.
 */
public class Dispatcher {

	private final List<Object[]> listeners = new CopyOnWriteArrayList<Object[]>();

	public void register(Object owner, Object listener) {
		listeners.add(new Object[] {owner, listener});
	}

	public <T> T get(Class<T> type) {
		return broadcast(type);
	}

	/**
	 * Returns a proxy whose calls reach every listener implementing the type; nothing happens when
	 * there is none.
	 */
	public <T> T broadcast(final Class<T> type) {
		InvocationHandler handler = new InvocationHandler() {
			@Override
			public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
				for (Object[] entry : listeners) {
					if (type.isInstance(entry[1])) {
						try {
							method.invoke(entry[1], args);
						} catch (InvocationTargetException e) {
							throw e.getCause();
						}
					}
				}
				return null;
			}
		};
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler));
	}
}
