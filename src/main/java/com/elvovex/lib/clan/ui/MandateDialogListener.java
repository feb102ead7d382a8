/*
 * Dialog-level events: a refresh request, a member selection and a request to edit a member.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;

public interface MandateDialogListener {

	public void onRefresh();

	public void onSelect(Member user);
	public void onEdit(Member user);
	
}
