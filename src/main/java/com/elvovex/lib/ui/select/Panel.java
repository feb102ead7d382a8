package com.elvovex.lib.ui.select;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.ExtraMarkerView;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.form.control.CursorHolder;
import com.elvovex.lib.ui.form.control.RootControl;

/**
 * Popup panel: one content element shown in a framed panel around the point it is opened at. The
 * panel style (a CursorHolder, the context's gesture part) frames and places the content; a click
 * beside the content fires the panel's action, which closes it.
 */
public class Panel extends BasePanel {

	private PanelController controller;

	public Panel() {
		this(AppContextHolder.getContext().getGesture());
	}

	public Panel(CursorHolder root) {
		super(root);
		this.controller = new PanelController(this);
	}

	public Panel(CursorHolder root, Element content) {
		this(root);
		add(content);
	}

	/**
	 * The panel style this panel is drawn with.
	 */
	public RootControl getModel() {
		return getRoot();
	}

	public ExtraMarkerView getMarkerView() {
		return getRoot();
	}

	public CursorHolder getCursorHolder() {
		return (CursorHolder)super.getRoot();
	}

	public PanelController getController() {
		return controller;
	}

	@Override
	protected Element createLayout() {
		return controller;
	}

	@Override
	public void setContext(AppContext context) {
		setHost(context, context.getGesture());
		controller.setContext(context);
	}

	/**
	 * Sets the content; a panel holds one element, so this replaces the one before.
	 */
	public void add(Element content) {
		controller.setChild(content);
	}

	public void setAction(Element content) {
		add(content);
	}

	public Element getContent() {
		return controller.getChild();
	}

	@Override
	public void prepare() {
		super.prepare();
	}

	/**
	 * Called when the panel is done with, by a click beside its content; closes it.
	 */
	public void fireAction() {
		close();
	}

	/**
	 * Closes the panel; the window drops it on its next frame.
	 */
	public void close() {
		prepare();
	}

}
