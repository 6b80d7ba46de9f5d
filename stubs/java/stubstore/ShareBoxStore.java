package stubstore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The remote store of the Dropbox and Box SDK stand-ins: the folder named by the System property
 * stub.sharebox, one sub-folder per service holding account.properties (email, password, name,
 * uid, quota) and files/.
 */
public final class ShareBoxStore {

	/** The service's folder, or null when no store is set. */
	public static File dir(String service) {
		String store = System.getProperty("stub.sharebox");
		return store == null ? null : new File(store, service);
	}

	/** The service's account file, or null when the store can't be reached. */
	public static Properties account(String service) {
		File file = dir(service) == null ? null : new File(dir(service), "account.properties");
		if (file == null || !file.isFile())
			return null;
		Properties acc = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			acc.load(in);
		} catch (IOException e) {
			return null;
		}
		return acc;
	}

	/** The token handed out for the account. */
	public static String token(Properties acc) {
		return Integer.toHexString((acc.getProperty("email") + ":" + acc.getProperty("password")).hashCode());
	}
}
