/*
 * Listener told when members are selected, deselected, or the whole selection is cleared.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;

public interface MemberSelectionListener {

	public void clear();

	public void select(Member member);

	public void deselect(Member member);
	
}
