package com.elvovex.lib.account.message;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.pairs.EmailAddress;
import com.elvovex.lib.remote.blockstore.RemoteBlockStore;

/**
 * Remote block store that can change account settings such as the email address.
 */
public interface SettingHandler extends RemoteBlockStore {

	/** Sends the email address; the callback receives the server's boolean result. */	
	public void setEmail(Callback callback, EmailAddress email);
	
}
