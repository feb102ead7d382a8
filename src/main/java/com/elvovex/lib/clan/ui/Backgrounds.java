package com.elvovex.lib.clan.ui;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.ui.media.Picture;

/**
 * The bundle of backgrounds used in the group user interface.
 */
public class Backgrounds {
	
	private Picture panel;
	
	private Picture topLeft;
	private Picture topRight;
	private Picture bottomLeft;
	
    private Picture checkOn;
    private Picture checkHover;
    private Picture checkOff;
	
	public Backgrounds() {
	    // Backgrounds always need a scalable source image, so the no-argument constructor throws.
	    throw new RuntimeException("Default backgrounds not available.");
	}
	
	public Backgrounds(Scalable scalable) {
		// Regions are x, y, width, height in the source image. The panel covers 100 by 99, and the
		// corners fill the 50-wide column at x 100 to 150.
		panel = new ImageDrawable(scalable, 0, 0, 100, 99);
		
		topLeft = new ImageDrawable(scalable, 100, 0, 50, 49);
		topRight = new ImageDrawable(scalable, 150, 0, 50, 49);
		bottomLeft = new ImageDrawable(scalable, 100, 50, 50, 49);
        
        // The check states are stacked 16 apart vertically: y 50, 66 and 82.
        checkOn = new ImageDrawable(scalable, 150, 50, 16, 16);
        checkHover = new ImageDrawable(scalable, 150, 66, 16, 16);
        checkOff = new ImageDrawable(scalable, 150, 82, 16, 16);
	}
	
	/* Gets the panel background. */
	public Picture getPanel() {
        return panel;
    }
	
	/* Gets the top left corner background. */
	public Picture getTopLeft() {
	    return topLeft;
	}
	
	/* Gets the top right corner background. */
	public Picture getTopRight() {
        return topRight;
    }
	
	/* Gets the bottom left corner background. */
    public Picture getBottomLeft() {
        return bottomLeft;
    }
	
    /* Gets the check on background. */
    public Picture getCheckOn() {
        return checkOn;
    }
	
    /* Gets the check hover background. */
    public Picture getCheckHover() {
        return checkHover;
    }
	
    /* Gets the check off background. */
    public Picture getCheckOff() {
        return checkOff;
    }
	
    
}
