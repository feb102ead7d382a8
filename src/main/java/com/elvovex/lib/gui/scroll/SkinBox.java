package com.elvovex.lib.gui.scroll;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.demo.view.ExtendedCompositeView;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.event.handler.Counter;
import com.elvovex.lib.ui.event.handler.Ticker;

/**
 * A view showing a skin like border & background around a child view.
 */
public class SkinBox extends AbstractBox {
	
	/**
	 * Returns the host of this view.
	 */
	@Override
	public CompositeView getHost() {
		// Ties host, content and box content to the skin so all layout insets come from it.
		return getSkin();
	}

	@Override
	public ExtendedCompositeView getDesktopHost() {
		return getSkin();
	}

	@Override
	public Counter getBoxContent() {
		return getSkin();
	}
	
	public SkinBox() {
		// Needs an application context with a skin set before construction.
		super(AppContextHolder.getContext().getSkin());
	}
	
	public SkinBox(final Ticker skin) {
		super(skin);
	}

	public SkinBox(final Ticker skin, final Element child) {
		super(skin, child);
	}
	
	public Ticker getSkin() {
		// Content passed in must be a Ticker or this cast fails.
		return (Ticker)super.getBoxContent();
	}
	
	@Override
	public void setContext(AppContext context) {
		setHost(context, context.getSkin());
	}

	/**
	 * Sets the box's content, the same as setChild.
	 */
	public void setContent(Element content) {
		setChild(content);
	}

	public void setBody(Element content) {
		setChild(content);
	}
}
