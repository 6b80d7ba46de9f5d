/*
 * Binding module that tells the injection container, over a given type registry, how to build
 * shared services: the application context as a fixed instance, several interfaces mapped to
 * concrete singleton classes, and some concrete types as singletons. EasyPrintApp installs it, and
 * Ioc.getInstance calls across the app then resolve through these bindings.
 */
package com.jalnetor.easyprint;

import android.content.Context;

import com.jalnetor.commons.dispatch.Dispatcher;
import com.jalnetor.commons.ioc.BindingModule;
import com.jalnetor.commons.ioc.TypeRegistry;
import com.jalnetor.commons.licensing.LicenseManager;
import com.jalnetor.commons.licensing.LicenseService;
import com.jalnetor.commons.network.ConnectionState;
import com.jalnetor.commons.prefs.PrefsStoreImpl;
import com.jalnetor.commons.xml.AndroidXmlSerializerFactory;
import com.jalnetor.commons.xml.XmlSerializerFactory;
import com.jalnetor.easyprint.cloudprint.common.PreferenceStore;
import com.android.vending.licensing.LicensingService;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

public class AppModule extends BindingModule {
	private Context appContext;

	public AppModule(TypeRegistry registry, Context context) {
		super(registry);
		appContext = context;
	}

	@Override
	protected void configure() {
		// NetworkMonitor resolves Context through Ioc, so this binding must stay.
		bindInstance(Context.class, appContext);
		bindSingletonImpl(XmlSerializerFactory.class, AndroidXmlSerializerFactory.class);
		bindSingletonImpl(PreferenceStore.class, PrefsStoreImpl.class);
		bindSingletonType(Dispatcher.class);
		bindSingletonImpl(HttpClient.class, DefaultHttpClient.class);
		// A singleton, so NetworkMonitor and every reader share one connected flag.
		bindSingletonType(ConnectionState.class);
		bindSingletonType(LicenseManager.class);
		bindSingletonImpl(LicenseService.class, LicensingService.class);
	}

}
