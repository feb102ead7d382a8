package com.elvovex.lib.boot.graphics;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.color.ColorFilter;
import com.elvovex.lib.color.ColorMath;

/**
 * A pixel map class that stores its data (4 bytes) as alpha-rgb. 
 * Notice that methods of this class operate on unsigned bytes.
 */
public abstract class Bitmap implements Sized {
    
	/**
	 * Zero-sized bitmap with an empty data array; pixel loops over it run no iterations.
	 */
	public static final Bitmap EMPTY = Bitmap.create(0, 0);

    public static final Bitmap TRANSPARENT_PIXEL = Bitmap.createFilled(1, 1, 0x00000000);
	
	protected Bitmap() {
	}
	
	/**
	 * Creates a bitmap of the given size.
	 * @param width
	 * @param height
	 * @return
	 */
	public static Bitmap create(int width, int height) {
		// Four bytes per pixel, stored in alpha, red, green, blue order.
		return wrap(width, height, new byte[4 * width * height]);
	}

	/**
	 * Creates a bitmap filled with the given color of the given size.
	 * @param width
	 * @param height
	 * @return
	 */
    public static Bitmap createFilled(int width, int height, int argb) {
        Bitmap bitmap = wrap(width, height, new byte[4 * width * height]);
        bitmap.fill(argb);
        return bitmap;
    }

	/**
	 * Wraps a bitmap around the given data.
	 * @param width
	 * @param height
	 * @param data
	 * @return
	 */
    public static Bitmap wrap(int width, int height, byte[] data) {
    	return new ArrayBitmap(width, height, data);
    }

	/**
	 * Creates a deep copy of the data in this bitmap.
	 * @return
	 */
	public final Bitmap copy() {
		return copyScaled(0, 0, getWidth(), getHeight());
	}

