/*
 * Holds one content element in its controller's child slot: getSelectedItem, setSelectedItem and
 * the setPanel and setMargin aliases all read or replace that child, and refresh only relays out.
 * The host, root and widget getters return the HeaderHolder cast from the superclass widget.
 * setContext rebinds to the context's display before the superclass handles the context.
 */
package com.elvovex.lib.ui.select;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.ui.form.control.ControlHolder;
import com.elvovex.lib.ui.form.control.HeaderHolder;
import com.elvovex.lib.ui.form.control.RootControl;
import com.elvovex.lib.gui.component.Element;

/**
 * Drop-down widget holding a single content element.
 */
public class DropDown extends Widget {

	// host //
	
	@Override
	public RootControl getHost() {
		return getMenuContext();
	}
	
	@Override
	public RootControl getRoot() {
		return getMenuContext();
	}
	
	@Override
	public ControlHolder getWidget() {
		return getMenuContext();
	}
	
	
	// members //
	
	
	public DropDown() {
		// Uses the display of the globally held context as the holder and starts with no content.
		this(AppContextHolder.getContext().getDisplay(), null);
	}
	
	public DropDown(HeaderHolder menu) {
		this(menu, null);
	}
	
	public DropDown(HeaderHolder menu, Element content) {
		super(menu);
		// initialize
		setSelectedItem(content);
	}
	
	public HeaderHolder getMenuContext() {
		return (HeaderHolder)super.getWidget();
	}
	
	// handlers //

	@Override
	public void setContext(AppContext context) {
		setHost(context, context.getDisplay());
		super.setContext(context);
	}

	@Override
	public Element getSelectedItem() {
		return getController().getChild();
	}
	
	@Override
	public void setSelectedItem(Element content) {
		getController().setChild(content);
	}
	
	/**
	 * Refreshes the content.
	 */
	@Override
	public void refresh() {
		relayout();
	}	

	/**
	 * Sets the content, the same as setSelectedItem.
	 */
	public void setPanel(Element content) {
		setSelectedItem(content);
	}

	public void setMargin(Element content) {
		setSelectedItem(content);
	}
}
