package com.elvovex.lib.view.layout;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.ui.widget.Field;
import com.elvovex.lib.ui.widget.Radio;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.core.gui.element.type.Visibility;

/**
 * Layout in horizontal row flow.
 */
public class LinearLayout extends ComponentGroup {

	@Override
	public CompositeView getHost() {
		return getLinearLayout();
	}
	
	@Override
	public Field getLayout() {
		return getLinearLayout();
	}
	
	public LinearLayout() {
		this(AppContextHolder.getContext().getCounters());
	}
	
	public LinearLayout(int gap) {
		this(AppContextHolder.getContext().getCounters(), gap);
	}

	/**
	 * A gap of 32 is used when none is given.
	 */
	public LinearLayout(Radio layout) {
		this(layout, 32);
	}
	
	public LinearLayout(Radio layout, int gap) {
		super(layout, gap);
	}
	
	public Radio getLinearLayout() {
		return (Radio)super.getLayout();
	}
	
	@Override
	public void setContext(AppContext context) {
		setHost(context, context.getCounters());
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

	/**
	 * Row width is the sum of visible children's widths; gone children take no space.
	 */
	@Override
	public final int getPreferredWidth() {
		// calculate child measurements
		int childrenWidth = 0;
		int size = getChildCount();
		for (int i=0; i<size; i++) {
			Element child = getChildAt(i);
			if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
				childrenWidth = childrenWidth + child.getPreferredWidth();
			}
		}
		
		// compare with layout
		int layoutWidth = getLinearLayout().getPreferredWidth();

		// respect the largest of child/box layout measurements
		return (layoutWidth > childrenWidth ? layoutWidth : childrenWidth); 
	}

	@Override
	public final int getColumnWidth(int atHeight) {
		// calculate child measurements
		int childrenWidth = 0;
		int size = getChildCount();
		for (int i=0; i<size; i++) {
			Element child = getChildAt(i);
			if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
				// Children are measured unconstrained here, and atHeight only affects the layout
				// minimum.
				childrenWidth = childrenWidth + child.getPreferredWidth();
			}
		}
		
		// compare with layout
		int layoutWidth = getLinearLayout().getColumnWidth(atHeight);

		// respect the largest of child/box layout measurements
		return (layoutWidth > childrenWidth ? layoutWidth : childrenWidth); 
	}

	@Override
	public final int getPreferredHeight() {
		// calculate child measurements
		int childrenHeight = 0;
		int size = getChildCount();
		for (int i=0; i<size; i++) {
			Element child = getChildAt(i);
			if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
				int childHeight = child.getPreferredHeight();
				if (childHeight > childrenHeight) childrenHeight = childHeight;
			}
		}
		
		// compare with layout
		int layoutHeight = getLinearLayout().getPreferredHeight();

		// respect the largest of child/box layout measurements
		return (layoutHeight > childrenHeight ? layoutHeight : childrenHeight); 
	}
	
	/**
	 * Simulates the wrapping done in setSize: a row closes when the next child would overflow
	 * atWidth. A child wider than atWidth still fills an empty row alone. Example: atWidth 100,
	 * widths 60, 50, 30 with heights 10, 20, 5 give rows [60] and [50,30], so the height is 10 +
	 * 20 = 30.
	 */
	@Override
	public final int getRowHeight(int atWidth) {
		// calculate wrapped, total children height
		int currentWidth = 0;
		int rowHeight = 0;
		int confirmedHeight = 0;
		int size = getChildCount();
		boolean rowEmpty = true; // empty first, we always add
		for (int i=0; i<size; i++) {
			Element child = getChildAt(i);
			if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
				int childWidth = child.getPreferredWidth();
				int childHeight = child.getPreferredHeight();
				// see if we need to wrap first
				if (!rowEmpty && currentWidth + childWidth > atWidth) {
					// set start of new row... maybe wrong but can't know we need to wrap before trying
					confirmedHeight = rowHeight + confirmedHeight;
					currentWidth = childWidth;
					rowHeight = childHeight;
					rowEmpty = false; // previous row is always confirmed
				} else {
					// now add to wrapped row
					currentWidth = currentWidth + childWidth;
					if (childHeight > rowHeight) rowHeight = childHeight;
					rowEmpty = false;
				}
			}
		}
		int childrenHeight = rowHeight + confirmedHeight;
		
		// compare with layout
		int layoutHeight = getLinearLayout().getRowHeight(atWidth);
		
		// respect the largest of child/box layout measurements
		return (layoutHeight > childrenHeight ? layoutHeight : childrenHeight); 
	}
	
	@Override
	public final void onChildChanged(Element child) {
		notifyParentChanged(); // invalidate: triggering measurements and layout.
	}

	/**
	 * Lays children left to right in rows within measuredWidth; each row's children are stretched
	 * to the tallest child's height.
	 */
	@Override
	public void setSize(int measuredWidth, int measuredHeight) {
		// set size
		super.setSize(measuredWidth, measuredHeight);

		// calculate the layout
		int children = getChildCount();
		int childrenUsed = 0;
		int top = 0;
		// loop over the rows
		while (childrenUsed < children) {
			// layout row of children
			int currentWidth = 0;
			int rowHeight = 0;
			int rowChildren = 0;
			boolean rowEmpty = true; // empty first, we always add
			// Gone children are counted into the row without taking space, so the index range
			// stays contiguous.
			for (int i=childrenUsed; i<children; i++) {
				Element child = getChildAt(i);
				if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
					int childWidth = child.getPreferredWidth();
					int childHeight = child.getPreferredHeight();
					// see if we need to wrap first
					if (!rowEmpty && currentWidth + childWidth > measuredWidth) {
						// The overflowing child is not counted, so it opens the next row; an empty
						// row always takes at least one child, which keeps the outer loop from
						// stalling.
						break;
					}
					// now add to wrapped row
					currentWidth = currentWidth + childWidth;
					if (childHeight > rowHeight) rowHeight = childHeight;
					rowChildren++;
					// wrap
					if (currentWidth > measuredWidth) {
						break;
					}
					rowEmpty = false;
				} else {
					rowChildren++;
				}
			}

			// align row of children
			int left = 0;
			for (int i=0; i<rowChildren; i++) {
				Element child = getChildAt(childrenUsed+i);
				if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
					int childWidth = child.getPreferredWidth();
					child.setBounds(left, top, childWidth, rowHeight);
					left = left + childWidth;
				}
			}

			// next row
			childrenUsed = childrenUsed + rowChildren;
			top = top + rowHeight;
		}
	}
	
}
