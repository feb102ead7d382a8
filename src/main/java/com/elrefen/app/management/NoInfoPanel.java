/*
 * Shows a single translated "no information" label, grey in compact mode and lighter otherwise.
 */
package com.elrefen.app.management;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elrefen.app.ui.profile.ColorLabel;

public class NoInfoPanel extends WeightedLinearLayout {

	public NoInfoPanel(boolean compact) {
		super(Orientation.VERTICAL);

		this.append2(new ColorLabel(Messages.translate("noinformation[i18n]: no information"), compact ? 0xFF808080 : 0xFFD0D0D0, compact));
	}

}
