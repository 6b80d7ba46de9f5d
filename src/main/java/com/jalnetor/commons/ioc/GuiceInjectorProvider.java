/*
 * Builds one Guice injector from the given module at construction and returns that same injector
 * on every getInjector call.
 */
package com.jalnetor.commons.ioc;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Module;

public class GuiceInjectorProvider implements InjectorProvider {

	private Injector injector;

	public GuiceInjectorProvider(Module module) {
		injector = Guice.createInjector(module);
	}

	@Override
	public Injector getInjector() {
		return injector;
	}
}
