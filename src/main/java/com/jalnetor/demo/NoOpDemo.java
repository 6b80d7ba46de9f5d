/*
 * Holds only a constructor and a run method that does nothing.
 */
package com.jalnetor.demo;

public class NoOpDemo {

	public NoOpDemo() {
		super();
	}

	/**
	 * do nothing.
	 */
	public void run() {
	}

}
