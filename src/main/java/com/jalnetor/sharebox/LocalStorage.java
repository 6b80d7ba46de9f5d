/*
 * Keeps a saved index of downloaded files in the app's external files directory, grouped by a
 * storage number of 0 or 1, and decides before each download whether one is needed. prepareFile
 * loads or reloads the index and normalizes the entry's id and path. It then drops stale copies
 * and evicts that storage's oldest files while the size limit is exceeded, and returns
 * NEED_DOWNLOAD. After the download, addFile records the file and queues a write; save carries out
 * the write by serializing the index. Per-storage byte totals live in index.ids, and refresh
 * rebuilds them from the files on disk.
 */
package com.jalnetor.sharebox;

import com.jalnetor.commons.log.Logger;
import com.jalnetor.commons.util.IdGenerator;
import com.jalnetor.commons.util.StorageUtils;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.easyprint.cloudprint.request.CloudRequest;
import com.jalnetor.easyprint.cloudprint.util.AppResources;
import com.jalnetor.easyprint.cloudprint.util.FileUtils;
import com.jalnetor.sharebox.model.FileInfo;
import com.jalnetor.sharebox.model.FileList;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;

public class LocalStorage {
	/**
	 * Eviction never starts while a storage holds fewer than this many indexed files, whatever
	 * their size.
	 */
	public static final int MIN_FILES_PER_FOLDER = 3;
	/**
	 * checkSpaceLimit compares this per-storage limit against the current total plus the incoming
	 * size.
	 */
	public static final int MAX_STORAGE_SIZE = 50 << 20; // 50 MB

	/**
	 * prepareFile returns this when the caller must download; any other non-null return is a
	 * message to show.
	 */
	public static final String NEED_DOWNLOAD = "NEED_DOWNLOAD";
	private static final String STORAGE_FILE_NAME = "storage.data";

	/**
	 * Set by loadStorageDir on each prepareFile; save and getFullPath resolve paths against it, so
	 * prepareFile must run first.
	 */
	private File storageDir;
	/**
	 * Loaded lazily; its path field records which storage file it came from, so a changed external
	 * directory forces a reload.
	 */
	private FileList index;

	/**
	 * Returns null when an entry with the same id is already cached with an equal date. Returns a
	 * not-enough-space message when the file is larger than the whole external volume, and
	 * NEED_DOWNLOAD otherwise, with f.filename rewritten to the target full path.
	 */
	public String prepareFile(FileInfo f) {
		String path = loadStorageDir();
		prepareEntry(f);
		String msg;

		Logger.log(String.format("Search in local storage file: %s", f.toString()), "EasyPrint");

		FileInfo same = findSame(f);

		// Same file, with same date?
		if (same != null) {
			if (same.date.equals(f.date)) {
				return null;
			}

			// A different date means the cached copy is stale; removing it here also subtracts its
			// size before the limit check.
			removeEntry(same);
		} else {
			// Remove same-name file (if exists)
			deleteFile(f.filename);
		}

		// Ensure actual file sizes
		refresh(false);

		// The refresh above resyncs ids with the files on disk and drops entries whose files are
		// gone; the size is then compared with the volume's total size.
		if (f.size > StorageUtils.getExternalStorageTotalSize(path)) {
			msg = AppResources.getString(R.string.sharebox_main_download_card_not_space);
		} else {
			if (checkSpaceLimit(f) != -1) {
				// Too large local storage. Need remove old files
				Logger.log("Too large local storage. Need remove old files", "EasyPrint");

				// Example: four indexed files totalling 48 MB and a 3 MB incoming file give 51 MB,
				// so the oldest is removed and the check repeats; once only two files remain the
				// check returns -1 whatever the size. If no entry qualifies, findOldest throws and
				// ends the loop with an exception.
				do {
					FileInfo finfo = findOldest(f.storage);
					removeEntry(finfo);
				} while (checkSpaceLimit(f) != -1);
			}

			// Creates the storage subfolder of the target path so the download can be written into
			// it.
			ensureDir(f.filename);
			msg = NEED_DOWNLOAD;
		}

		return msg;
	}

