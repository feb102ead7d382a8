package com.elvovex.lib.display.transform;

import com.elvovex.lib.font2.AbstractTextSurface;
import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.boot.graphics.Scalable;

/**
 * A helper class to stretch an image out by drawing it multiple times at a given size.
 */
public class TiledImage extends AbstractTextSurface {
	
	/** The image. */
	private Scalable image;
	
	/** The source region. */
	private int srcX;
	private int srcY;
	private int tileWidth;
	private int tileHeight;
	
	/** Lock count for the number of times we should retain the image when (re)set. */
	private int lockCount = 0;

	// constructor
	
	/** Create a new tiled image. */
	public TiledImage(Scalable image, int srcX, int srcY, int tileWidth, int tileHeight) {
		setImage(image, srcX, srcY, tileWidth, tileHeight);
	}

	/** Create a new tiled image without an image. */
	public TiledImage() {
		// With a null image nothing is drawn, and retain/release only change lockCount.
		this(null, 0, 0, 0, 0);
	}

	/** Create a new tiled image. */
	public TiledImage(Scalable image) {
		// The tile is the whole image, starting at its top-left corner.
		this(image, 0, 0, image.getWidth(), image.getHeight());
	}
	
	// methods

	/** Set the current image. */
	public void setImage(Scalable image, int srcX, int srcY, int tileWidth, int tileHeight) {
		// first release old
		if (this.image != null) {
			// Each retain taken while the old image was set is handed back, so swapping images
			// keeps the old image's count balanced.
			for (int i = 0; i < lockCount; i++) {
				this.image.release();
			}
		}
		
		// set new
		this.image = image;
		this.srcX = srcX;
		this.srcY = srcY;
		this.tileWidth = tileWidth;
		this.tileHeight = tileHeight;
		
		// retain new
		if (this.image != null) {
			// The new image gets as many retains as this object has received, so a later release()
			// call stays paired with it.
			for (int i = 0; i < lockCount; i++) {
				this.image.retain();
			}
		}
	}
	
	@Override
	public int getWidth2() {
		// Reports no preferred size, so it takes whatever area the containing layout gives it.
		return 0;
	}
	
	@Override
	public int getWidthAt(int y) {
		return 0;
	}

	@Override
	public int getHeight2() {
		return 0;
	}
	
	@Override
	public int getHeightAt(int x) {
		return 0;
	}
	
	@Override
	public void drawScaledRotated(Graphics2 graphics, int x, int y, int width, int height, double angle) {
		if (image != null)	{
			
			// draw all tiles
			int cx = tileWidth;
			int cy = tileHeight;
			int ex = x + width;
			int ey = y + height;
			
			int drawY = y;
			// A tileWidth or tileHeight of zero or less never moves the cursor forward, so this
			// loop would not end when the area is non-empty.
			while (drawY < ey) {
				int drawX = x;
				while (drawX < ex) {
				
		        	// draw the image
		        	int tw;
		        	// The last tile in a row or column is cut to the space left. Example: width 50
		        	// with 20-wide tiles draws 20, 20, 10.
		        	if (ex - drawX >= cx) {
		        		tw = cx;
		        	} else {
		        		tw = ex - drawX;
		        	}
		        	int th;
		        	if (ey - drawY >= cy) {
		        		th = cy;
		        	} else {
		        		th = ey - drawY;
		        	}
		        	// Source and destination sizes match, so tiles are copied at their original
		        	// size and cropped, never scaled. The angle is ignored.
		        	graphics.drawImage(image, drawX, drawY, tw, th, srcX, srcY, tw, th);
		        	drawX += cx;
		        }
		        drawY += cy;
			}
		}	
	}

	@Override
	public void retain() {
		lockCount++;
		if (image != null) {
			image.retain();
		}
	}

	@Override
	public void release() {
		// Unlike retain, this does not check the count, so extra releases make lockCount negative.
		lockCount--;
		if (image != null) {
			image.release();
		}		
	}
	
}
