/*
 * Cuts a loaded bitmap into a grid of pictures, stores the grid on a terrain sprite, and then
 * tells the parser that a load has finished. The grid has one row per HexDirection value when
 * useTopRows is set and one column per Gradient value when useLeftCols is set; otherwise it has a
 * single row or column. With a positive splitCount each cell becomes a strip animation, otherwise
 * a trimmed still picture. Load errors go to the parser's handleError.
 */
package com.elrefen.app.bundle;

import com.elrefen.app.economy.structures.TerrainSprite;
import com.elrefen.app.game.rules.Gradient;
import com.elrefen.app.game.rules.HexDirection;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.graphics.BitmapView;
import com.elvovex.lib.pict.Film;
import com.elvovex.lib.pict.Interpolation;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.pict.PictFormat;
import com.elvovex.lib.graphics.animation.Animation;
import com.elvovex.lib.graphics.animation.Frame;
import com.elvovex.lib.a.task.TaskException;

class ImageSplitHandler implements Callback {

	//variables
	final ModuleConfigParser parent;
	final boolean useTopRows;
	final boolean useLeftCols;
	final int splitCount;
	final int splitGap;
	final TerrainSprite target;
	final boolean flipX;
	final boolean flipY;
	
	//construction
	ImageSplitHandler(ModuleConfigParser parent, boolean useTopRows, boolean useLeftCols, 
			final int splitCount, final int splitGap, TerrainSprite target, boolean flipX, boolean flipY) {
		this.parent = parent;
		this.useTopRows = useTopRows;
		this.useLeftCols = useLeftCols;
		this.splitCount = splitCount;
		this.splitGap = splitGap;
		this.target = target;
		this.flipX = flipX;
		this.flipY = flipY;
	}
	
	@Override
	public void onProgress(float progress) {
	}
	
	@Override
	public void onSuccess(Object result) {
		splitImage((Bitmap)result);
	}
	
	@Override
	public void onError(TaskException e) {
		parent.handleError(e);
	}
	
	public void splitImage(Bitmap bitmap) {
		// actual split here ...
		int width = bitmap.getWidth();
		// Integer division drops leftover pixels; for example, 100 px across 3 Gradient values
		// gives 33 px cells, and the last pixel is unused.
		int w = width / Gradient.getAll().length;
		int height = bitmap.getHeight();
		int h = height / HexDirection.getAll().length;
		int rows = useTopRows ? HexDirection.getAll().length : 1;
		int columns = useLeftCols ? Gradient.getAll().length : 1;
		Pict[][] image = new Pict[rows][columns];
		for (int y = 0; y < image.length; y++) {
			for (int x = 0; x < image[0].length; x++) {
				BitmapView view;
				if (useTopRows) {
					if (useLeftCols) {
						view = bitmap.createView(x * w, y * h, w, h);
					} else {
						view = bitmap.createView(0, y * h, width, h);
					}
				} else {
					// Without useTopRows every cell, in whatever column, gets a view of the whole
					// bitmap.
					view = bitmap.createView(0, 0, width, height);
				}
				Pict pict;
				if (splitCount > 0) {
					view.prepare();
					// Frames are equal slices laid side by side; for example, a 120 px view with
					// splitCount 4 gives 30 px frames, and frame 2 reads from x 60 and is given 2
					// * splitGap and splitGap as its first two values.
					int cellWidth = view.getWidth() / splitCount;
					int cellHeight = view.getHeight();
					Animation animation = Animation.create(view, cellWidth, cellHeight, true);
					for (int frameNo = 0; frameNo < splitCount; frameNo++) {
						Frame frame = new Frame(frameNo * splitGap, splitGap, 0, 0, frameNo * cellWidth, 0, cellWidth, cellHeight);
						animation.addFrame(frame);
					}
					Animation packed = animation.pack();
					if (packed == Animation.DEFAULT) {
						// empty animation -> ignore ...
						pict = null;
					} else {
						// A null result from pack falls back to the unpacked animation.
						if (packed == null) packed = animation;
						pict = Pict.fromSource(Film.fromData(packed, Interpolation.INT_SMOOTH));
					}
				} else {
					view.prepare();
					// trim can return null, which leaves this cell null.
					view = view.trim();
					pict = view == null ? null : Pict.fromView(view, PictFormat.INT_SMOOTH);
				}
				image[y][x] = pict;
			}
		}
        target.setImages(image, flipX, flipY);
		
		parent.finishIfDone();
	}
}
