/*
 * Abstract peer contract for item lists: a view host holding labelled items, each with a picture,
 * plus a selected index and a change listener. setCapacity is expected before the other calls,
 * since ItemList creates its list there. FACTORY is the key ItemSelector resolves to get a peer.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.text.editor.field.DropDownListener;
import com.elvovex.lib.ui.media.Picture;

/**
 * Abstract base class for item list implementations.
 */
public abstract class ItemListBase extends ViewHost {

    public static final Key FACTORY = new ItemListFactory();

	protected ItemListBase(Resolver resolver) {
		super(resolver);
	}
	
	public abstract void setListener(DropDownListener listener);
	public abstract void setCapacity(int capacity);
	public abstract void setText(CharSequence label);
	public abstract int getCount();
	public abstract Picture getItem(int index);
	public abstract void addItem(CharSequence label, Picture hint);
	public abstract void insertItem(int index, CharSequence label, Picture hint);
	public abstract void setSelectedIndex(int index);
    public abstract void clear();
	public abstract int getSelectedIndex();

}
