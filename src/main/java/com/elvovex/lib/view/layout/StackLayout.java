/*
 * Lays children over one another at the same origin and size: each size query takes the largest
 * value among children not marked INVISIBLE_GONE, raised to at least the matching value from the
 * stack parameters object. The no-model constructors take that object from the global context's
 * playback, and setContext rebinds from the given context's playback. Child add and remove calls
 * pass straight to ComponentGroup.
 */
package com.elvovex.lib.view.layout;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.ui.widget.Field;
import com.elvovex.lib.ui.widget.Number;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.gui.component.Element;

/**
 * A group of components that are stacked on top of each other sharing the same dimensions.
 *
 */
public class StackLayout extends ComponentGroup {
	
	/**
	 * Both getHost and getLayout hand back the same stack parameters object.
	 */
	@Override
	public CompositeView getHost() {
		return getStackParams();
	}
	
	@Override
	public Field getLayout() {
		return getStackParams();
	}

	public StackLayout() {
		this(AppContextHolder.getContext().getPlayback());
	}
	
	public StackLayout(int children) {
		this(AppContextHolder.getContext().getPlayback(), children);
	}

	public StackLayout(Number model) {
		// Passes 32 as the children argument when none is given.
		this(model, 32);
	}

	public StackLayout(Number model, int children) {
		super(model, children);
	}
	
	/**
	 * Calls super.getLayout because this class's getLayout calls back into this method, so calling
	 * the override would recurse without end.
	 */
	public Number getStackParams() {
		return (Number)super.getLayout();
	}

	@Override
	public void setContext(AppContext context) {
		setHost(context, context.getPlayback());
	}

	@Override
	public void append2(Element child) {
		super.append2(child);
	}

	@Override
	public void insert(int index, Element child) {
		super.insert(index, child);
	}
	
	@Override
	public void replace(int index, Element child) {
		super.replace(index, child);
	}

	@Override
	public void removeAt(int index) {
		super.removeAt(index);
	}
	
	@Override
	public void remove(Element child) {
		super.remove(child);
	}

	@Override
	public void removeAll() {
		super.removeAll();
	}
	
	@Override
	public final int getPreferredWidth() {
		int count = this.getChildCount();
		int value = 0;

		for (int i=0; i<count; i++) {
			Element child = this.getChildAt(i);
			// Only INVISIBLE_GONE children are skipped; every other visibility value still counts
			// toward the size.
			if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
				int x = child.getPreferredWidth();
				if (x > value) value = x;
			}
		}
		
		// The parameters' width acts as a floor: children of 40 and 70 with a floor of 100 give
		// 100, and a floor of 50 gives 70; with no children the floor alone is returned.
		int min = getStackParams().getPreferredWidth();
		if (min > value) value = min;
		
		return value;
	}

	@Override
	public final int getRowHeight(int width) {
		int count = this.getChildCount();
		int y = 0;

		// max since all may have different min heights for width
		for (int i=0; i<count; i++) {
			Element child = this.getChildAt(i);
			if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
				int x = child.getRowHeight(width);
				if (x > y) y = x;
			}
		}
		
		int min = getStackParams().getRowHeight(width);
		if (min > y) y = min;
		
		return y;
	}
	
	@Override
	public final int getPreferredHeight() {
		int count = this.getChildCount();
		int y = 0;

		for (int i=0; i<count; i++) {
			Element child = this.getChildAt(i);
			if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
				int x = child.getPreferredHeight();
				if (x > y) y = x;
			}
		}
		
		int min = getStackParams().getPreferredHeight();
		if (min > y) y = min;
		
		return y;
	}

	@Override
	public final int getColumnWidth(int height) {
		int count = this.getChildCount();
		int x = 0;

		for (int i=0; i<count; i++) {
			Element child = this.getChildAt(i);
			if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
				int y = child.getColumnWidth(height);
				if (y > x) x = y;
			}
		}
		
		int min = getStackParams().getColumnWidth(height);
		if (min > x) x = min;
		
		return x;
	}
	
	@Override
	public final void onChildChanged(Element child) {
		// The stack's size depends on its children, so any child change is passed on to the
		// parent.
		notifyParentChanged();
	}
	
	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);
		
		int count = this.getChildCount();
		for (int i=0; i<count; i++) {
			Element child = this.getChildAt(i);
			// Every child, including INVISIBLE_GONE ones, gets the full bounds, though measuring
			// above ignores those children.
			child.setBounds(0, 0, width, height);
		}
	}

}
