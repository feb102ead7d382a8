/*
 * Builds a button that holds one content element at a time in its renderer and takes a
 * SingleSelectListener as its action. setSelectedItem replaces the content, and setContent,
 * setBody and add are the same call. setTitle sets the label, setState and setButtonState both
 * pass to updateEnabledState, and reset closes. Every host-style getter returns the
 * ToolbarContainer cast from the superclass's button model, and setContext rebinds the host to the
 * context's touch input.
 */
package com.elvovex.lib.ui.select;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.ui.form.control.ControlContainer;
import com.elvovex.lib.ui.form.control.ControlHolder;
import com.elvovex.lib.ui.form.control.RootControl;
import com.elvovex.lib.ui.form.control.ToolbarContainer;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.core.gui.element.type.ButtonState;

/**
 * Button that shows a single selected item.
 */
public class SingleSelect extends Button {
	
	// host //
	
	@Override
	public Updatable getAction() {
		return getSelectionListener();
	}
	
	@Override
	public RootControl getHost() {
		return getMenuContext();
	}
	
	@Override
	public RootControl getRoot() {
		return getMenuContext();
	}
	
	@Override
	public ControlContainer getButtonModel() {
		return getMenuContext();
	}
	
	@Override
	public ControlHolder getWidget() {
		return getMenuContext();
	}
	
	
	// members //
	
	// selection item(s)
	private Element selectedItem;

	public SingleSelect() {
		// Uses the touch input of the globally held context as the container, with no label,
		// content or listener.
		this(AppContextHolder.getContext().getTouch(), null, null, null, null, false);
	}

	public SingleSelect(CharSequence label) {
		this(AppContextHolder.getContext().getTouch(), null, label, null, null, false);
	}

	public SingleSelect(ToolbarContainer menu) {
		this(menu, null, null, null, null, false);
	}

	public SingleSelect(ToolbarContainer menu, CharSequence label) {
		this(menu, null, label, null, null, false);
	}

	public SingleSelect(ToolbarContainer menu, MessageType messageType, CharSequence label, Element content) {
		this(menu, messageType, label, content, null, false);
	}

	public SingleSelect(ToolbarContainer menu, MessageType messageType, CharSequence label, Element content,
			SingleSelectListener listener, boolean disabled) {
		super(menu);
		// Each setter runs after super(menu); content given here is placed in the renderer before
		// the listener is set.
		setMessageType(messageType);
		setLabel(label);
		setDisabled(disabled);
		setSelectedItem(content);
		setAction(listener);
	}
	
	public ToolbarContainer getMenuContext() {
		return (ToolbarContainer)super.getButtonModel();
	}
	
	// handlers //

	@Override
	public void setContext(AppContext context) {
		setHost(context, context.getTouch());
		super.setContext(context);
	}
	
	public SingleSelectListener getSelectionListener() {
		return (SingleSelectListener)super.getAction();
	}
	
	public void setAction(SingleSelectListener listener) {
		super.setAction(listener);
	}

	@Override
	public Element getSelectedItem() {
		return selectedItem;
	}
	
	/**
	 * Removes the old content first, then appends the new; null only removes. Setting a and then b
	 * leaves just b in the renderer.
	 */
	@Override
	public void setSelectedItem(Element item) {
		// remove old
		if (selectedItem != null) getRenderer().remove(selectedItem);
		// set new
		selectedItem = item;
		if (selectedItem != null) getRenderer().append2(selectedItem);
	}

	// The dialogs' callers use these names as well //

	/** Shows the content in the dialog; the same as setSelectedItem. */
	public void setContent(Element content) {
		setSelectedItem(content);
	}

	public void setBody(Element content) {
		setSelectedItem(content);
	}

	/**
	 * Replaces rather than adds: a second add removes the element from the first.
	 */
	public void add(Element content) {
		setSelectedItem(content);
	}

	/** The dialog's title; the same as setLabel. */
	public void setTitle(CharSequence title) {
		setLabel(title);
	}

	/**
	 * Enables or disables the dialog together with everything in it, e.g. while a request that
	 * it started runs.
	 */
	public void setState(ButtonState state) {
		updateEnabledState(state);
	}

	/**
	 * Identical to setState; both reach updateEnabledState.
	 */
	public void setButtonState(ButtonState state) {
		updateEnabledState(state);
	}

	/** Closes the dialog. */
	public void reset() {
		close();
	}

}
