/*
 * A bar docked to the south edge that shows a SelectBox of padded IconBox items inside a skinned
 * ViewPanel. createHandler builds the frame from the background image in the screen settings.
 * setText adds items, and getText undoes their wrapping to return the element that was passed in.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.display.transform.NineCellLayout;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.Parent;
import com.elvovex.lib.gui.scroll.ActionHandler;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.gui.scroll.SelectBox;
import com.elvovex.lib.gui.scroll.SkinBox;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.scrollbar.ViewPanel;
import com.elvovex.lib.scrollbar.ViewPanelStyle;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.align.Compass;

public abstract class SouthBar extends ServiceHost {
	
	/** The panel. */
	private SelectBox panel = new SelectBox();

	/**
	 * Default constructor.
	 */
	protected SouthBar() {
		super(Compass.SOUTH);
	}

	@Override
	protected final SkinBox createHandler(BaseScreen screen) {
		// get some settings
		Scalable background = screen.getSettings().getBackground();
		
		SkinBox out = new SkinBox(new ViewPanel(new ViewPanelStyle(Insets.of(15, 22, 12, 0), 
				Dimension.of(background.getWidth(), background.getHeight()), new NineCellLayout(background, 0, 23, 107, background.getWidth(), 0, 20, 40, 41, false, true))));
		// The select box is capped at 720 wide, fixed at 90 high and given a bottom inset of -38.
		out.setBody(Ui.withInsets(Ui.withHeight(Ui.withMaxWidth(panel, 720), 90), 0, 0, -38, 0));
		return out;
	}
	
	/**
	 * Each call adds an item and then selects the first one again, so the selection stays at index
	 * 0.
	 */
	public final void setText(Element out, CharSequence outName) {
		panel.addItem(Ui.withPadding(new IconBox(out), 5), outName);
		panel.setSelectedIndex(0);
	}
	
	/**
	 * Hands the handler to the select box's setListener; no item is added.
	 */
	public final void addItem(ActionHandler handler) {
		panel.setListener(handler);
	}

	public final Element getText() {
		Element out = panel.getSelected();
		if (out != null) {
			// unwrap the padding and the icon box
			return ((Parent) ((Parent) out).getChild(0)).getChild(0);
		}
		return null;
	}

	public final void clear() {
		panel.setSelectedIndex(0);
	}

}
