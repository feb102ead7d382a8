/*
 * Wraps a picture with an Animation whose current scale factors multiply the reported sizes,
 * rounded half up. While the animation runs, each draw advances it by the screen scale and
 * surrounds the picture's drawing with the animation's two draw calls. Once it stops, the picture
 * is drawn plainly.
 */
package com.elvovex.lib.display.transform;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.animation.ease.Animation;
import com.elvovex.lib.animation.ease.PauseAnimation;
import com.elvovex.lib.ui.media.Picture;

public class ScaledWrapper extends DelegatingDrawable {

	private Animation scaling;

	public ScaledWrapper() {
		this(null);
	}
	
	public ScaledWrapper(Picture drawable) {
		this(drawable, new PauseAnimation());
	}

	public ScaledWrapper(Picture drawable, Animation scaling) {
		setDrawable(drawable);
		setScaling(scaling);
	}

	@Override
	public Picture getDrawable() {
        return super.getDrawable();
    }
    
	@Override
	public void setDrawable(Picture drawable) {
        super.setDrawable(drawable);
    }
	
	public void setScaling(Animation scaling) {
		this.scaling = scaling;
	}

	@Override
	public int getWidth2() {
        Picture picture = getDrawable();
        // E.g. a content width of 41 with a scale factor of 1.5 gives 61.5, reported as 62.
        return (picture != null) ? MathUtil.roundHalfUp(picture.getWidth2() * scaling.getScaleX()) : 0;
    }

    @Override
    public int getWidthAt(int height) {
        Picture picture = getDrawable();
        return (picture != null) ? MathUtil.roundHalfUp(picture.getWidthAt(height) * scaling.getScaleX()) : 0;
    }

    @Override
    public int getHeight2() {
        Picture picture = getDrawable();
        return (picture != null) ? MathUtil.roundHalfUp(picture.getHeight2() * scaling.getScaleY()) : 0;
    }

    @Override
    public int getHeightAt(int width) {
        Picture picture = getDrawable();
        return (picture != null) ? MathUtil.roundHalfUp(picture.getHeightAt(width) * scaling.getScaleY()) : 0;
    }

    @Override
    public void drawScaledRotated(Graphics2 graphics, int x, int y, int width, int height, double rotation) {
        Picture picture = getDrawable();
        
        if (picture != null) {
        	// advance the animation to the screen time
        	if (scaling.isRunning()) {
        		// The animation is advanced on each frame, but only while it is running.
        		scaling.advance(Services.getScreen().getScale());
        	}
        	
            // Running state is checked again after advancing, so the frame on which the animation
            // ends is already drawn plainly.
            if (!scaling.isRunning()) {
        		// plain view
        		picture.drawScaledRotated(graphics, x, y, width, height, rotation);
        		
        	} else {
        		// The first draw call gets the box size and then the box position and size before
        		// the picture is drawn; the closing draw(graphics) comes after the picture.
        		scaling.draw(graphics, width, height, x, y, width, height);
        		
        		picture.drawScaledRotated(graphics, x, y, width, height, rotation);
        		
                scaling.draw(graphics);        		
        	}
        }
    }

}
