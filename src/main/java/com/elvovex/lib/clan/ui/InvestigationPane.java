/*
 * Abstract painter for the investigation dialog's contents; the dialog talks to it only through
 * these three setters. Its static key is bound, through InvestigationPaneType and
 * InvestigationPaneFactory, to an InvestigationView.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

public abstract class InvestigationPane extends Painter {

	public final static Key factory = new InvestigationPaneType();

	protected InvestigationPane(Resolver b) {
		super(b);
	}

	public abstract void setInvestigation(Components c, Member x);
	
	/**
	 * Receives the member chosen in the result list; InvestigationDialog installs a
	 * DialogSelectListener here.
	 */
	public abstract void setListener(PaneSelectListener l);
	
	public abstract void setMatch(MailAddress match);

}
