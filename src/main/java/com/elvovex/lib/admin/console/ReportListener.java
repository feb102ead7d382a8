/*
 * Pair of callbacks, one for a confirmed filter and one for a cancelled one.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.account.access.MailFilter;

public interface ReportListener {

	public void onConfirm(MailFilter peer);
	public void onCancel(MailFilter peer);
	
}
