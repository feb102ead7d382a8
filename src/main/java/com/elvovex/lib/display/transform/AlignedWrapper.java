/*
 * Draws one wrapped picture inside a given box at the spot chosen by a horizontal and a vertical
 * placement, while its size queries pass straight through to that picture and give 0 when none is
 * set. Drawing first picks a width (the natural width, then the width the picture wants at the box
 * height, then the box width as a cap), derives the height from that width and caps it at the box
 * height, and finally offsets the picture within the box. FILL_X and FILL_Y skip this fitting on
 * their axis and take the full box size.
 */
package com.elvovex.lib.display.transform;

import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.media.align.HorizontalPlacement;
import com.elvovex.lib.ui.media.align.VerticalPlacement;

public class AlignedWrapper extends DelegatingDrawable {
	
	/**
	 * Both placements are read only when drawing and must be set to a handled value by then, since
	 * a null makes the switch throw NullPointerException and any unhandled value throws
	 * RuntimeException.
	 */
	private HorizontalPlacement horizontalAlignment;
	private VerticalPlacement verticalAlignment;

	/**
	 * Leaves the picture unset, so sizes are 0 and drawing does nothing until setDrawable is
	 * called.
	 */
	public AlignedWrapper() {
		this(null);
	}

	/**
	 * Defaults to CENTER and MIDDLE, so the picture sits in the middle of any larger box.
	 */
	public AlignedWrapper(Picture drawable) {
		this(drawable, HorizontalPlacement.CENTER, VerticalPlacement.MIDDLE);
	}
	
	public AlignedWrapper(Picture drawable, HorizontalPlacement horizontalAlignment, VerticalPlacement verticalAlignment) {
		setDrawable(drawable);
		setHorizontalAlignment(horizontalAlignment);
		setVerticalAlignment(verticalAlignment);
	}

	@Override
	public Picture getDrawable() {
        return super.getDrawable();
    }
    
	@Override
	public void setDrawable(Picture drawable) {
        super.setDrawable(drawable);
    }

	public void setHorizontalAlignment(HorizontalPlacement horizontalAlignment) {
		this.horizontalAlignment = horizontalAlignment;
	}
	
	public void setVerticalAlignment(VerticalPlacement verticalAlignment) {
		this.verticalAlignment = verticalAlignment;
	}
	
	/**
	 * Sizes are the wrapped picture's own; the placements only affect where it is drawn, not how
	 * much room it asks for.
	 */
	@Override
	public int getWidth2() {
		Picture picture = getDrawable();
		return (picture != null) ? picture.getWidth2() : 0;
	}

	@Override
	public int getWidthAt(int height) {
		Picture picture = getDrawable();
		return (picture != null) ? picture.getWidthAt(height) : 0;
	}

	@Override
	public int getHeight2() {
		Picture picture = getDrawable();
		return (picture != null) ? picture.getHeight2() : 0;
	}

	@Override
	public int getHeightAt(int width) {
		Picture picture = getDrawable();
		return (picture != null) ? picture.getHeightAt(width) : 0;
	}

