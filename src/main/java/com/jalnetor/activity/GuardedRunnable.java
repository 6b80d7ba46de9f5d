/*
 * Runs the wrapped task only if its MyActivity's destroyed flag is still false.
 */
package com.jalnetor.activity;

class GuardedRunnable implements Runnable {

	final MyActivity activity;
	final Runnable task;

	GuardedRunnable(MyActivity activity, Runnable task) {
		this.activity = activity;
		this.task = task;
	}

	@Override
	public void run() {
		if (activity.destroyed)
			return;
		task.run();
	}
}
