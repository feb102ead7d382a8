/*
 * Presenter for the investigation dialog: it wraps an InvestigationPane, feeds it the clan, member
 * and matched address, and relays member picks from the pane to a SelectionListener. The pane
 * reports picks through DialogSelectListener, which reads this dialog's listener field at each
 * pick. showDialog sets all data before calling show, so the pane is filled before it appears.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Presenter;

/**
 * An investigation is a dialog to list all matching logins with other groups of accounts.
 */
public class InvestigationDialog extends Presenter {

	// **** PANE ****
	
	SelectionListener listener;
	
	@Override
	public InvestigationPane getRegistry() {
		return (InvestigationPane) super.getRegistry();
	}

	public InvestigationDialog() {
		// The default pane comes from resolving the pane key, whose binding builds an
		// InvestigationView.
		this((InvestigationPane) DelegatingView.DEFAULT.resolve(InvestigationPane.factory));
	}
	
	public InvestigationDialog(InvestigationPane view) {
		super(view);
		// The bridge is installed once here; the SelectionListener it forwards to can be replaced
		// later with setListener.
		view.setListener(new DialogSelectListener(this));
	}

	 // **** DIALOG ****

    public static void showDialog(Components c, Member x, MailAddress match, SelectionListener l) {
        InvestigationDialog d = new InvestigationDialog();
        d.setInvestigation(c, x);
        d.setMatch(match);
        d.setListener(l);
        d.show();
    }

	
	// **** I/O ****
	
	public InvestigationPane getPane() {
		return (InvestigationPane) super.getRegistry();
	}

    public void setListener(SelectionListener l) {
        listener = l;
    }

    public void setInvestigation(Components c, Member x) {
        getPane().setInvestigation(c, x);
    }

	public void setMatch(MailAddress match) {
		getPane().setMatch(match);
	}
	
}
