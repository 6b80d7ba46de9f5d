/*
 * Contract for objects that can produce a copy of themselves.
 */
package com.jalnetor.easyprint.cloudprint.callback;

public interface Copyable {

	Object copy();

}
