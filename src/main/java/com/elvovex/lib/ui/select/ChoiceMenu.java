/*
 * Builds a menu button from an array of labels: each label becomes a ChoiceItem appended to the
 * renderer after a vertical ListPanel that wraps a ChoiceModel on the menu context's canvas. Every
 * host-style getter returns the same PanelContainer, cast from the superclass's button model, and
 * the action is read back as a SelectionListener. setContext rebinds the host to the context's
 * input, then reattaches each item and the model. show highlights the first item, and an item's
 * fire calls refresh, which closes the menu.
 */
package com.elvovex.lib.ui.select;

import java.util.ArrayList;
import java.util.List;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.ui.form.control.ControlContainer;
import com.elvovex.lib.ui.form.control.ControlHolder;
import com.elvovex.lib.ui.form.control.PanelContainer;
import com.elvovex.lib.ui.form.control.RootControl;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.MessageType;

/**
 * Widget that shows a list of items for a user to select one of them.
 */
public class ChoiceMenu extends Button {
	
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
	
	// menu items
	private CharSequence[] items;
	/**
	 * Package-private and read by ChoiceItem to find its own index; holds ChoiceItem objects in
	 * label order.
	 */
	List choiceItems;
	// model
	private ChoiceModel model;

	public ChoiceMenu(CharSequence label, String imagePath, CharSequence[] items) {
		// Uses the input of the globally held context as the menu container, with no message type
		// or listener and not disabled.
		this(AppContextHolder.getContext().getInput(), null, label, imagePath, items, null, false);
	}
	
	public ChoiceMenu(MessageType messageType, CharSequence label, String imagePath, CharSequence[] items,
			SelectionListener listener, boolean disabled) {
		this(AppContextHolder.getContext().getInput(), messageType, label, imagePath, items, listener, disabled);
	}
	
	public ChoiceMenu(PanelContainer menu, CharSequence label, String imagePath, CharSequence[] items,
			SelectionListener listener, boolean disabled) {
		this(menu, null, label, imagePath, items, listener, disabled);
	}
	
	public ChoiceMenu(PanelContainer menu, MessageType messageType, CharSequence label, String imagePath,
			CharSequence[] items, SelectionListener listener) {
		this(menu, messageType, label, imagePath, items, listener, false);
	}
	
	public ChoiceMenu(PanelContainer menu, MessageType messageType, CharSequence label, String imagePath,
			CharSequence[] items, SelectionListener listener, boolean disabled) {
		// The list is created before setItems and the model before setImagePath, since both
		// setters dereference them; items must be non-null here because items.length sizes the
		// list.
		super(menu);
		// prepare items
		this.choiceItems = new ArrayList(items.length);
		
		// make model
		this.model = new ChoiceModel(this);
		
		// make list panel for item layout
		ListPanel listPanel = new ListPanel(getMenuContext().getCanvas(), model);
		// The list panel is appended before any item, so it comes first in the renderer.
		getRenderer().append2(listPanel);
		
		// initialize
		setMessageType(messageType);
		setLabel(label);
		setDisabled(disabled);
		setImagePath(imagePath);
		// Runs after setImagePath, so the model already holds its image when the items are built.
		setItems(items);
		setAction(listener);
	}
	
	public PanelContainer getMenuContext() {
		return (PanelContainer)super.getButtonModel();
	}
	
	// handlers //

	@Override
	public void setContext(AppContext context) {
		// The host is rebound to the context's input before the superclass sees the context; items
		// and model reattach afterwards and read their views from getMenuContext.
		setHost(context, context.getInput());
		super.setContext(context);
		for (int i = 0; i < choiceItems.size(); i++) {
			((ChoiceItem)choiceItems.get(i)).attach(context, this);
		}
		model.attach(context, this);
	}

	@Override
	public void show() {
		super.show();
		// additionally, we also highlight the first entry
		if (choiceItems.size() >= 1) {
			((ChoiceItem)choiceItems.get(0)).setEnabledState(ButtonState.ENABLED_HIGHLIGHTED);
			((ChoiceItem)choiceItems.get(0)).onSelectionChanged();
		}
	}
	
	/**
	 * An item's fire refreshes its menu before the listener hears the choice: the choice is made,
	 * so the menu closes (the window drops it on its next frame).
	 */
	@Override
	public void refresh() {
		close();
	}
	
	public SelectionListener getSelectionListener() {
		// Returns null when no listener was given; items check for null before firing.
		return (SelectionListener)super.getAction();
	}
	
	public void setAction(SelectionListener listener) {
		super.setAction(listener);
	}

	public void setImagePath(String imagePath) {
		model.setImagePath(imagePath);
	}
	
	/**
	 * Replaces every item: old ones leave the renderer, the list is cleared, and one new item per
	 * label is created and appended in order. An empty array leaves no items, so show highlights
	 * nothing.
	 */
	public void setItems(CharSequence[] items) {
		this.items = items;
		// remove old items
		for (int i = 0; i < choiceItems.size(); i++) {
			getRenderer().remove((Element)choiceItems.get(i));
		}
		choiceItems.clear();
		// make new items
		for (int i = 0; i < items.length; i++) {
			ChoiceItem item = new ChoiceItem(this, items[i]);
			choiceItems.add(item);
			getRenderer().append2(item);
		}
	}

}
