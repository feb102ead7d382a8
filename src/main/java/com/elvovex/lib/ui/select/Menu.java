package com.elvovex.lib.ui.select;

import java.util.ArrayList;
import java.util.List;

import com.elvovex.lib.common.ui.Callback;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.form.control.TextControl;

/**
 * Popup menu: a list of items shown around the point it is opened at. Choosing an item closes
 * the menu and reports the item's index to the listener; a click beside the items closes it and
 * reports a cancel.
 */
public class Menu extends BasePanel {

	private MenuController controller;
	private MenuLayout layout;
	/**
	 * Package-visible so items can find their own index when they fire.
	 */
	List items;
	private Callback listener;

	public Menu() {
		this(AppContextHolder.getContext().getPointer(), 8);
	}

	public Menu(int capacity) {
		this(AppContextHolder.getContext().getPointer(), capacity);
	}

	public Menu(TextControl root) {
		this(root, 8);
	}

	public Menu(TextControl root, int capacity) {
		super(root);
		this.items = new ArrayList(capacity);
		this.layout = new MenuLayout(this, capacity);
		this.controller = new MenuController(this);
		controller.setChild(layout);
	}

	public TextControl getTextControl() {
		return (TextControl)super.getRoot();
	}

	@Override
	protected Element createLayout() {
		return controller;
	}

	@Override
	public void setContext(AppContext context) {
		setHost(context, context.getPointer());
		controller.setContext(context);
	}

	public void setListener(Callback listener) {
		this.listener = listener;
	}

	public Callback getListener() {
		return listener;
	}

	public void addItem(CharSequence text) {
		MenuItem item = new MenuItem(this, text);
		items.add(item);
		layout.append2(item);
	}

	public void clearItems() {
		items.clear();
		layout.removeAll();
	}

	public int getItemCount() {
		return items.size();
	}

	/**
	 * Closes the menu; the window drops it on its next frame.
	 */
	public void close() {
		prepare();
	}

	void select(MenuItem item) {
		// The index is looked up at fire time, so it follows the item's current position.
		int index = items.indexOf(item);
		close();
		if (listener != null) listener.onSelect(index);
	}

	void cancel() {
		close();
		if (listener != null) listener.onCancel();
	}

}
