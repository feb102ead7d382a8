/*
 * Default investigation pane: a fixed-size SingleSelect frame holding a ClanLoginsController that
 * wraps the resolved InvestigationComponent. Picks in that controller go through
 * InvestigationSelectHandler, which resets the frame and forwards the member to the
 * PaneSelectListener set here. setInvestigation and setMatch pass their data straight to the
 * controller, and setMatch also retitles the frame.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.Registry;

/**
 * An investigation is a dialog to list all matching logins with other groups of accounts.
 */
public class InvestigationView extends InvestigationPane {

	// **** VIEW ****

    PaneSelectListener listener;
    private ClanLoginsController pane;
    
    SingleSelect frame;

    public InvestigationView() {
    	this(Registry.DEFAULT);
    }

	public InvestigationView(Resolver b) {
		super(b);

        WeightedLinearLayout panel = Ui.createWeightedLayout(8);
        
        // pane:
		pane = new ClanLoginsController((InvestigationComponent) resolve(InvestigationComponent.factory));
        pane.addListener(new InvestigationSelectHandler(this));
        panel.addExpanding(pane);
        
        frame = new SingleSelect(getBase().getTouch());
        frame.setSelectedItem(Ui.createFixedSize(panel, 750, 390));
	}
	
	
	// **** I/O ****
	
	@Override
	 public void setListener(PaneSelectListener l) {
        listener = l;
    }
	 
	@Override
	public void onError(Surface container) {
		container.addFrame(frame);
	}

	@Override
    public void setInvestigation(Components c, Member x) {
        pane.showClan(c, x);
    }

	@Override
	public void setMatch(MailAddress match) {
		// A null match passes null through, so the controller shows no team.
		pane.showTeam(match != null ? match.getAccount() : null);
		if (match != null) {
			frame.setLabel(Messages.translate("Investigation[i18n]: Investigation") + ": " + match.getAddress() + " (" + match.getLabel() + ")");
		}
		else {
			frame.setLabel(Messages.translate("Investigation[i18n]: Investigation"));
		}
	}
	
}
