/*
 * Renders a game's option flags as rows in a weighted layout, each row pairing the bit's
 * translated name with its translated description.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.game.reward.SettingBit;
import com.elvovex.lib.game.reward.SettingFlags;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * Panel showing all options.
 */
public class OptionsPanel extends OptionsView {

	// the list of option rows
	private WeightedLinearLayout layout;
	
	public OptionsPanel(Resolver parent, IconSet icons) {
		super(parent);

		layout = Ui.createWeightedLayout(32);
	}
	
	@Override
	public Element getKey() {
		return layout;
	}

	/**
	 * Rebuilds the rows on every call, removing the old ones first, so a null options object or a
	 * null bit array leaves the panel empty.
	 */
	@Override
	public void setOptions(SettingFlags options) {
		// remove the current rows
		layout.removeAll();
		
		// add a row per option
		if (options != null) {
			SettingBit[] bits = options.getBits();
			if (bits != null) {
				for (int i = 0; i < bits.length; i++) {
					SettingBit bit = bits[i];
					
					// Each row puts a name/description pair between two gaps of 1; the name line
					// goes through Ui.createLimited with 45, and the description is padded.
					layout.append2(Ui.createLabeledRow("...", Ui.createGap(1),
							Ui.createPair("..",
							Ui.createLimited(new TextLine(getBase().getPopupOffset(),
							Messages.translate(bit.getName())), 45),
							Ui.createPaddedLayout(new TextLine(getBase().getPopupOffset(),
							Messages.translate(bit.getDescription())))), Ui.createGap(1)));
				}
			}
		}
	}
}
