/*
 * Sizes and draws one step button of a pager, reading every look value from the PagerView that
 * created it. The selected flag given at construction picks which arrow mesh is drawn, and
 * PagerLayout also uses it to decide where the button is placed. paint tracks the button's step
 * state and enabled state and restarts the animation clock when either changes. It then draws the
 * background for that state and centres the arrow inside the padding.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.font.shape.Mesh;
import com.elvovex.lib.text.editor.field.SliderStepButton;
import com.elvovex.lib.text.editor.field.SliderStepState;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.ui.event.listener.Relay;

/**
 * Peer of one of the pager's decrement or increment buttons.
 *
 */
public class PagerButton implements Relay {
	
	private SliderStepButton item;
	private SliderStepState position;
	private ButtonState mode;
	/**
	 * Time in seconds when the step state or the enabled state last changed; views are drawn with
	 * the time elapsed since then.
	 */
	private double startTime;

	//own data
	final PagerView owner; 
	/**
	 * True selects arrows[1] and places the button after the dots in PagerLayout.update; false
	 * selects arrows[0] and places it at the origin.
	 */
	boolean selected;

	public PagerButton(PagerView owner, boolean selected) {
		this.owner = owner;
		this.selected = selected;
    }
    
	@Override
	public void setContent(Surface component) {
		setItem((SliderStepButton)component);
	}
    
	//behavior
	
	@Override
	public void onClicked() {
		// Plays the Sound2 taken from the owner's style on every click.
		owner.repaintHandler.play();
	}
	
	@Override
	public void tick(TimedMedia context) {
	}

	public void setItem(SliderStepButton item) {
		this.item = item;
	}

	@Override
	public int getPreferredWidth() {
       // The size comes from the owner, so both buttons of one pager measure the same.
       return owner.measureWidth();
	}

	@Override
	public int getColumnWidth(int width) {
		return getPreferredWidth();
	}
	
	@Override
	public int getPreferredHeight() {
       return owner.measureHeight();
	}

	@Override
	public int getRowHeight(int height) {
		return getPreferredHeight();
	}

	@Override
	public boolean contains(int x, int y) {
		// Hit test in the button's own coordinates; setItem must have run first.
		return x >= 0 && y >= 0 && x < item.getWidth() && y < item.getHeight();
	}
	
	@Override
	public void paint(TimedMedia context) {
		//check if state has changed
	    if (item.getState() != position) {
            position = item.getState();
            startTime = context.getSeconds();
	
        }

	    if (item.getEnabledState() != mode) {
            mode = item.getEnabledState();
            startTime = context.getSeconds();
	
        }
		
        //render button
        int state = position.ordinal();
        int w = item.getWidth();
        int h = item.getHeight();
		double time = context.getSeconds() - startTime;
		int color = 0;
		int tx = 0, ty = 0;
		if (mode != ButtonState.DISABLED) {
			if (item.isSelected()) {
	            owner.focusViews[state].drawScaledRotated(context, 0, 0, w, h, time);
				color = owner.colors[state*2+1]; //focused
				tx = owner.offsets[state*2+1].getHorizontal();
				ty = owner.offsets[state*2+1].getVertical();
				
			} else {
	            owner.stateViews[state].drawScaledRotated(context, 0, 0, w, h, time);
				color = owner.colors[state*2+0]; //not focused
				tx = owner.offsets[state*2+0].getHorizontal();
				ty = owner.offsets[state*2+0].getVertical();
			
			}
		} else {
            // A disabled button uses slot 6 whether or not it is selected.
            owner.disabledView.drawScaledRotated(context, 0, 0, w, h, time);
			color = owner.colors[6]; //disabled
			tx = owner.offsets[6].getHorizontal();
			ty = owner.offsets[6].getVertical();
		}
		
        //draw arrow symbol
        Mesh arrow = owner.arrows[selected ? 1 : 0];
        if (arrow != null) {
        	// Padding shrinks the box the arrow is centred in. Example: width 24, left and right
        	// padding of 4 each, and arrow max x of 8 give w 16 and lx 4, so the arrow starts at
        	// offset + 4 + 4.
        	tx += owner.padding.getLeft();
        	ty += owner.padding.getTop();
        	w -= owner.padding.getLeft()+owner.padding.getRight();
        	h -= owner.padding.getTop()+owner.padding.getBottom();
        	float lx = (w-arrow.getMaxX())/2.0f;
        	float ly = (h-arrow.getMaxY())/2.0f;
            // The float centre is truncated to int, and endTranslate undoes the shift so later
            // drawing is not moved.
            context.translate((int)(tx + lx), (int)(ty + ly));
            context.drawShape(arrow, color);
			context.endTranslate();
        }
    }

}
