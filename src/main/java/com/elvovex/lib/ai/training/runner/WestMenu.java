/*
 * A menu docked to the west edge whose SelectBox holds one item, an align layout under the
 * translated Menu label, selected from construction onward. Callers change what it shows through
 * setContent, which swaps the layout's child. createHandler frames the 250-wide box with the
 * background image from the screen settings.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.display.transform.NineCellLayout;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.scroll.SelectBox;
import com.elvovex.lib.gui.scroll.SkinBox;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.scrollbar.ViewPanel;
import com.elvovex.lib.scrollbar.ViewPanelStyle;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.align.Compass;
import com.elvovex.lib.view.layout.AlignLayout;

public abstract class WestMenu extends ServiceHost {

	/** Holds the content. */
	private AlignLayout theme = Ui.createAlignLayout();
	private SelectBox panel = new SelectBox();

	/**
	 * Default constructor.
	 */
	protected WestMenu() {
		super(Compass.WEST);

		// add initially
		panel.addItem(theme, Messages.translate("Menu[i18n]: Menu"));
		panel.setSelectedIndex(0);
	}

	@Override
	protected final SkinBox createHandler(BaseScreen screen) {
		// get some settings
		Scalable background = screen.getSettings().getBackground();

		SkinBox out = new SkinBox(new ViewPanel(new ViewPanelStyle(Insets.of(2, 24, 12, 25),
				Dimension.of(background.getWidth(), background.getHeight()), new NineCellLayout(background, 22, 23, 107, background.getWidth(), 0, 20, 40, background.getHeight(), false, true))));
		out.setBody(Ui.withInsets(Ui.withWidth(panel, 250), 0, 0, -38, 0));
		return out;
	}

	public final void setContent(Element out) {
		// Replaces the child of the layout in place; the select box keeps its single item and its
		// selection.
		theme.setChild(out);
	}

}
