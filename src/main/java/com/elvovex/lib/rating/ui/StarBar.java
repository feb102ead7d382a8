/*
 * Draws five star slots for the rating control and turns pointer input into votes. handleKey maps
 * the pointer's x position to a star, records it as the control's hover star and applies a vote
 * when a press is released inside the bar. For each slot, draw paints the background, the average
 * as full or half stars, the member's own vote and the hovered stars. It scales down when narrower
 * than its natural width, and it shares hoverStar, pressed, stats and rating with
 * RatingVoteControl.
 */
package com.elvovex.lib.rating.ui;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.ui.layout.BaseLayout;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.rating.model.StarRating;

class StarBar extends BaseLayout {

	final RatingVoteControl control;
	final RatingIcons icons;
	
	StarBar(RatingVoteControl control, RatingIcons icons) {
		this.control = control;
		this.icons = icons;
	}

	public int getMaxWidth() {		
		// Natural width is one background tile per star, so five 20-pixel tiles give 100.
		return StarRating.all().length * icons.getBackground().getWidth2();
	}

    public int getMaxHeightForWidth(int width) {	
		return this.getMaxWidth()*width/this.getMaxHeight();
	}

	public int getMaxHeight() {
		return icons.getBackground().getHeight2();
	}

    public int getMaxWidthForHeight(int height) {	
		return this.getMaxHeight()*height/this.getMaxWidth();
	}

	@Override
	public int getPreferredWidth() {
		return getMaxWidth();
	}

	@Override
	public int getRowHeight(int width) {
		return getMaxWidthForHeight(width);
	}

	@Override
	public int getPreferredHeight() {
		return getMaxHeight();
	}

	@Override
	public int getColumnWidth(int height) {
		return getMaxHeightForWidth(height);
	}

	@Override
	public boolean isFocusable() {
		// Takes focus only while the control has voting enabled.
		return this.getEnabledState()!=ButtonState.DISABLED;
	}
	
	@Override
	public boolean contains(int x, int y) {
		// simplified check for star image clicking
		return x >= 0 && y >= 0 && x < getWidth() && y < getHeight();
	}
	
	@Override
	public boolean handleKey(boolean pressed, boolean repeat, int pointer, int key) {
		// pointer and key hold the x/y position
        boolean processed = false;
        
        // When disabled, every event is declined and the hover and press state are cleared.
        if (this.getEnabledState()!=ButtonState.DISABLED) { 
        	if (this.contains(pointer, key)) {    			
		        // hover over action
		        control.hoverStar = StarRating.all()[StarRating.all().length * pointer / this.getWidth()];
		        // A vote is cast only when a press is released inside the bar, using the star
		        // under the release point.
		        if (control.pressed && !pressed) {
		        	// vote on release
		        	control.applyVote(control.hoverStar);
		        }
       		}
        	else  {
    			control.hoverStar = null;
    		}
        	// Kept so the next event can tell whether this one was a press.
        	control.pressed = pressed;
        	processed = true;
        }
        else {        	
			control.hoverStar = null;
		    control.pressed = false;
        }
        	
     	return processed;
    }
    

	@Override
	public boolean handleMouse(int type, boolean repeat, float rotation, int screenX, int screenY, Measured last) {
		// Returns false for every mouse event, leaving them unprocessed.
		return false;
	}
		
	@Override
	public void onFocusLost() {
		// Clears hover and press so a release after focus is lost casts no vote.
		control.hoverStar = null; 
		control.pressed = false;
	}
        	
	@Override
	public void draw(TimedMedia media) {
		int width = this.getWidth();
		int preferredWidth = StarRating.all().length * icons.getBackground().getWidth2();
		if (width < preferredWidth) {
			// Scales uniformly by the width ratio, e.g. 60 of 100 pixels gives 0.6; the endScale
			// below must pair with this call.
			media.scale((float)width / (float)preferredWidth, (float)width / (float)preferredWidth); 
		}
		
		// average rating to show
		float average = 0f;
		if (control.stats != null) {
			// With fewer than seven votes this is 0, so no average stars are drawn.
			average = control.stats.getSufficientAverage();
		}
		   		
		// show how many full stars, etc
		int starWidth = icons.getBackground().getWidth2();
		for (int i = 0; i < StarRating.all().length; i++) {
			// draw background
			icons.getBackground().draw(media, i*starWidth, 0);
				
			// show average as stars
			if (average >= (i+0.25f)) {
				// A fraction from .25 up to .75 draws a half star. An average of 3.6 fills slots 0
				// to 2, half-fills slot 3 (3.6 is at least 3.25 but below 3.75) and leaves slot 4
				// empty.
				if (average >= (i+0.75f)) icons.getFullStar().draw(media, i*starWidth, 0);
				else icons.getHalfStar().draw(media, i*starWidth, 0);
			}
			// show my vote
			if (control.rating != null && control.rating.getStars() != null && control.rating.getStars().ordinal() >= i) {
				// The member's vote covers slots 0 through its ordinal and is drawn over the
				// average stars.
				icons.getHoverStar().draw(media, i*starWidth, 0);
			}			
			// show hovered stars
			if (control.hoverStar != null && control.hoverStar.ordinal() >= i) {
				// Hovered stars are drawn last, so they cover both the average and the member's
				// vote.
				icons.getSelectedStar().draw(media, i*starWidth, 0);							
			}
		}
		
		if (width < preferredWidth) {
			media.endScale();
		}
	}
	
}
