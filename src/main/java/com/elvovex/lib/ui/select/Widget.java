package com.elvovex.lib.ui.select;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.form.control.ControlHolder;

/**
 * A panel shown on top of the screen whose page is a WidgetController; the controller keeps the
 * widget's content and the holder's control handle places it.
 */
public abstract class Widget extends BasePanel {

	private WidgetController controller;

	protected Widget(ControlHolder holder) {
		super(holder);
		this.controller = new WidgetController(this);
	}

	public ControlHolder getWidget() {
		return (ControlHolder)super.getRoot();
	}

	public WidgetController getController() {
		return controller;
	}

	@Override
	protected Element createLayout() {
		return controller;
	}

	/**
	 * Subclasses set their own host first and then call this, which brings the controller to the
	 * same context.
	 */
	@Override
	public void setContext(AppContext context) {
		controller.setContext(context);
	}

	/**
	 * The content is the controller's single child.
	 */
	public Element getSelectedItem() {
		return controller.getChild();
	}

	public void setSelectedItem(Element item) {
		controller.setChild(item);
	}

	/**
	 * Lays the content out again on the next frame.
	 */
	public void relayout() {
		controller.invalidate();
	}

	public void refresh() {
		relayout();
	}

	/**
	 * Closes the widget; the window drops it on its next frame.
	 */
	public void close() {
		prepare();
	}

}
