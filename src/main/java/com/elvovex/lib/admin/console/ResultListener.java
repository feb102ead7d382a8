/*
 * Callbacks that RebootListener implements: onConfirm selects a filter and onCancel removes its
 * row.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.account.access.MailFilter;

public interface ResultListener {

	public void onConfirm(MailFilter peer);
	public void onCancel(MailFilter peer);
	
}
