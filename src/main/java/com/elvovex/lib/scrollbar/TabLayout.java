/*
 * Places a radio group's children in one horizontal row of equal-size tabs, using sizes from the
 * owning frame. It reports no preferred size of its own and draws nothing. setChildren or
 * setContent must run before pump.
 */
package com.elvovex.lib.scrollbar;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.gui.scroll.RadioGroup;
import com.elvovex.lib.ui.event.handler.Pump;

/**
 * Lays out the tab buttons side by side.
 */
 public class TabLayout implements Pump {
	 
	 private RadioGroup children;
	 
	 final ListFrame owner;
	 
	 // cons
	
	 public TabLayout(final ListFrame owner) {
		 this.owner = owner;
	 }

	 // model
	 
	 @Override
	 public void setContent(final Surface model) {
		 setChildren((RadioGroup) model);
	 }

	 public void setChildren(final RadioGroup children) {
		 this.children = children;
	 }

	// Pump implementation

	 @Override
	 public void paint(TimedMedia media) {
	 }
	 
	 @Override
	 public final int getPreferredWidth() {
		 return 0;
	 }
	 
	 @Override
	 public final int getColumnWidth(int index) {
		 return 0;
	 }
	 
	 @Override
	 public final int getPreferredHeight() {
		 return 0;
	 }
	 
	@Override
	public final int getRowHeight(int index) {
		return 0;
	}

	@Override
	public void pump() {
		// Child i gets x = owner.columns + minimum width * i and y = 0, with the minimum width and
		// a height of minimum height plus owner.rows. Example: with columns 5 and a minimum width
		// of 40, child 2 starts at 85. An empty group sets no bounds.
		int count = children.getChildCount();
		for (int i = 0; i < count; i++) {
			int width = owner.minimum.getWidth();
			int height = owner.minimum.getHeight() + owner.rows;
			int x = owner.columns + owner.minimum.getWidth() * i;
			int y = 0;
			children.getChildAt(i).setBounds(x, y, width, height);
		}
	}

	@Override
	public void tick(TimedMedia media) {
	}

}
