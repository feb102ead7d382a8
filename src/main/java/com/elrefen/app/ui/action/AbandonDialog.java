/*
 * Confirmation dialog for abandoning one settlement unit. The constructor builds a framed message
 * label above a button bar with Abandon and Cancel, and wires each button to an action that holds
 * this dialog and the listener. setSettlement stores the unit and rewrites the message. hide
 * clears the unit, so a reopened dialog shows no stale text.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.formation.Unit;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.Frame;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class AbandonDialog extends ReportDialog {

	// the current settlement or null if no settlement selected
	Unit settlement;
	
	// panel contents
	private ColorLabel messageLabel;
	private HighlightButton abandonButton;
	
	public AbandonDialog(MapView mapView, AbandonListener gameListener) {
		super(mapView, gameListener, Messages.translate("Abandon[i18n]: Abandon"));
		
		// template layout
		WeightedLinearLayout layout = Ui.vertical();
		this.setContent(layout);
		
		// arrange game settlement area
		WeightedLinearLayout mainPanel = Ui.vertical();
		layout.addWeighted(new Frame(mainPanel));

		// message
		this.messageLabel = new ColorLabel();
		mainPanel.addWeighted(this.messageLabel);

		// bottom buttons
		WeightedLinearLayout buttonPanel = Ui.horizontal();
		layout.add(Ui.buttonBar(buttonPanel));
		
		// abandon
		this.abandonButton = new HighlightButton(Messages.translate("Abandon[i18n]: Abandon"), true);
		// When clicked, the action reads this dialog's settlement field, which is why that field
		// is package-visible.
		this.abandonButton.setAction(new AbandonAction(this, gameListener));
		buttonPanel.add(Ui.fixedWidth(this.abandonButton, 120));

		// cancel
		HighlightButton cancel = new HighlightButton(Messages.translate("Cancel[i18n]: Cancel"));
		cancel.setAction(new AbandonCancelAction(this, gameListener));
		buttonPanel.add(Ui.fixedWidth(cancel, 120));
		
		// initial settlement update
		this.setSettlement(null);
	}
	
	@Override
	public void hide() {
		super.hide();
		
		// remove selected settlement action
		this.setSettlement(null);
	}
	
	/**
	 * Fills the label with the unit's position text, or clears it when no settlement is set.
	 */
	private void refreshMessage() {
		if (this.settlement != null) {
			messageLabel.setText(Messages.translateFormat("AbandonXETC[i18n]: Abandon the {0}? The settlement will become neutral.", settlement.getPosition().toString()));
		} else {
			messageLabel.setText((CharSequence)null);
		}
	}
	
	public void setSettlement(Unit newSettlement) {
		// The check compares references, so passing the current unit again skips the refresh. The
		// label is rewritten only when the selection changes, including a change to null.
		if (newSettlement != this.settlement) {
			// set new settlement
			this.settlement = newSettlement;
			
			// update layout for new found settlement
			this.refreshMessage();
		}
	}
	
}
