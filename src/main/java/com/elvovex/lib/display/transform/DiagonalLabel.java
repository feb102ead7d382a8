package com.elvovex.lib.display.transform;

import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.font.shape.Polyline;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.math2.Vector2;
import com.elvovex.lib.boot.graphics.FrameSource;
import com.elvovex.lib.boot.graphics.Graphics2;

/**
 * A diagonal label works only when passing in a picture (that will then be diagonalized with
 * the label). This component also only takes a normal TextLayout font.
 */
public class DiagonalLabel extends DelegatingDrawable {
	
	/** The font. */
	private TextLayout font;
	
    /** The text. */
    private CharSequence text;
    
    /** The text style and the color of the arrow shape. */
    private int style;
    private int color;
    
    /** The arrow shape. */
    private FrameSource arrowShape = null;
    
    /** The size the arrow shape was built for. */
    private int arrowWidth;
    private int arrowHeight;
    
	// constructor

    public DiagonalLabel(Picture picture, TextLayout font, CharSequence text, int style, int color) {
		setDrawable(picture);
		setContent(font, text, style, color);
	}
	
	public DiagonalLabel() {
		this(null);
	}

	public DiagonalLabel(Picture picture) {
		// A style of -1 and a color of 0 are the defaults when no text is given. With null text,
		// only the picture is drawn.
		this(picture, null, null, -1, 0);
	}
	
	// methods
	
	@Override
	public Picture getDrawable() {
		return super.getDrawable();
	}

	@Override
	public void setDrawable(Picture picture) {
		super.setDrawable(picture);
	}
	
	/**
	 * This does not reset arrowShape; the arrow is rebuilt whenever the drawn size changes.
	 */
	/** Same as setContent: the badge text drawn diagonally over the picture. */
	public void setBadge(TextLayout font, CharSequence text, int style, int color) {
		setContent(font, text, style, color);
	}

	public void setContent(TextLayout font, CharSequence text, int style, int color) {
		this.font = font;
		this.text = text;
		this.style = style;
		this.color = color;
	}
	
    @Override
	public int getWidth2() {
    	Picture picture = getDrawable();
        if (picture != null) {
        	return picture.getWidth2();
        } else {
        	return 0;
        }
    }
    
    @Override
    public int getWidthAt(int y) {
    	Picture picture = getDrawable();
        if (picture != null) {
        	return picture.getWidthAt(y);
        } else {
        	return 0;
        }
    }

    @Override
	public int getHeight2() {
    	Picture picture = getDrawable();
        if (picture != null) {
        	return picture.getHeight2();
        } else {
        	return 0;
        }
    }
    
    @Override
    public int getHeightAt(int x) {
    	Picture picture = getDrawable();
        if (picture != null) {
        	return picture.getHeightAt(x);
        } else {
        	return 0;
        }
    }

    @Override
	public void drawScaledRotated(Graphics2 graphics, int x, int y, int width, int height, double angle) {
    	Picture picture = getDrawable();
        if (picture != null) {
        	
	        picture.drawScaledRotated(graphics, x, y, width, height, angle);

	        // draw label if needed
	        if (text != null) {
	    	    // Integer division happens before the conversion to float. Example: width 100
	    	    // gives 33, not 33.33.
	    	    float gapl = width / 3;
	    	    float gaps = width / 3;

	    	    // prepare the arrow stencil
	    	    if (arrowShape == null || arrowWidth != width || arrowHeight != height) {
	    	       arrowWidth = width;
	    	       arrowHeight = height;
	    	       Polyline arrow = Polyline.create(8, true);
	    	       arrow.addPoint(new Vector2(gapl, 0));
	    	       arrow.addPoint(new Vector2(gapl + gaps, 0));
	    	       // These four points form a band across the top-right corner, starting one third
	    	       // in from each side.
	    	       arrow.addPoint(new Vector2(width, height - gapl - gaps));
	    	       arrow.addPoint(new Vector2(width, height - gapl));
	    	       arrowShape = arrow.getMesh();
	    	    }
	    	    
    	        // draw the arrow
    	        graphics.translate(x, y);
    	        graphics.drawShape(arrowShape, this.color);
    	        graphics.endTranslate();
    	        
    	        // draw the text, rotated by 45 degrees
    	        graphics.translate(gapl + x + gaps, y);
    	        graphics.rotate((float) Math.PI / 4);
    	        font.drawText(graphics, this.text, this.style, Alignment.CENTRED, Alignment.POPULAR, - (width / 4), 0, width, height);
    	        // The rotation and translation are undone in reverse order so later drawing on the
    	        // same graphics is not affected.
    	        graphics.endRotate();
    	        graphics.endTranslate();
	        }
        }
    }

}
