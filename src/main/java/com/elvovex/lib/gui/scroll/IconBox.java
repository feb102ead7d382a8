/*
 * A box whose content is a Pulse, taken from the context's brushes by default, so AbstractBox's
 * insets and sizes come from that Pulse. getHost, getDesktopHost and getBoxContent all return
 * getIcon. setContext swaps the host for the new context's brushes.
 */
package com.elvovex.lib.gui.scroll;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.demo.view.ExtendedCompositeView;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.event.handler.Counter;
import com.elvovex.lib.ui.event.handler.Pulse;

/**
 * A view showing an icon-like border & background around a child view.
 */
public class IconBox extends AbstractBox {
	
	/**
	 * Returns the host of this view.
	 */
	@Override
	public CompositeView getHost() {
		return getIcon();
	}

	@Override
	public ExtendedCompositeView getDesktopHost() {
		return getIcon();
	}

	@Override
	public Counter getBoxContent() {
		return getIcon();
	}
	
	public IconBox() {
		super(AppContextHolder.getContext().getBrushes());
	}

	public IconBox(final Element child) {
		super(AppContextHolder.getContext().getBrushes(), child);
	}

	public IconBox(final Pulse icon) {
		super(icon);
	}

	public IconBox(final Pulse icon, final Element child) {
		super(icon, child);
	}
	
	public Pulse getIcon() {
		// Calls AbstractBox's getBoxContent, not this class's override, which would call getIcon
		// again without end.
		return (Pulse)super.getBoxContent();
	}
	
	@Override
	public void setContext(AppContext context) {
		setHost(context, context.getBrushes());
	}
}
