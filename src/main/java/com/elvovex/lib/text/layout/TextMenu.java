/*
 * Menu panel styled from the view's renderer, selection box, insets, size bounds and text bounds,
 * plus an empty drawable; TextView.getQueue builds a new one on each call.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.alert.skin.MenuPanel;
import com.elvovex.lib.alert.skin.MenuPanelStyle;
import com.elvovex.lib.display.transform.EmptyDrawable;
import com.elvovex.lib.ui.event.listener.Queue;

/**
 * Menu for a {@link TextView}.
 */
public class TextMenu extends MenuPanel implements Queue {
	
	final TextView view;
	
	public TextMenu(TextView view) {
		super(new MenuPanelStyle(
				view.renderer,
				view.selectionBox,
				view.insets,
				view.sizeBounds,
				view.textBounds,
				EmptyDrawable.INSTANCE)); 
		
		this.view = view;
	}
	
}
