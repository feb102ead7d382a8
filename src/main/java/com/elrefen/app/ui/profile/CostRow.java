/*
 * Builds one horizontal row for a GameState that shows its translated creator on the left and its
 * translated name key on the right. Both labels use the same label skin, and spacers pad the two
 * ends of the row.
 */
package com.elrefen.app.ui.profile;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.LabelSkinData;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class CostRow extends WeightedLinearLayout {

	public CostRow(GameState card) {
		super(Orientation.HORIZONTAL);

		append(Ui.createSpacer(3));
		append(new TextLine(new LabelSkin(new LabelSkinData(Insets.zero(), SoundBank.getFont(), -4495072, Alignment.POPULAR, Alignment.POPULAR)), Messages.translate(card.getCreator())));
		// The expander takes the spare width between the two labels, which pushes the name to the
		// right end however long the creator text is.
		addExpanding(Ui.createExpander());
		append(new TextLine(new LabelSkin(new LabelSkinData(Insets.zero(), SoundBank.getFont(), -4495072, Alignment.POPULAR, Alignment.POPULAR)), Messages.translate(card.getNameKey())));
		append(Ui.createSpacer(3));
	}

}
