package com.elvovex.lib.clan.ui;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.delegate.DelegatingView;

/** UI delegate.  */
public class CandidateView extends DelegatingView {

	/** Creates a new instance.  */
	public CandidateView() {
		// Uses whatever panel the resolver binds to CandidateViewBase.TYPE, which is
		// CandidatePanel by default.
		this((CandidateViewBase)resolver.resolve(CandidateViewBase.TYPE));
	}
	
	/** Creates a new instance.  */
	public CandidateView(CandidateViewBase panel) {
		super(panel);
	}

	@Override
	public CandidateViewBase getDelegate() {
		// The cast holds because both constructors only accept a CandidateViewBase.
		return (CandidateViewBase)super.getDelegate();
	}

	/**
	 * Sets the candidate connection.
	 */
	public void setCandidate(Components candidate) {
		// Pure delegation; the panel owns the candidate state.
		getDelegate().setCandidate(candidate);
	}

	/**
	 * Sets the selected group member.
	 */
	public void setSelected(Member member) {
		getDelegate().setSelected(member);
	}
}
