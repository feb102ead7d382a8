/*
 * Builds a one-row panel with a Manage label and an Awards button. The Components given through
 * setAwards are kept in a package field. AwardsButtonListener reads that field on every click, so
 * a later setAwards call changes what the button opens.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.icon.TripleIcons;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class AwardsView extends AwardsViewBase {

	Components awards;
	private WeightedLinearLayout layout;

	public AwardsView(TripleIcons icons) {
		this(Registry.DEFAULT, icons);
	}

	public AwardsView(Resolver resolver, TripleIcons icons) {
		super(resolver);

		// create this
		layout = Ui.createWeightedLayout(8);

		// award panel
		Button2 awardsButton = new Button2(getContext().getSettings(), Messages.translate("Awards[i18n]: Awards") + "...");
		// The listener holds this view, not the Components, so it always reads the latest value of
		// awards.
		awardsButton.setListener(new AwardsButtonListener(this));
		// The row has three cells: the Manage label padded 10 on the left, a zero-size spacer, and
		// the Awards button kept at least 140 wide.
		layout.append2(Ui.createSpannedVertical(".-.", new Element[]{Ui.createPaddedLeft(Ui.createMiddleLeft(Ui.createPaddedLayout(new TextLine(getContext().getAudio(), Messages.translate("Manage[i18n]: Manage") + ": "))), 10), Ui.createSpacer(0), Ui.createMinSize(awardsButton, 140)}));		
	}

	@Override
	public Element getKey() {
		return layout;
	}

	@Override
	public void setAwards(Components awards) {
		this.awards = awards;
	}

}
