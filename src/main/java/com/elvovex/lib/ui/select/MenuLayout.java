/*
 * Holds a menu's items in the order they were added. Menu.addItem appends each one here and
 * Menu.clearItems empties it, so these children stay in step with Menu.items.
 */
package com.elvovex.lib.ui.select;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.form.control.FontHandle;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * The list of a menu's items, laid out along the orientation its palette gives.
 */
public final class MenuLayout extends WeightedLinearLayout {

	final Menu menu;

	MenuLayout(Menu menu, int capacity) {
		this(menu, menu.getTextControl().getPalette(), capacity);
	}

	private MenuLayout(Menu menu, FontHandle palette, int capacity) {
		// The palette is passed both as the layout's parameters and as the source of its font.
		super(palette, palette.getFont(), capacity);
		this.menu = menu;
	}

	public FontHandle getPalette() {
		return (FontHandle)super.getWeightedParams();
	}

	@Override
	public void setContext(AppContext context) {
		// The palette is read from the menu's text control again rather than kept.
		setHost(context, menu.getTextControl().getPalette());
	}

	@Override
	public void append2(Element child) {
		super.append2(child);
	}

	@Override
	public void removeAll() {
		super.removeAll();
	}

}
