package com.elvovex.lib.b.a.cache;

import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.config.Configuration;
import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;

/**
 * Offers a default and fallback mechanism for finding data. Remote discovery is the
 * default mechanism, local discovery serves as a fallback option.
 *
 */
public final class RemoteDiscovery extends AbstractDiscovery {

	private Data localFile;
	private Data remoteFile;
	
	private RemoteDiscovery() {
	}
	
	public static RemoteDiscovery createDefault() {
		Handle localFile = Services.getCatalog().find("net/remotes.conf", true);
		Configuration config = Services.getScreen().getSettings();
		String path = config.getAppPath();
		String mode = config.getAppMode();
		// Takes the first three characters of the mode, so a mode shorter than three characters
		// throws; a null mode gives no suffix.
		String suffix = (mode == null) ? "" : ("_" + mode.substring(0, 3));
		Data remoteFile = Services.getModules().open(path + "/getdown/user" + suffix + "/data/user" + suffix + "/net/remotes.conf");
		return create(remoteFile, localFile);
	}

	public static RemoteDiscovery create(Data remoteFile, Data localFile) {
		RemoteDiscovery data = new RemoteDiscovery();
		data.localFile = localFile;
		data.remoteFile = remoteFile;		
		return data;
	}

	@Override
	public void discover(Callback callback) {
		// try to load the remote file
		ResourceLoader.loadDefault(new RemoteDiscoveryParser(this, callback), remoteFile);
	}

	/**
	 * Fallback after the remote file failed; cause is reported if the local file cannot be used.
	 */
	void loadLocal(Callback callback, TaskException cause) {
		try {
			// A plain data object is tried as is; only a handle is checked for existence first.
			if ((localFile != null) && ((!(localFile instanceof Handle)) || ((Handle)localFile).exists())) {
				// load actual local file...
				ResourceLoader.loadDefault(new LocalDiscoveryParser(this, callback), localFile);
				
			} else {
				// fail if there is no local file specified or not existing!
				callback.onError(new TaskException("Error loading/parsing remote discovery file (local file n/a).", cause));
			}
		} catch (Exception e) {
			// Any failure while starting the local load reports the original remote cause, not
			// this exception.
			Log2.error("Error loading local file.", e);
			callback.onError(cause);
		}
	}
}