	/**
	 * Nothing is drawn when no picture is set; otherwise the outer switch picks the horizontal
	 * rule and each inner switch the vertical one.
	 */
	@Override
	public void drawScaledRotated(Graphics2 graphics, int x, int y, int width, int height, double rotation) {
		Picture picture = getDrawable();
		
		if (picture != null) {
			switch (horizontalAlignment) {
    	  	case LEFT: {
				int drawWidth = picture.getWidth2();
				if (drawWidth > width) {
					// try again with known height
					drawWidth = picture.getWidthAt(height);
					// The natural width is tried first, and the width at the box height is asked
					// for only if the natural width overflows; if that still overflows, the width
					// is cut to the box width. E.g. a box 100 wide, natural width 120 and width 90
					// at the box height: 90 is used.
					if (drawWidth > width) {
						drawWidth = width;
					}
				}
				switch (verticalAlignment) {
				case TOP: {
						// The height follows from the chosen width and is capped at the box
						// height; the width is not recomputed after this cap.
						int drawHeight = picture.getHeightAt(drawWidth);
						picture.drawScaledRotated(graphics, x, y, drawWidth, (drawHeight > height) ? height : drawHeight, rotation);
						break;		
					}
				case MIDDLE: {
						int drawHeight = picture.getHeightAt(drawWidth);
						if (drawHeight > height) {
							drawHeight = height;
						}
						// Offsets use integer division, so an odd leftover puts the extra pixel
						// below: box height 51 and drawHeight 40 give an offset of 5.
						picture.drawScaledRotated(graphics, x, y + (height - drawHeight) / 2, drawWidth, drawHeight, rotation);	
						break;		
					}
				case BOTTOM: {
						int drawHeight = picture.getHeightAt(drawWidth);
						if (drawHeight > height) {
							drawHeight = height;
						}
						picture.drawScaledRotated(graphics, x, y + (height - drawHeight), drawWidth, drawHeight, rotation);	
						break;		
					}
				case FILL_Y: {
						// FILL_Y ignores the picture's preferred height and stretches it to the
						// full box height.
						picture.drawScaledRotated(graphics, x, y, drawWidth, height, rotation);	
						break;		
					}
				default: throw new RuntimeException("Placement not implemented: " + verticalAlignment);
				}
    			break;
    	  		}
    	  	case CENTER: {
				int drawWidth = picture.getWidth2();
				if (drawWidth > width) {
					// try again with known height
					drawWidth = picture.getWidthAt(height);
					if (drawWidth > width) {
						drawWidth = width;
					}
				}
				switch (verticalAlignment) {
				case TOP: {
						int drawHeight = picture.getHeightAt(drawWidth);
						drawHeight = (drawHeight > height) ? height : drawHeight;
						picture.drawScaledRotated(graphics, x + (width - drawWidth) / 2, y, drawWidth, drawHeight, rotation);	
						break;		
					}
				case MIDDLE: {
						int drawHeight = picture.getHeightAt(drawWidth);
						if (drawHeight > height) {
							drawHeight = height;
						}
						// Worked example: a box at (10, 20) sized 100x50 and a picture 80 wide
						// with height 40 at that width give x = 10 + (100 - 80) / 2 = 20 and y =
						// 20 + (50 - 40) / 2 = 25.
						picture.drawScaledRotated(graphics, x + (width - drawWidth) / 2, y + (height - drawHeight) / 2, drawWidth, drawHeight, rotation);	
						break;		
					}
				case BOTTOM: {
						int drawHeight = picture.getHeightAt(drawWidth);
						if (drawHeight > height) {
							drawHeight = height;
						}
						picture.drawScaledRotated(graphics, x + (width - drawWidth) / 2, y + (height - drawHeight), drawWidth, drawHeight, rotation);	
						break;		
					}
				case FILL_Y: {
						picture.drawScaledRotated(graphics, x + (width - drawWidth) / 2, y, drawWidth, height, rotation);	
						break;		
					}
				default: throw new RuntimeException("Placement not implemented: " + verticalAlignment);
				}
    			break;
    	  		}
    	  	case RIGHT: {
				// Same width fitting as LEFT and CENTER; only the x offset differs, shifting by
				// the whole leftover width so the right edges of picture and box line up.
				int drawWidth = picture.getWidth2();
				if (drawWidth > width) {
					// try again with known height
					drawWidth = picture.getWidthAt(height);
					if (drawWidth > width) {
						drawWidth = width;
					}
				}
				switch (verticalAlignment) {
				case TOP: {
						int drawHeight = picture.getHeightAt(drawWidth);
						picture.drawScaledRotated(graphics, x + (width - drawWidth), y, drawWidth, (drawHeight > height) ? height : drawHeight, rotation);
						break;		
					}
				case MIDDLE: {
						int drawHeight = picture.getHeightAt(drawWidth);
						if (drawHeight > height) {
							drawHeight = height;
						}
						picture.drawScaledRotated(graphics, x + (width - drawWidth), y + (height - drawHeight) / 2, drawWidth, drawHeight, rotation);	
						break;		
					}
				case BOTTOM: {
						int drawHeight = picture.getHeightAt(drawWidth);
						if (drawHeight > height) {
							drawHeight = height;
						}
						picture.drawScaledRotated(graphics, x + (width - drawWidth), y + (height - drawHeight), drawWidth, drawHeight, rotation);	
						break;		
					}
				case FILL_Y: {
						picture.drawScaledRotated(graphics, x + (width - drawWidth), y, drawWidth, height, rotation);	
						break;		
					}
				default: throw new RuntimeException("Placement not implemented: " + verticalAlignment);
				}
    			break;
    	  		}
    	  	// FILL_X skips width fitting, uses the box width and asks for the height at that
    	  	// width.
    	  	case FILL_X: {
    	  		switch (verticalAlignment) {
			    case TOP: {
			    		int drawHeight = picture.getHeightAt(width);
			    		picture.drawScaledRotated(graphics, x, y, width, (drawHeight > height) ? height : drawHeight, rotation);
			    		break;		
			    	}
			    case MIDDLE: {
			    		int drawHeight = picture.getHeightAt(width);
			    		if (drawHeight > height) {
			    			drawHeight = height;
			    		}
			    		picture.drawScaledRotated(graphics, x, y + (height - drawHeight) / 2, width, drawHeight, rotation);	
			    		break;		
			    	}
			    case BOTTOM: {
			    		int drawHeight = picture.getHeightAt(width);
			    		if (drawHeight > height) {
			    			drawHeight = height;
			    		}
			    		picture.drawScaledRotated(graphics, x, y + (height - drawHeight), width, drawHeight, rotation);	
			    		break;		
			    	}
			    case FILL_Y: {
			    		// With both fill placements the picture is simply stretched to the whole
			    		// box.
			    		picture.drawScaledRotated(graphics, x, y, width, height, rotation);
			    		break;		
			    	}
			    default: throw new RuntimeException("Placement not implemented: " + verticalAlignment);
			    }
    			break;
    	  		}
    	  	// Any horizontal placement not handled above throws, naming the value.
    	  	default: {
	    	  	throw new RuntimeException("Placement not implemented: " + horizontalAlignment);
    	  	}
    	  }
		}
	}

}
