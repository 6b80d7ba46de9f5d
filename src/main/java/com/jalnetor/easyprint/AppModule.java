package com.jalnetor.easyprint;

import android.content.Context;

import com.jalnetor.commons.dispatch.Dispatcher;
import com.jalnetor.commons.http.HttpClient;
import com.jalnetor.commons.http.HttpClientImpl;
import com.jalnetor.commons.ioc.BindingModule;
import com.jalnetor.commons.ioc.TypeRegistry;
import com.jalnetor.commons.prefs.PrefsStore;
import com.jalnetor.commons.prefs.PrefsStoreImpl;
import com.jalnetor.commons.xml.AndroidXmlSerializerFactory;
import com.jalnetor.commons.xml.XmlSerializerFactory;

public class AppModule extends BindingModule {
	private Context appContext;

	public AppModule(TypeRegistry registry, Context context) {
		super(registry);
		appContext = context;
	}

	/**
	 * Context resolves to the application context from EasyPrintApp, never an activity. The
	 * Dispatcher is a singleton so all broadcasts share one instance.
	 */
	@Override
	protected void configure() {
		bindInstance(Context.class, appContext);
		bindSingletonImpl(XmlSerializerFactory.class, AndroidXmlSerializerFactory.class);
		bindSingletonImpl(PrefsStore.class, PrefsStoreImpl.class);
		bindSingletonType(Dispatcher.class);
		bindSingletonImpl(HttpClient.class, HttpClientImpl.class);
	}

}
