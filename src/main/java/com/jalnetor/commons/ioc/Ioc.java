/*
 * Static service locator: getInstance picks the default provider if one is set, else the one set
 * for the calling thread. It checks the type against the registry, which only logs unknown types,
 * then asks that provider's injector for an instance. setRegistry must run before getInstance.
 */
package com.jalnetor.commons.ioc;

public class Ioc {

	private static ThreadLocal<InjectorProvider> threadProvider = new ThreadLocal<InjectorProvider>();
	private static InjectorProvider defaultProvider;

	// register each interface type in this class.
	private static TypeRegistry registry;

	public static <T> T getInstance(Class<T> type) {
		InjectorProvider provider = currentProvider();
		if(provider == null) {
			System.out.println("huh... type = " + type.getName());
		}
		registry.checkRegistered(type);
		return provider.getInjector().getInstance(type);
	}

	public static void setDefaultProvider(InjectorProvider provider) {
		defaultProvider = provider;
	}

	public static void setThreadProvider(InjectorProvider provider) {
		threadProvider.set(provider);
	}

	public static InjectorProvider currentProvider() {
		return defaultProvider != null ? defaultProvider : threadProvider.get() != null ? threadProvider.get() : null;
	}

	public static void setRegistry(TypeRegistry registry) {
		Ioc.registry = registry;
	}
}
