/*
 * Serializable record of one file. id and size are transient, so after deserialization only
 * filename, storage and date survive, leaving id null and size 0.
 */
package com.jalnetor.sharebox.model;

import com.jalnetor.sharebox.ShareBoxProvider;

import java.io.Serializable;
import java.util.Date;

public class FileInfo implements Serializable {

	private static final long serialVersionUID = -6190692713249155692L;

	public String filename;
	public transient String id;
	public transient long size;
	/**
	 * An index passed to ShareBoxProvider.getPathName in toString.
	 */
	public int storage;
	public Date date;

	@Override
	public String toString() {
		return String.format("Filename: %s. Id: %s. Storage: %s. Date: %s. Size: %d", filename, id, ShareBoxProvider.getPathName(storage), date, size);
	}
}
