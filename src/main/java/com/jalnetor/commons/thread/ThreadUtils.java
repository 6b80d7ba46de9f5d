package com.jalnetor.commons.thread;

import com.jalnetor.commons.log.Logger;
import com.jalnetor.commons.debug.StackTraceFormatter;
import com.jalnetor.commons.debug.StackTraces;
import com.jalnetor.commons.ioc.InjectorProvider;
import com.jalnetor.commons.ioc.Ioc;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Starts background threads and keeps a weak registry of them, so getThreads can list those still
 * reachable.
 */
public class ThreadUtils {

	// Weak keys, so finished threads can be collected.
	private static WeakHashMap<Thread, Object> threads = new WeakHashMap<Thread, Object>();

	/**
	 * The new thread gets the caller's current IoC provider, so it resolves the same injector. The
	 * returned thread is already started.
	 */
	public static synchronized Thread start(Runnable runnable) {
		// This sets the calling thread's loader; the new thread inherits it as its context class
		// loader when constructed.
		java.lang.Thread.currentThread().setContextClassLoader(ThreadUtils.class.getClassLoader());

		if (Logger.isEnabled("Async")) {
			ArrayList<StackTraceElement> stack = StackTraces.getStackTrace(15, new Class[] {StackTraces.class, ThreadUtils.class});
			Logger.log("ThreadUtils.start", "Async");
			Logger.log(StackTraceFormatter.format(stack), "Async");
		}

		InjectorProvider loader = Ioc.currentProvider();
		ThreadStarter starter = new ThreadStarter(loader, runnable);
		Thread thread = new java.lang.Thread(starter);
		threads.put(thread, null);
		thread.start();
		return thread;
	}

	/**
	 * Returns a copy, so callers may iterate while other threads start; start and this method
	 * share one lock. Threads already collected are absent.
	 */
	public static synchronized ArrayList<Thread> getThreads() {
		ArrayList<Thread> result = new ArrayList<Thread>();
		for (Thread t : threads.keySet()) {
			if (t == null)
				continue;
			result.add(t);
		}
		return result;
	}
}
