/*
 * A panel holding a select box's options that takes its layout model, a Pump, from the select box
 * and passes all sizing questions to it. Child changes are reported to the parent, and each resize
 * ends with a call to the model's pump.
 */
package com.elvovex.lib.gui.scroll;

import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.ComponentGroup;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.ui.widget.Field;
import com.elvovex.lib.ui.event.handler.Pump;

/**
 * The panel holding the radio buttons of a select box.
 */
public final class RadioGroup extends ComponentGroup {

	/**
	 * The select box becomes the parent here, so notifyParentChanged from onChildChanged reaches
	 * it.
	 */
	RadioGroup(SelectBox group, int capacity) {
		super(group.getSelectBox().getPump(), capacity);
		setParent(group);
	}
	
	@Override
	public CompositeView getHost() {
		return getButton();
	}
	
	@Override
	public Field getLayout() {
		return getButton();
	}
	
	public Pump getButton() {
		return (Pump)super.getLayout();
	}
	
	@Override
	public void setContext(AppContext context) {
		throw new RuntimeException("Should not be called.");
	}
	
	/**
	 * Every child is cast to RadioButton, so any other kind of child makes this throw
	 * ClassCastException.
	 */
	public void updateItems(AppContext context, SelectBox group) {
		setHost(context, group.getSelectBox().getPump());
		for (int i=0; i < getChildCount(); i++) {
			((RadioButton)getChildAt(i)).layout(context, group);
		}
	}
	
	@Override
	public void append2(Element item) {
		super.append2(item);
	}
	
	@Override
	public void removeAt(int index) {
		super.removeAt(index);
	}
	
	@Override
	public void removeAll() {
		super.removeAll();
	}
	
	@Override
	public int indexOf(Element item) {
		return super.indexOf(item);
	}

	@Override
	public int getPreferredWidth() {
		return getButton().getPreferredWidth();
	}

	@Override
	public int getRowHeight(int width) {
		return getButton().getRowHeight(width);
	}

	@Override
	public int getPreferredHeight() {
		return getButton().getPreferredHeight();
	}

	@Override
	public int getColumnWidth(int height) {
		return getButton().getColumnWidth(height);
	}

	@Override
	public void onChildChanged(Element child) {
		// list has changed/child has changed...
		notifyParentChanged();
	}

	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);
		// Runs after super.setSize on every resize.
		getButton().pump();
	}

}
