package com.elvovex.lib.gui.component;

import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.demo.view.ListView;
import com.elvovex.lib.demo.view.ScrollListView;
import com.elvovex.lib.core.gui.element.type.ButtonState;

/**
 * Base of button elements; the view that draws the button is a list view.
 */
public abstract class ButtonBase extends ViewElement {

	protected ButtonBase(HitTestView view) {
		super(view);
	}

	public ListView getListView() {
		return (ListView)super.getView();
	}

	public ScrollListView getScrollListView() {
		return (ScrollListView)super.getView();
	}

	/** Same as setState: enables, highlights or disables the button. */
	public void setAllImages(ButtonState state) {
		setState(state);
	}

}