	public void addFile(FileInfo f) {
		// The index keeps only what FileUtils.getFileName returns, because getFullPath later joins
		// the stored name onto the storage folder.
		f.filename = FileUtils.getFileName(f.filename);

		Logger.log(String.format("Add file to local storage: %s", f.toString()), "EasyPrint");

		index.files.add(f);

		// Store aggregated file sizes
		index.ids[f.storage] += f.size;

		// The running total for f.storage is raised above; saving is left to the scheduled
		// storage-write message rather than done here.
		CloudPrintServices.taskProcessor.scheduleMessage(CloudRequest.MODE_STORAGE_WRITE, null);
	}

	/**
	 * Store the file index to the storage file
	 */
	public void save() {
		Logger.log(String.format("Write file \"%s\". Presents local files: %d", STORAGE_FILE_NAME, index.files
				.size()), "EasyPrint");

		FileOutputStream ostream = null;

		try {
			File file = new File(storageDir, STORAGE_FILE_NAME);
			ostream = new FileOutputStream(file);
			ObjectOutputStream p = new ObjectOutputStream(ostream);
			p.writeObject(index);
		} catch (Exception e) {
			// Failures are only logged, and the in-memory index stays as it is.
			Logger.logException(e);
		} finally {
			if (ostream != null) {
				try {
					ostream.close();
				} catch (IOException e) {
					Logger.logException(e);
				}
			}
		}
	}

	/**
	 * Check if current storage exceeds storage limits.
	 * 
	 * @param f
	 *            file info with size and storage number
	 * @return -1 if storage does not exceed limits, otherwise the files count
	 *         of the storage
	 */
	private int checkSpaceLimit(FileInfo f) {
		int rc = countFiles(f.storage);

		if (rc < MIN_FILES_PER_FOLDER) {
			rc = -1;
		} else if (index.ids[f.storage] + f.size < MAX_STORAGE_SIZE) {
			rc = -1;
		}

		return rc;
	}

	private FileInfo findOldest(int storageIndex) {
		// Only entries dated before this starting bound can be picked; each pass keeps the
		// earliest one seen for the given storage.
		Date min = new Date(1982, 04, 12);
		FileInfo result = null;

		for (FileInfo finfo : index.files) {
			if (finfo.storage == storageIndex && min.after(finfo.date)) {
				min = finfo.date;
				result = finfo;
			}
		}

		if (result == null) {
			// Reached when the storage holds no entry older than the bound.
			throw new RuntimeException();
		}

		Logger.log(String.format("Oldest file: %s", result.toString()), "EasyPrint");

		return result;
	}

	private FileInfo findSame(FileInfo f) {
		FileInfo result = null;

		for (FileInfo finfo : index.files) {
			// Matches on storage number and id only, so an entry with the same id counts as the
			// same file whatever its date.
			if (f.storage == finfo.storage && finfo.id.equals(f.id)) {
				result = finfo;
				break;
			}
		}

		return result;
	}

	private int countFiles(int storageIndex) {
		int result = 0;

		for (FileInfo finfo : index.files) {
			if (finfo.storage == storageIndex) {
				result++;
			}
		}

		return result;
	}

	/**
	 * A path with no parent creates nothing, and a failed mkdirs is only logged.
	 */
	private void ensureDir(String fullPath) {
		String path = FileUtils.getParentPath(fullPath);

		if (path != null) {
			File file = new File(path);

			if (!file.exists()) {
				boolean result = file.mkdirs();
				Logger.log(String.format("Create dir: %s. Result: %b", path, result), "EasyPrint");
			}
		}
	}

	private void deleteFile(String fullPath) {
		File file = new File(fullPath);
		if (file.exists()) {
			Logger.log(String.format("Remove file from local storage: %s", fullPath), "EasyPrint");
			file.delete();
		}
	}

	/**
	 * Deletes the file on disk, drops the index entry and subtracts its size from that storage's
	 * total, keeping ids in step with index.files.
	 */
	private void removeEntry(FileInfo same) {
		deleteFile(getFullPath(same));
		index.files.remove(same);
		index.ids[same.storage] -= same.size;
	}

