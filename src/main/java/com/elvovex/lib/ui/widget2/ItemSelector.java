package com.elvovex.lib.ui.widget2;

import java.util.ArrayList;
import java.util.List;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.text.editor.field.DropDownListener;
import com.elvovex.lib.display.transform.DrawableGroup;
import com.elvovex.lib.display.transform.FixedSizeDrawable;
import com.elvovex.lib.display.transform.MarginWrapper;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.core.gui.element.type.ButtonState;

/**
 * A drop-down list of items with icons.
 */
public abstract class ItemSelector extends DelegatingView {

	@Override
	public ViewHost getDelegate() {
		return getPeer();
	}
	
	DropDownListener listener;

	private List items;
	private List checkedStates;
	private List recycled;

	/**
	 * Creates the (default) item selector that uses a maximum capacity of 32 items.
	 */
	public ItemSelector(CharSequence label) {
		this((ItemListBase)DelegatingView.DEFAULT.resolve(ItemListBase.FACTORY), label);
	}

	/**
	 * Creates the item selector whereby the drop-down list is limited by the given capacity.
	 * @param capacity the item count limit.
	 */
	public ItemSelector(CharSequence label, int capacity) {
		this((ItemListBase)DelegatingView.DEFAULT.resolve(ItemListBase.FACTORY), label, capacity);
	}

	/**
	 * Creates the item selector with the given item list peer using a maximum capacity of 32 items.
	 * @param peer the item list peer.
	 */
	public ItemSelector(ItemListBase peer, CharSequence label) {
		this(peer, label, 32);
	}

	/**
	 * Creates the item selector whereby the drop-down list is limited by the given capacity.
	 * @param peer the item list peer.
	 * @param capacity the item count limit.
	 */
	public ItemSelector(ItemListBase peer, CharSequence label, int capacity) {
		super(peer);
		peer.setCapacity(capacity);
		setText(label);
		items = new ArrayList(capacity);
		checkedStates = new ArrayList(capacity);
		recycled = new ArrayList(capacity);

        peer.setListener(new ItemSelectionListener(this));
	}

	/**
	 * Gets the peer to which this item list is delegated to.
	 * @return the peer.
	 */
	public ItemListBase getPeer() {
		return (ItemListBase)super.getDelegate();
	}

    /**
     * Sets the listener being notified about changes.
     * @param listener the listener.
     */
    public void setListener(DropDownListener listener) {
        this.listener = listener;
    }

	public void setText(CharSequence text) {
		getPeer().setText(text);
	}

	public final boolean hasSelection() {
		return (getPeer().getSelectedIndex() >= 0);
	}

	public final Object getSelected() {
		int index = getPeer().getSelectedIndex();
		return (index >= 0 ? items.get(index) : null);
	}
	
	public final void setSelected(Object item) {
		if (item != null) {
			getPeer().setSelectedIndex(items.indexOf(item));
		}
		else {
			getPeer().setSelectedIndex(-1);
		}
	}
	
	public final void addItem(Object item) {
		items.add(item);
		checkedStates.add(Boolean.TRUE);

		DrawableGroup composite;
		if (recycled.size() == 0) {
			composite = new DrawableGroup(createRenderer(), new MarginWrapper(new FixedSizeDrawable(16, 16, null), 1));
		}
		else {
			composite = (DrawableGroup)recycled.remove(recycled.size()-1);
		}
		((FixedSizeDrawable)((MarginWrapper)composite.get(1)).getDrawable()).setDrawable(createRenderer(item));
    	getPeer().addItem(item.toString(), composite);
	}
	
	public final void setChecked(Object item, boolean checked) {
		int index = items.indexOf(item);
		if (index >= 0 && checked != ((Boolean)checkedStates.get(index)).booleanValue()) {
			checkedStates.set(index, checked);

			CharSequence text;
			if (checked) {
				text = items.get(index).toString();
			}
			else {
				text = StringDecorated.parse("{KILL}" + items.get(index).toString() + "{/KILL}");
			}
			
			getPeer().insertItem(index, text, getPeer().getItem(index));
		}
	}

	public final void clear() {
		items.clear();
		checkedStates.clear();

		for (int i = 0; i <  getPeer().getCount(); i++) {
			recycled.add((DrawableGroup)getPeer().getItem(i));
		}
		getPeer().clear();
	}

	protected abstract Picture createRenderer();
    protected abstract Picture createRenderer(Object item);

	/**
	 * Enables or disables the selector.
	 */
	public void setSelectionState(ButtonState state) {
		updateEnabledState(state);
	}
}
