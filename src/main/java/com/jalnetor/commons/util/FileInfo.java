/*
 * Holds a display name and byte size read from one content query row; unset fields stay null and
 * 0.
 */
package com.jalnetor.commons.util;

class FileInfo {
	String name;
	long size;
}