    /**
     * Creates a deep copy of the given region of this bitmap.
     * @return
     */
    public final Bitmap copyScaled(int x, int y, int width, int height) {
        Bitmap image = create(width, height);
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
            	image.setPixel(i, j, getPixel(x + i, y + j));
            }
        }
        return image;
    }

	/**
	 * Creates a bitmap as a view into this bitmap.
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 * @return
	 */
	public final BitmapView view(int x, int y, int width, int height) {
		return new BitmapView(this, x, y, width, height);
	}
	
	/**
	 * Returns the raw bitmap data.
	 * @return
	 */
    public abstract byte[] getData();
	
	/**
	 * Returns if the given position is in bounds.
	 * @param x
	 * @param y
	 * @return
	 */
	public abstract boolean isInBounds(int x, int y);

	/**
	 * Returns the pixel at the given position.
	 * @param x
	 * @param y
	 * @return
	 */
	public final int getPixel(int x, int y) {
		// Each channel is masked to 0..255 before shifting, so sign extension of the byte cannot
		// corrupt higher channels.
		return  ((getAlpha(x, y) & 0xFF) << 24) + 
		        ((getRed(x, y)   & 0xFF) << 16) +  
		        ((getGreen(x, y) & 0xFF) << 8)  + 
		        ((getBlue(x, y)  & 0xFF) << 0);
	}

	/**
	 * Sets the pixel at the given position.
	 * @param x
	 * @param y
	 * @param argb
	 */
	public final void setPixel(int x, int y, int argb) {
		// Writes outside the bitmap are silently ignored.
		if (x >= 0 && x < getWidth() && y >= 0 && y < getHeight()) {
			setAlpha(x, y, (byte)((argb >>> 24) & 0xFF));
			setRed(x, y, (byte)((argb >>> 16) & 0xFF));
			setGreen(x, y, (byte)((argb >>> 8) & 0xFF));
			setBlue(x, y, (byte)((argb >>> 0) & 0xFF));
		}
	}
	
	/**
	 * Returns if the bitmap has any transparent pixel.
	 * @return
	 */
	public final boolean hasTransparency() {
		boolean result = false;
		int width = getWidth();
		int height = getHeight();
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Any alpha below 255 counts as transparency, not only full transparency.
				if (getAlpha(x, y) != (byte)255) {
					return true;
				}
			}
		}
		return result;
	}	

	/**
	 * Returns if the bitmap is grey.
	 * @return
	 */
	public final boolean isGrayscale() {
		boolean result = false;
		int width = getWidth();
		int height = getHeight();
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				byte red = getRed(x, y); 
				byte green = getGreen(x, y); 
				byte blue = getBlue(x, y);
				// A single pixel whose channels differ makes the whole bitmap non-gray. An empty
				// bitmap counts as grayscale.
				if (red != green || red != blue) {
					return result;
				}
			}
		}
		return true;
	}	
	
	/**
	 * Returns a bmp view that is trimmed of any surrounding transparent pixels.
	 * @return
	 */
	/**
	 * Same as view(x, y, width, height).
	 */
	public final BitmapView createView(int x, int y, int width, int height) {
		return view(x, y, width, height);
	}

	/**
	 * Same as clearTransparent(): readies the pixels before they are cut or filtered.
	 */
	public final void prepare() {
		clearTransparent();
	}

	public final BitmapView trim() {
        // find bounding frame
        int left = findLeft();
        int right = findRight();
        int top = findTop();
        int bottom = findBottom();
        
        // create trimmed image
        return left == getWidth() ? null : view(left, top, getWidth()-left-right, getHeight()-top-bottom);
	}
	
	/**
	 * Scans column by column for the first nonzero alpha. Setting i to w ends the outer loop
	 * together with the break.
	 */
	private final int findLeft() {
        int minLeft = getWidth();
        for (int i = 0, w = getWidth(), h = getHeight(); i < w; i++) {
            for (int j = 0; j < h; j++) {
                if (isInBounds(i, j) && getAlpha(i, j) != (byte)0) {
                    minLeft = i;
                    i = w;
                    break;
                }
            }
        }
        return minLeft;
    }

	/**
	 * Returns how many fully transparent columns sit at the right edge, not an x coordinate.
	 */
	private final int findRight() {
		int minRight = getWidth();
        for (int i = 0, w = getWidth(), h = getHeight(); i < w; i++) {
            for (int j = 0; j < h; j++) {
                if (isInBounds(w - i - 1, j) && getAlpha(w - i - 1, j) != (byte)0) {
                    minRight = i;
                    i = w;
                    break;
                }
            }
        }
        return minRight;
    }

	private final int findTop() {
		int minTop = getHeight();
        for (int j = 0, w = getWidth(), h = getHeight(); j < h; j++) {
            for (int i = 0; i < w; i++) {
                if (isInBounds(i, j) && getAlpha(i, j) != (byte)0) {
                    minTop = j;
                    j = h;
                    break;
                }
            }
        }
        return minTop;
    }

	/**
	 * Returns how many fully transparent rows sit at the bottom edge.
	 */
	private final int findBottom() {
		int minBottom = getHeight();
        for (int j = 0, w = getWidth(), h = getHeight(); j < h; j++) {
            for (int i = 0; i < w; i++) {
                if (isInBounds(i, h - j - 1) && getAlpha(i, h - j - 1) != (byte)0) {
                    minBottom = j;
                    j = h;
                    break;
                }
            }
        }
        return minBottom;
    }
	
	/**
	 * Sets any transparent pixel (alpha == 0) of this bitmap to transparent black.
	 */
	public final void clearTransparent() {
		int width = getWidth();
		int height = getHeight();
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Only alpha zero is cleared; partly transparent pixels keep their color.
				if (getAlpha(x, y) == (byte)0) {
					setRed(x, y, (byte)0);
					setGreen(x, y, (byte)0);
					setBlue(x, y, (byte)0);
				}
			}
		}
	}

	/**
	 * Draws image into this.
	 * @param source
	 */
	public final void draw(Bitmap source) {
	    draw(source, 0, 0, ColorFilter.IDENTITY);
    }

	/**
	 * Draws image into this.
	 * @param source
	 */
	public final void draw(Bitmap source, ColorFilter colorFilter) {
	    draw(source, 0, 0, colorFilter);
    }

	/**
	 * Draws image into this.
	 * @param source
	 * @param x
	 * @param y
	 */
	public final void draw(Bitmap source, int x, int y) {
	    draw(source, x, y, source.getWidth(), source.getHeight(), ColorFilter.IDENTITY);
	}
	
	/**
	 * Draws image into this.
	 * @param source
	 * @param x
	 * @param y
	 */
	public final void draw(Bitmap source, int x, int y, ColorFilter colorFilter) {
	    draw(source, x, y, source.getWidth(), source.getHeight(), colorFilter);
	}
	
	/**
	 * Draws image into this.
	 * @param source
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 * @param colorFilter
	 */
	public final void draw(Bitmap source, int x, int y, int width, int height, ColorFilter colorFilter) {
		draw(source, x, y, width, height, colorFilter, false);
	}

	/**
	 * Draws image into this.
	 * @param source
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 */
	public final void draw(Bitmap source, int x, int y, int width, int height, boolean smooth) {
		draw(source, x, y, width, height, ColorFilter.IDENTITY, smooth);
	}

    /**
     * Draws image into this.
     * @param source
     * @param x
     * @param y
     * @param width
     * @param height
     * @param colorFilter
     */
	public final void draw(Bitmap source, int x, int y, int width, int height, ColorFilter colorFilter, boolean smooth) {
		// Draws source into the target rectangle at x, y, scaling it to width by height. Target
		// pixels outside this bitmap are skipped.
		for (int j = 0; j < height; j++) {
			int by = y + j;
			if (by >= 0 && by < getHeight()) {
				for (int i = 0; i < width; i++) {
					int bx = x + i;
					if (bx >= 0 && bx < getWidth()) {
					    // compute mixed color for new position
						int tempRed;
						int tempGreen;
						int tempBlue;
						int tempAlpha;

						if (smooth) {
							// determine the range from nearest actual pixels
							int minx = (i - 1) *     source.getWidth() / width;
							int miny = (j - 1) *    source.getHeight() / height;
							int ax =       i   *     source.getWidth() / width; // for circle formula
							int ay =       j   *    source.getHeight() / height; // for circle formula
							int maxx = (i + 1) *     source.getWidth() / width;
							int maxy = (j + 1) *    source.getHeight() / height;
                            int dx = MathUtil.max(ax - minx, maxx - ax);
                            int dy = MathUtil.max(ay - miny, maxy - ay);
                            // Scaled by 100 so the integer square root keeps two decimal digits of
                            // precision.
                            int d = (int) Math.sqrt((double) ((long) dx * dx * 100 * 100 + (long) dy * dy * 100 * 100));
                            
							long red = 0;
							long green = 0;
							long blue = 0;
							long alpha = 0;
							long count = 0;
							
							for (int gy = miny; gy <= maxy; gy++) {
							    if (gy >= 0 && gy < source.getHeight()) {
	                                for (int gx = minx; gx <= maxx; gx++) {
	                                    if (gx >= 0 && gx < source.getWidth()) { 
                                            int px = MathUtil.absInt(gx - ax) * 100;
                                            int py = MathUtil.absInt(gy - ay) * 100;
                                            // Weight falls off cubically with distance from the
                                            // sample centre. The added 1 keeps every weight at
                                            // least 1, even at or past the radius.
                                            long reach = d - (int) Math.sqrt((double) ((long) px * px + (long) py * py));
                                            long weight = reach * reach * reach + 1;
                                            
                                            blue += (source.getBlue(gx, gy) & 0xFF) * weight;
                                            green += (source.getGreen(gx, gy) & 0xFF) * weight;
                                            red += (source.getRed(gx, gy) & 0xFF) * weight;
                                            alpha += (source.getAlpha(gx, gy) & 0xFF) * weight;
                                            count += weight;
	                                    }
	                                }
                                }
							}
							
							// When count is 0 or 1 the sums are used unscaled. Count 0 occurs only
							// when no source pixel fell inside the range, and then all sums are 0.
							if (count > 1) {
	                            blue /= count;
	                            green /= count;
	                            red /= count;
	                            alpha /= count;
							}
							
                            tempBlue = (int)blue;
                            tempGreen = (int)green;
                            tempRed = (int)red;
                            tempAlpha = (int)alpha;
						} else {
							// compute nearest pixel in source
							int px = (i * source.getWidth() / width);
							int py = (j * source.getHeight() / height);

	                        tempBlue = source.getBlue(px, py) & 0xFF;
	                        tempGreen = source.getGreen(px, py) & 0xFF;
	                        tempRed = source.getRed(px, py) & 0xFF;
	                        tempAlpha = source.getAlpha(px, py) & 0xFF;
						}

						// combine channels into argb
		                int colorSource = (tempAlpha << 24) + (tempRed << 16) + (tempGreen << 8) + (tempBlue << 0); 
		                
		                // apply color filter
		                colorSource = colorFilter.filterColor(colorSource);
		                
		                // blend with existing pixel
		                int colorBlended = ColorMath.alphaBlend(getPixel(bx, by), colorSource);
                        // The result is alpha-blended over the existing pixel rather than
                        // replacing it.
                        setPixel(bx, by, colorBlended);
					}	
				}
			}
		}
	}
			
	/**
	 * Fills a rectangle with the given color.
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 * @param argb
	 */
	public final void fillRect(int x, int y, int width, int height, int argb) {
		// verify bounds
		if (x < 0) {
			width += x;
			x = 0;
		}
		if (y < 0) {
			height += y;
			y = 0;
		}
		if (x + width > getWidth()) {
			width = getWidth() - x;
		}
		if (y + height > getHeight()) {
			height =getHeight() - y;
		}

		byte alpha = (byte)((argb >>> 24) & 0xFF);
		byte red = (byte)((argb >>> 16) & 0xFF);
		byte green = (byte)((argb >>> 8) & 0xFF);
		byte blue = (byte)((argb >>> 0) & 0xFF);

		for (int j = 0; j < height; j++) {
			int by = y + j;
			for (int i = 0; i < width; i++) {
				int bx = x + i;
				// fill this pixel
				setAlpha(bx, by, alpha);
				setRed(bx, by, red);
				setGreen(bx, by, green);
				setBlue(bx, by, blue);
			}
		}
	}

	/**
	 * Fills a rectangle with the given shading.
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 * @param shader
	 */
	public final void fillRect(int x, int y, int width, int height, AbstractShader shader) {
		// verify bounds
		if (x < 0) {
			width += x;
			x = 0;
		}
		if (y < 0) {
			height += y;
			y = 0;
		}
		if (x + width > getWidth()) {
			width = getWidth() - x;
		}
		if (y + height > getHeight()) {
			height =getHeight() - y;
		}
		
		for (int j = 0; j < height; j++) {
			int by = y + j;
			for (int i = 0; i < width; i++) {
                int bx = x + i;
                // fill this pixel
                int argb = shader.getColor(bx, by);
                byte alpha = (byte)((argb >>> 24) & 0xFF);
                byte red = (byte)((argb >>> 16) & 0xFF);
                byte green = (byte)((argb >>> 8) & 0xFF);
                byte blue = (byte)((argb >>> 0) & 0xFF);
                setAlpha(bx, by, alpha);
                setRed(bx, by, red);
                setGreen(bx, by, green);
                setBlue(bx, by, blue);
			}
		}
	}

	/**
	 * Fills the bitmap in the given color.
	 * @param argb
	 */
	public final void fill(int argb) {
		fillRect(0, 0, getWidth(), getHeight(), argb);		
	}

	/**
	 * Sets the alpha for the given position.
	 * @param x
	 * @param y
	 */
	public abstract void setAlpha(int x, int y, byte alpha);

	/**
	 * Sets the red for the given position.
	 * @param x
	 * @param y
	 */
	public abstract void setRed(int x, int y, byte red);

	/**
	 * Sets the green for the given position.
	 * @param x
	 * @param y
	 */
	public abstract void setGreen(int x, int y, byte green);

	/**
	 * Sets the blue for the given position.
	 * @param x
	 * @param y
	 */
	public abstract void setBlue(int x, int y, byte blue);

	/**
	 * Returns the alpha for the given position.
	 * @param x
	 * @param y
	 * @return
	 */
	public abstract byte getAlpha(int x, int y);

	/**
	 * Returns the red for the given position.
	 * @param x
	 * @param y
	 * @return
	 */
	public abstract byte getRed(int x, int y);

	/**
	 * Returns the green for the given position.
	 * @param x
	 * @param y
	 * @return
	 */
	public abstract byte getGreen(int x, int y);

	/**
	 * Returns the blue for the given position
	 * @param x
	 * @param y
	 * @return
	 */
	public abstract byte getBlue(int x, int y);
}
