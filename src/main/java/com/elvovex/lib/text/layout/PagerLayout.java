/*
 * Lays out and paints the row of a pager: the two step buttons held by a ScrollBar and the
 * indicator dots, one per step of the owner's Slider. update places each button, getPreferredWidth
 * adds up spacing, dots and buttons, and paint draws the dots. All three read the step count
 * through the model's mapper. setContent must run first, since every method reads items.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.text.editor.field.ScrollBar;
import com.elvovex.lib.text.editor.field.Slider;
import com.elvovex.lib.text.editor.field.SliderStepButton;
import com.elvovex.lib.ui.event.listener.Socket;

public class PagerLayout implements Socket {

	//own data
	final PagerView owner;

	private ScrollBar items;
	
	public PagerLayout(PagerView owner) {
		this.owner = owner;
	}

	@Override
	public void setContent(Surface component) {
		setItems((ScrollBar)component);
	}

	public void setItems(ScrollBar items) {
		this.items = items;
	}
	
	//behavior
	
	@Override
	public void update() {
		//values of the pager model
		Slider model = owner.model;
		
		//layout the buttons
		for (int i = 0; i < items.getChildCount(); i++) {
			SliderStepButton button = (SliderStepButton)items.getChildAt(i);
			int width = button.getPreferredWidth();
			int height = button.getPreferredHeight();
			PagerButton peer = (PagerButton)button.getPeer();
			// The selected button goes after one button width, a spacing, the dots and a second
			// spacing. Example: spacing 2, width 20 and 5 steps of 8-wide dots give x = 22 + 2 +
			// 40 = 64.
			if (peer.selected) {
				//place the button behind the indicator dots
				int maximum = model.getMapper().getStepCount(model.getMin(), model.getMax());
				int offset = owner.spacing.getValue() + width;
				button.setBounds(offset + owner.spacing.getValue() + maximum*owner.dots[0].getWidth2(), 0, width, height);
			} else {
				// The other button sits at the origin.
				button.setBounds(0, 0, width, height);
			}
		}
	}
	
	@Override
	public int getPreferredWidth() {
		//values of the pager model
		Slider model = owner.model;
		int maximum = model.getMapper().getStepCount(model.getMin(), model.getMax());
		
		//calculate width of the dots and buttons
		int wst = owner.spacing.getValue();
		wst += owner.spacing.getValue();
		wst += maximum*owner.dots[0].getWidth2();
		for (int i = 0; i < items.getChildCount(); i++) {
			wst += ((SliderStepButton)items.getChildAt(i)).getPreferredWidth();
		}
		return wst;
	}

	@Override
	public int getColumnWidth(int width) {
		return getPreferredWidth();
	}

	@Override
	public int getPreferredHeight() {
		//calculate height
		int hst = owner.dots[0].getHeight2();
		for (int i = 0; i < items.getChildCount(); i++) {
			int height = ((SliderStepButton)items.getChildAt(i)).getPreferredHeight();
			if (height > hst) hst = height;
		}
		return hst;
	}
	
	@Override
	public int getRowHeight(int height) {
		return getPreferredHeight();
	}

	@Override
	public void paint(TimedMedia context) {
		//values of the pager model
		Slider model = owner.model;
		double time = context.getSeconds();
		int value = model.getMapper().scale(model.getValue(), model.getMin(), model.getMax());
		int maximum = model.getMapper().getStepCount(model.getMin(), model.getMax());
	
		//draw the indicator dots
		int x = owner.measureWidth() + owner.spacing.getValue(); //button width + spacing
		int y = (items.getHeight() - owner.dots[0].getHeight2()) / 2;
		for (int i = 0; i < maximum; i++) {
			// Steps below the scaled value use dots[1] and the rest use dots[0]. Example: value 2
			// of 5 draws two dots[1] and then three dots[0]; each dot advances by dots[0]'s width.
			if (i < value) {
				owner.dots[1].drawRotated(context, x, y, time);
			} else {
				owner.dots[0].drawRotated(context, x, y, time);
			}
			x += owner.dots[0].getWidth2();
		}
	}

	@Override
	public void tick(TimedMedia context) {
	}

}