	private void prepareEntry(FileInfo f) {
		if (f.id == null) {
			// id is derived from the file name
			f.id = IdGenerator.fromFileName(f.filename);
		}

		// Example: id "abc" and extension "pdf" give "abc.pdf", which getFullPath then places
		// under storageDir and the storage's path name.
		f.filename = String.format("%s.%s", f.id, FileUtils.getExtension(f.filename));
		f.filename = getFullPath(f);
	}

	private String getFullPath(FileInfo f) {
		// pathNames must hold a name for f.storage, and the result lies under storageDir.
		String path = String.format("%s/%s", ShareBoxProvider.getPathName(f.storage), f.filename);
		File file = new File(storageDir, path);
		return file.getPath();
	}

	private String loadStorageDir() {
		storageDir = StorageUtils.getExternalFilesDir(null);
		String dir = storageDir.getPath();

		File file = new File(storageDir, STORAGE_FILE_NAME);
		String path = file.getPath();

		boolean needReload = true;

		if (index != null) {
			// is real?
			needReload = !index.path.equals(path);
		}

		// Any read error is only logged and leaves index null, so an empty FileList is created
		// below.
		if (needReload) {
			index = null;

			if (file.exists()) {
				ObjectInputStream istream = null;
				FileInputStream fis = null;

				try {
					fis = new FileInputStream(file);
					istream = new ObjectInputStream(fis);
					index = (FileList) istream.readObject();
				} catch (Exception e) {
					Logger.logException(e);
				} finally {
					// Closing the file stream also ends an object stream that could not be opened.
					if (fis != null) {
						try {
							fis.close();
						} catch (IOException e) {
							Logger.logException(e);
						}
					}
				}
			}
		}
		
		if(needReload) {
			if (index == null) {
				index = new FileList();
			}
	
			if (index.files == null) {
				index.files = new ArrayList<FileInfo>();
			} else {
				for (FileInfo f : index.files) {
					// Ids are rebuilt from the stored file names, which prepareEntry gave the
					// "<id>.<ext>" form.
					f.id = FileUtils.getBaseName(f.filename);
				}
	
				// Drops entries whose files are gone and recomputes the per-storage totals, with
				// logging.
				refresh(true);
			}
	
			index.path = path;
			Logger.log(String.format("Readed file \"%s\". Presents local files: %d", STORAGE_FILE_NAME, index.files
					.size()), "EasyPrint");
		}
		
		return dir;
	}

	/**
	 * Refresh size info for each file
	 */
	private void refresh(boolean withDebug) {
		StringBuilder sb = null;
		long total = 0;

		if (withDebug && index.files.size() > 0) {
			Logger.log("Local storage files:", "EasyPrint");
		}

		// ids is replaced with fresh totals, one slot for each storage number 0 and 1.
		index.ids = new long[2];
		for (int i = 0; i < index.files.size(); i++) {
			FileInfo finfo = index.files.get(i);

			File file = new File(getFullPath(finfo));
			String line = null;

			if (withDebug) {
				line = String.format("%s: ", finfo.filename);
			}

			if (file.exists()) {
				finfo.size = file.length();

				if (withDebug) {
					line = String.format("%sSize: %d", line, finfo.size);
				}

				index.ids[finfo.storage] += finfo.size;
			} else {
				if (withDebug) {
					line = String.format("%snot exists", line);
				}

				index.files.remove(i);
				// Steps back so that the entry shifted into slot i by the removal is not skipped.
				i--;
			}

			if (withDebug) {
				Logger.log(line, "EasyPrint");
			}
		}

		sb = withDebug ? new StringBuilder("Storage size:") : null;
		for (int i = 0; i < index.ids.length; i++) {
			if (withDebug) {
				sb.append(String.format(" %d", index.ids[i]));
			}
			// total is used only for the log line below.
			total += index.ids[i];
		}

		if (withDebug) {
			Logger.log(String.format("%s. Total: %d", sb.toString(), total), "EasyPrint");
		}
	}

}
