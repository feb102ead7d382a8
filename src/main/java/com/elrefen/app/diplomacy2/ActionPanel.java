/*
 * Shows one notice in a fixed-size panel: its title and description, plus a primary and a
 * secondary button whose labels and visibility depend on the notice's unit-stats kind. setProvince
 * is the single place that fills the panel. The constructor and hide both call it with null to
 * blank the title and text. The primary button's handler is given the panel, the map and the
 * caller's SelectListener; the secondary handler gets only the panel and the map. Titles and
 * descriptions are read from the game behind the MapView passed in at construction.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.TextProvince;
import com.elrefen.app.ui.profile.Frame;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elrefen.app.ui.profile.IconButton;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.TextLine;

public class ActionPanel extends IconButton {

	/**
	 * Set only by setProvince; it is null after construction and after hide.
	 */
	TextProvince selected;
	
	// map
	private MapView map;
	
	// details
	private TextLine description;
	private HighlightButton primaryButton;
	private HighlightButton secondaryButton;
	
	public ActionPanel(final MapView map, SelectListener listener) {
		super(null, 300, 250);
		
		this.map = map;
		
		// init layout
		WeightedLinearLayout layout = Ui.createLinearColumn();
		setContent(layout);
		
		// description
		WeightedLinearLayout description = Ui.createLinearColumn();
		layout.addExpanding(new Frame(description));
		this.description = new ColorLabel();
		// The local layout named description shadows the field, so this.description is the label
		// that setProvince writes to.
		description.addExpanding(this.description);

		// action buttons
		WeightedLinearLayout buttonRow = Ui.createLinearRow();
		layout.append2(Ui.createInset(buttonRow));
		
		this.primaryButton = new HighlightButton(true);
		// Only the primary handler receives the caller's listener.
		primaryButton.setAction(new SelectAndCloseHandler(this, map, listener));
		buttonRow.append2(Ui.createSized(primaryButton, 120));
		
		this.secondaryButton = new HighlightButton();
		// Built without the listener, unlike the primary handler.
		secondaryButton.setAction(new SelectHandler(this, map));
		buttonRow.append2(Ui.createSized(secondaryButton, 120));
		
		// With null, setProvince clears only the title and text; the button labels keep whatever
		// they had.
		setProvince((TextProvince)null);
	}
	
	@Override
	public void hide() {
		super.hide();
		// Dropping the notice on hide leaves the title and text blank until the next setProvince
		// call.
		setProvince((TextProvince)null);
	}
	
	public void setProvince(TextProvince province) {
		this.selected = province;
		
		if (province != null) {
			// set labels
			setTitle(province.getTitle((GameState)map.getGame()));
			description.setText(province.getDescription((GameState)map.getGame()));

			// Each kind either shows both buttons or hides the secondary one with INVISIBLE_GONE.
			// In the hide cases the secondary label is not reset. For example, TAX_SEASON gives
			// "Adjust..." and a visible "Later", while TAX_INCOME gives "Dismiss" and no second
			// button.
			switch(province.getUnitStats()) {
			case TAX_SEASON:
				primaryButton.setLabel(Messages.translate("Adjust[i18n]: Adjust")+"...");
				secondaryButton.setLabel(Messages.translate("Later[i18n]: Later"));
				((Element)secondaryButton.getContent()).setVisibility(Visibility.VISIBLE);
				break;
			case TAX_INCOME:
				primaryButton.setLabel(Messages.translate("Dismiss[i18n]: Dismiss"));
				((Element)secondaryButton.getContent()).setVisibility(Visibility.INVISIBLE_GONE);
				break;
			case NO_RESEARCH:
				primaryButton.setLabel(Messages.translate("Invent[i18n]: Invent")+"...");
				secondaryButton.setLabel(Messages.translate("Later[i18n]: Later"));
				((Element)secondaryButton.getContent()).setVisibility(Visibility.VISIBLE);
				break;
			// LOW_ON_FOOD falls through and shares the UNHAPPY_RESIDENTS labels.
			case LOW_ON_FOOD:
			case UNHAPPY_RESIDENTS:
				primaryButton.setLabel(Messages.translate("Understood[i18n]: Understood"));
				((Element)secondaryButton.getContent()).setVisibility(Visibility.INVISIBLE_GONE);
				break;
			case GRAND_RULER:
				primaryButton.setLabel(Messages.translate("Consider[i18n]: Consider")+"...");
				secondaryButton.setLabel(Messages.translate("Ignore[i18n]: Ignore"));
				((Element)secondaryButton.getContent()).setVisibility(Visibility.VISIBLE);
				break;
			case GRAND_RULER_VOTING:
				primaryButton.setLabel(Messages.translate("Vote[i18n]: Vote")+"...");
				secondaryButton.setLabel(Messages.translate("Ignore[i18n]: Ignore"));
				((Element)secondaryButton.getContent()).setVisibility(Visibility.VISIBLE);
				break;
			default:
				// Any kind without a case here throws, so a new kind needs its own case before
				// such a notice can be shown.
				throw new RuntimeException("Not implemented: "+province.getUnitStats());
			}
			
		} else {
			// The casts pick one overload for the null argument.
			setTitle((CharSequence)null);
			description.setText((CharSequence)null);
		}
	}
	

	/** Same as setProvince: the notice the game screen opens the panel for. */
	public void setItem(TextProvince notice) {
		setProvince(notice);
	}
}
