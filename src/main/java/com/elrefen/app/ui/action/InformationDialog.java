/*
 * Dialog that shows one Invention: its translated name as the title, its icon, its translated
 * description and, when the board rules enable advancements, its category in an
 * IncomeSummaryPanel. setSelectedItem stores the item and refreshes every field through
 * updateContent, but only when the reference changes. hide clears the selection, so the dialog
 * reopens empty.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.Stockpile;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.Frame;
import com.elrefen.app.ui.profile.IncomeSummaryPanel;
import com.elrefen.app.ui.profile.SkinnedButton;
import com.elrefen.app.ui.profile.TextPanel;
import com.elvovex.lib.display.transform.LayeredDrawable;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.DualDrawableFrame;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class InformationDialog extends ReportDialog {

	private Invention selectedItem;
	
	private TextPanel titleText;
	private ColorLabel bodyText;
	
	private LayeredDrawable imageView;

	/**
	 * Stays null when advancements are disabled in the rules; updateContent checks for null before
	 * each use.
	 */
	private IncomeSummaryPanel advancementList;
	
	public InformationDialog(MapView game, DialogHost host) {
		super(game, host, Messages.translate("Information[i18n]: Information"), 500, 340);
		
		// vertical pane
		WeightedLinearLayout vertical = Ui.createLayout();
		setContent(vertical);

		// title
		this.titleText = new TextPanel();
		vertical.add(titleText);
		
		// body
		this.bodyText = new ColorLabel();
		
		this.imageView = new LayeredDrawable(null, SettlementMapView.BASE_COLOR);
		DualDrawableFrame viewFrame = new DualDrawableFrame(imageView);
		vertical.addExpanding(Ui.createSpecBox("-..", new Frame(bodyText), Ui.createVerticalGap(1), Ui.createMargin(Ui.createFrameBox(viewFrame), 8)));
	
		WeightedLinearLayout bottom = Ui.createHorizontalLayout(16);
		if (game.getState().getBoard().getRules().isAdvancementsEnabled()) {
			advancementList = new IncomeSummaryPanel(game);
			bottom.add(new SkinnedButton(Messages.translate("Advancements[i18n]: Advancements"), 
					Ui.createSpecBox(".-.", new ColorLabel(Messages.translate("ADV[i18n]: ADV") + ": ", 0xFF808080), Ui.createExpandingSpacer(), advancementList)));
			bottom.add(Ui.createGap(3));		
		}		
		vertical.add(Ui.createSpecBox("-..", new Frame(bottom), Ui.createVerticalGap(1), Ui.createVerticalGap(48)));

		// selectedItem is still null here, so the dialog starts with every field cleared.
		updateContent();
	}
	
	/**
	 * Clearing goes through setSelectedItem, so the fields are reset only if an item was selected.
	 */
	@Override
	public void hide() {
		super.hide();
		
		// reset state
		this.setSelectedItem((Invention) null);
	}
	
	private void updateContent() {
		if (selectedItem != null) {
			titleText.setText(Messages.translate(selectedItem.getName()));
			imageView.setDrawable(game.getIconRegistry().getIcon(selectedItem).getDrawable());
			bodyText.setText(Messages.translate(selectedItem.getDescription()));
			if (advancementList != null) {
				advancementList.setIncome(selectedItem.getCategory());
			}
		} else {
			// The casts select the CharSequence and Stockpile overloads for the null arguments.
			titleText.setText((CharSequence)null);
			imageView.setDrawable(null);
			bodyText.setText((CharSequence)null);
			if (advancementList != null) {
				advancementList.setIncome((Stockpile)null);
			}
		}
	}
	
	/**
	 * Compares by reference: passing the same Invention instance again does nothing, while an
	 * equal but distinct instance triggers a refresh.
	 */
	public void setSelectedItem(Invention item) {
		if (item != selectedItem) {
			this.selectedItem = item;
			this.updateContent();
		}
	}

}
