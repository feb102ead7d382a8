package com.elrefen.app.ui.ballot;

import com.elrefen.app.ui.profile.PlainButton;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * Base for the info rows: a vertical layout whose content sits boxed and padded inside a plain
 * button.
 */
public abstract class InfoRow extends WeightedLinearLayout {

	public InfoRow() {
		super(Orientation.VERTICAL);
	}
	
	protected void addContent(Element layout) {
		addExpanding(new PlainButton(Ui.createPadded(Ui.createBoxed(layout), 12, 12, 10, 10)));
	}

	/** Shows the current figures of the game. */
	public abstract void refresh();

	/** Shows the figures anew, as refresh. */
	public void reset() {
		refresh();
	}

	/** Same as reset. */
	public void dispose() {
		refresh();
	}
	
}
