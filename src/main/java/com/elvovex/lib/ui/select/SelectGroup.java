/*
 * Builds a button that shows one SelectItem per label plus an optional content element, and
 * reports each fired item's index to its SelectGroupListener through onSelect. setItems rebuilds
 * the items in the renderer and highlights the first, while setSelectedItem swaps the content
 * element. Every host-style getter returns the SidebarContainer cast from the superclass's button
 * model. setContext rebinds the host to the context's audio output and reattaches each item, and
 * clearSelection closes the group.
 */
package com.elvovex.lib.ui.select;

import java.util.ArrayList;
import java.util.List;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.ui.form.control.ControlContainer;
import com.elvovex.lib.ui.form.control.ControlHolder;
import com.elvovex.lib.ui.form.control.SidebarContainer;
import com.elvovex.lib.ui.form.control.RootControl;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.core.gui.element.type.Visibility;

/**
 * Widget that shows a group of selectable items.
 */
public class SelectGroup extends Button {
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
	private CharSequence[] items;
	private Element selectedItem;
	/**
	 * Package-private and read by SelectItem to find its own index; holds SelectItem objects in
	 * label order.
	 */
	List choiceItems;
	
	public SelectGroup() {
		// Chains to the container-only constructor with the global context's audio output, so
		// label, items, content and listener all start null.
		this(AppContextHolder.getContext().getAudioOut());
	}
	
	public SelectGroup(CharSequence label, CharSequence[] items) {
		this(AppContextHolder.getContext().getAudioOut(), null, label, items, null, null, false);
	}
	
	public SelectGroup(SidebarContainer menu) {
		this(menu, null, null, null, null, null, false);
	}
	
	public SelectGroup(SidebarContainer menu, CharSequence label, CharSequence[] items) {
		this(menu, null, label, items, null, null, false);
	}
	
	public SelectGroup(SidebarContainer menu, MessageType messageType, CharSequence label, CharSequence[] items,
			Element content) {
		this(menu, messageType, label, items, content, null, false);
	}
	
	public SelectGroup(SidebarContainer menu, MessageType messageType, CharSequence label, CharSequence[] items,
			Element content, SelectGroupListener listener) {
		this(menu, messageType, label, items, content, listener, false);
	}
	
	public SelectGroup(SidebarContainer menu, MessageType messageType, CharSequence label, CharSequence[] items,
			Element content, SelectGroupListener listener, boolean disabled) {
		// The list must exist before setItems and starts at capacity 4 when items is null. Content
		// is appended before the items, so it precedes them in the renderer.
		super(menu);
		// prepare items
		this.choiceItems = new ArrayList(items != null ? items.length : 4);
		
		// initialize
		setMessageType(messageType);
		setLabel(label);
		setDisabled(disabled);
		setSelectedItem(content);
		setItems(items);
		setAction(listener);
	}
	
	public SidebarContainer getMenuContext() {
		return (SidebarContainer)super.getButtonModel();
	}
	
	// handlers //

	@Override
	public void setContext(AppContext context) {
		// The host is rebound before the superclass call; each item then re-reads its sidebar
		// handle.
		setHost(context, context.getAudioOut());
		super.setContext(context);
		for (int i = 0; i < choiceItems.size(); i++) {
			((SelectItem)choiceItems.get(i)).attach(context, this);
		}
	}
	
	public SelectGroupListener getSelectionListener() {
		return (SelectGroupListener)super.getAction();
	}
	
	public void setAction(SelectGroupListener listener) {
		super.setAction(listener);
	}

	@Override
	public Element getSelectedItem() {
		return selectedItem;
	}
	
	/**
	 * Removes the previous content before appending the new one; null only clears it, and passing
	 * the current element again removes and re-appends it.
	 */
	@Override
	public void setSelectedItem(Element item) {
		// remove old
		if (selectedItem != null) getRenderer().remove(selectedItem);
		// set new
		selectedItem = item;
		if (selectedItem != null) getRenderer().append2(selectedItem);
	}

	/** Shows the content in the dialog; the same as setSelectedItem. */
	public void setContent(Element content) {
		setSelectedItem(content);
	}

	/**
	 * null is accepted and leaves no items; with three labels, three items are appended in order
	 * and item 0 is highlighted.
	 */
	public void setItems(CharSequence[] items) {
		this.items = items;
		// remove old items
		for (int i = 0; i < choiceItems.size(); i++) {
			getRenderer().remove((Element)choiceItems.get(i));
		}
		choiceItems.clear();
		// make new items
		if (items != null) {
			for (int i = 0; i < items.length; i++) {
				SelectItem item = new SelectItem(this, items[i]);
				choiceItems.add(item);
				getRenderer().append2(item);
			}
		}
		// additionally, we also highlight the first entry
		if (choiceItems.size() >= 1) {
			((SelectItem)choiceItems.get(0)).setEnabledState(ButtonState.ENABLED_HIGHLIGHTED);
		}
	}
	
	/**
	 * index must lie from 0 to the item count minus one, or List.get throws
	 * IndexOutOfBoundsException.
	 */
	public void setItemVisibility(int index, Visibility visibility) {
		((SelectItem)choiceItems.get(index)).setVisibility(visibility);
	}
	
	/**
	 * Can override the highlight that setItems gave item 0, e.g. setItemState(0,
	 * ButtonState.DISABLED).
	 */
	public void setItemState(int index, ButtonState state) {
		((SelectItem)choiceItems.get(index)).setEnabledState(state);
	}

	/**
	 * Done with the choice: closes the dialog, so it can be opened and chosen from again.
	 */
	public void clearSelection() {
		close();
	}
	
}
