package com.elvovex.lib.clan.ui;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/** UI delegate.  */
public abstract class CandidateViewBase extends ViewHost {
	
	/** Key to create an instance.
	 */
	public static final Key TYPE = new CandidateViewType();
	
	/**
	 * Built through TYPE, which by default resolves to CandidatePanel.
	 */
	protected CandidateViewBase(Resolver resolver) {
		super(resolver);
	}

	/**
	 * Sets the candidate connection.
	 */
	public abstract void setCandidate(Components candidate);

	/**
	 * Sets the selected group member.
	 */
	public abstract void setSelected(Member member);
}
