/*
 * Mutable box for the raw resource id an about screen last read.
 */
package com.jalnetor.about;

class ResIdHolder {
	int resId;
}
