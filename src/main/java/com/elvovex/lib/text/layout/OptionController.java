package com.elvovex.lib.text.layout;

import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.alert.skin.MenuPanel;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.ui.event.listener.Cell;

/**
 * Implements the controller that specifies a popup.
 */
public class OptionController extends MenuPanel implements Cell {

	/**
	 * The view that created this controller.
	 */
	final OptionView owner;

	/**
	 * Creates a new popup.
	 */
	public OptionController(OptionView view) {
		// create with the application's skin parser
		super((ViewSpecParser) AppContextHolder.getContext());
		owner = view;
	}
	
}
