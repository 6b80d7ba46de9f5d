package com.jalnetor.commons.ioc;

import com.google.inject.Injector;

/**
 * Supplies the injector that Ioc.getInstance resolves types from.
 */
public interface InjectorProvider {
	Injector getInjector();
}
