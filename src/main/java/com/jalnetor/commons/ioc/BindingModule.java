/*
 * Guice module base whose helpers each make one binding and record the bound type in a
 * TypeRegistry, so Ioc.getInstance can log lookups of types bound some other way. Subclasses call
 * these helpers while Guice configures the module. The singleton helpers and bindProvider add
 * singleton scope, so each injector builds that type once.
 */
package com.jalnetor.commons.ioc;

import com.google.inject.AbstractModule;
import com.google.inject.Provider;
import com.google.inject.Scopes;

public abstract class BindingModule extends AbstractModule {

	private TypeRegistry registry;

	public BindingModule(TypeRegistry registry) {
		this.registry = registry;
	}

	protected <T> void bindType(Class<T> type) {
		bind(type);
		registry.register(type);
	}

	protected <T, T2 extends T> void bindInstance(final Class<T> type, T2 instance) {
		bind(type).toInstance(instance);
		registry.register(type);
	}

	protected <T, T2 extends T> void bindImpl(final Class<T> type, final Class<T2> impl) {
		bind(type).to(impl);
		registry.register(type);
	}

	protected <T> void bindSingletonType(Class<T> type) {
		bind(type).in(Scopes.SINGLETON);
		registry.register(type);
	}

	protected <T, T2 extends T> void bindSingletonImpl(final Class<T> type, final Class<T2> impl) {
		bind(type).to(impl).in(Scopes.SINGLETON);
		registry.register(type);
	}

	protected <T> void bindProvider(Class<T> type, Provider<T> provider) {
		bind(type).toProvider(provider).in(Scopes.SINGLETON);
		registry.register(type);
	}
}
