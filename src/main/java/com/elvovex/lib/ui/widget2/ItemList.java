/*
 * Item list peer that wraps a single DropDownList and passes each call straight through to it. The
 * list is only created by setCapacity, so setCapacity must run before any other method;
 * ItemSelector's constructor calls it first. Calling setCapacity again replaces the list with a
 * new empty one, so earlier items are gone and the listener must be set again.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.DropDownListener;
import com.elvovex.lib.ui.media.Picture;

/**
 * Item list backed by a drop-down list.
 */
public class ItemList extends ItemListBase {

	/**
	 * Created by setCapacity; null before that call.
	 */
	private DropDownList items;

	public ItemList() {
    	this(Registry.DEFAULT);
    } 

    public ItemList(Resolver resolver) {
    	super(resolver);
    }

	@Override
	public Element getKey() {
		return items;
	}
	
    @Override
	public void setListener(DropDownListener listener) {
		items.setChangeListener(listener);
	}

    @Override
	public void setCapacity(int capacity) {
		items = new DropDownList(getBase().getAccount(), capacity);
	}
    
    @Override
	public void setText(CharSequence text) {
		items.setTitle(text);
	}

    @Override
	public int getCount() {
		return items.getItemCount();
	}

    /**
     * Returns the item's picture, which ItemSelector reuses when recycling items and when it
     * re-inserts one with new text.
     */
    @Override
	public Picture getItem(int index) {
		return items.getItemImage(index);
	}

    @Override
	public void addItem(CharSequence text, Picture image) {
    	items.addItem(text, image);
	}

    @Override
	public void insertItem(int index, CharSequence text, Picture image) {
		items.insertItem(index, text, image);
	}

    @Override
	public void clear() {
		items.clearItems();
	}

    @Override
	public int getSelectedIndex() {
    	return items.getSelectedIndex();
    }
    
    /**
     * ItemSelector passes -1 here to clear the selection.
     */
    @Override
	public void setSelectedIndex(int index) {
		items.setSelectedIndex(index);
	}
    
}
