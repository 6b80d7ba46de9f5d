/*
 * Synchronized set of types bound through BindingModule; checkRegistered only logs under the tag
 * Ioc when a type is absent, and never throws.
 */
package com.jalnetor.commons.ioc;

import com.jalnetor.commons.log.Logger;

import java.util.HashSet;

public class TypeRegistry {

	private HashSet<Class<?>> registered = new HashSet<Class<?>>();

	public synchronized void register(Class<?> type) {
		registered.add(type);
	}

	public synchronized void checkRegistered(Class<?> type) {
		if (!registered.contains(type)) {
			Logger.log("Type was not properly registered: " + type.getName(),
					"Ioc");
		}
	}
}
