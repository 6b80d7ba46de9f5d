/*
 * Wraps a task so that its run first calls Ioc.setThreadProvider with the provider captured at
 * construction, then runs the task, on whichever thread calls run.
 */
package com.jalnetor.commons.thread;

import com.jalnetor.commons.ioc.InjectorProvider;
import com.jalnetor.commons.ioc.Ioc;

class ThreadStarter implements Runnable {

	private final InjectorProvider loader;
	private final Runnable runnable;

	ThreadStarter(InjectorProvider loader, Runnable runnable) {
		this.loader = loader;
		this.runnable = runnable;
	}

	@Override
	public void run() {
		Ioc.setThreadProvider(loader);
		runnable.run();
	}
}
