/*
 * Confirmation dialog for aborting research on a province. It shows a warning naming the
 * province's governor, with Abort and Cancel buttons. The constructor wires the buttons to
 * AbortResearchAction and CancelAbortAction, and both get the same listener. The caller sets the
 * province with onFrame or setProvince before showing the dialog. hide() clears the province so
 * the next opening starts empty.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.Frame;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class AbortResearchDialog extends ReportDialog {
	
	/**
	 * Province named in the message; while null, the message text is null.
	 */
	private Province target;
	
	private ColorLabel message;
	private HighlightButton abortButton; 
	
	public AbortResearchDialog(final MapView game, final AbortListener listener) {
		super(game, listener, Messages.translate("AbortResearch[i18n]: Abort Research"));

		// primary layout
		WeightedLinearLayout layout = Ui.createWeightedColumn();
		setContent(layout);
		
		// message
		message = new ColorLabel();
		layout.addExpanding(new Frame(message));

		// button layout
		WeightedLinearLayout buttonLayout = Ui.createWeightedRow();
		layout.append(Ui.createMargin(buttonLayout));
		
		// abort button
		abortButton = new HighlightButton(Messages.translate("Abort[i18n]: Abort"), true);
		abortButton.setAction(new AbortResearchAction(this, game, listener));
		buttonLayout.append(Ui.createFixedWidth(abortButton, 120));
		
		// cancel button
		HighlightButton cancelButton = new HighlightButton(Messages.translate("Cancel[i18n]: Cancel"));
		cancelButton.setAction(new CancelAbortAction(this, listener));
		buttonLayout.append(Ui.createFixedWidth(cancelButton, 120));

		// Target is still null here, so this sets the message text to null.
		this.updateView();
	}
	
	@Override
	public void hide() {
		super.hide();
		// Reset the target after hiding so a stale province isn't shown when the dialog is reused.
		this.onFrame(null);
	}

	private void updateView() {
		if (target!=null) {
			message.setText(Messages.translateFormat("AbortResearchOnXETC[i18n]: Abort research on {0}? All progress will be lost!", target.getGovernor().toString()));
		} else {
			message.setText(null);
		}
	}
	
	public void onFrame(final Province aTarget) {
		// Reference comparison: passing the current province again skips the text update.
		if (aTarget!=target) {
			target = aTarget;
			updateView();
		}
	}
	

	/** Same as onFrame. */
	public void setProvince(final Province aTarget) {
		onFrame(aTarget);
	}

}
