/*
 * Serializable list of FileInfo. path and ids are transient, so only files is kept when it is
 * serialized.
 */
package com.jalnetor.sharebox.model;

import java.io.Serializable;
import java.util.List;

public class FileList implements Serializable {

	private static final long serialVersionUID = -1683104472246995419L;

	public List<FileInfo> files;
	public transient String path;
	public transient long[] ids;

}
