/*
 * Cuts a loaded bitmap into equal-width columns and stores one picture and one centre point per
 * column on an animation set. It then tells the parser that a load has finished. The bitmap is
 * colour-filtered first when a filter is given. With a tileStyle each column is loaded through
 * AnimationLoader as an animation; otherwise it is trimmed to a still picture. Load errors go to
 * the parser's handleError.
 */
package com.elrefen.app.bundle;

import com.elrefen.app.climate.AnimationSet;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.graphics.BitmapView;
import com.elvovex.lib.pict.Film;
import com.elvovex.lib.pict.Interpolation;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.pict.PictFormat;
import com.elvovex.lib.graphics.animation.Animation;
import com.elvovex.lib.graphics.animation.AnimationLoader;
import com.elvovex.lib.color.ColorFilter;
import com.elvovex.lib.a.task.TaskException;

class TileGridHandler implements Callback {

	//variables
	final ModuleConfigParser parent;
	final ColorFilter filter;
	final int columns;
	final int centerX;
	final int centerY;
	final String tileStyle;
	final AnimationSet target;
	
	//construction
	TileGridHandler(ModuleConfigParser parent, ColorFilter filter, int columns, final int centerX, 
			final int centerY, final String tileStyle, AnimationSet target) {
		this.parent = parent;
		this.filter = filter;
		this.columns = columns;
		this.centerX = centerX;
		this.centerY = centerY;
		this.tileStyle = tileStyle;
		this.target = target;
	}
	
	@Override
	public void onProgress(float progress) {
	}
	
	@Override
	public void onSuccess(Object result) {
		buildTileGrid((Bitmap)result);
	}
	
	@Override
	public void onError(TaskException e) {
		parent.handleError(e);
	}
	
	public void buildTileGrid(Bitmap bitmap) {
		bitmap.prepare();

		// apply (color-)filter to the image
		if (filter != null) {
			filter.filterImage(bitmap);
		}

		// Integer division drops leftover pixels; for example, a 100 px bitmap with 3 columns
		// gives 33 px columns, and a columns value of 0 throws ArithmeticException.
		int w = bitmap.getWidth() / columns;
		Pict[] picts = new Pict[columns];
		int[] tileCenterX = new int[columns];
		int[] tileCenterY = new int[columns];
		for (int i = 0; i < picts.length; i++) {
			BitmapView view = bitmap.createView(i * w, 0, w, bitmap.getHeight());
			// Every column starts from the same configured centre, and only the trimmed path moves
			// it.
			tileCenterX[i] = centerX;
			tileCenterY[i] = centerY;
			if (tileStyle != null) {
				Animation animation = AnimationLoader.load(view, tileStyle);
				Animation packed = animation.pack();
				if (packed == Animation.DEFAULT) {
					// empty animation -> ignore ...
					picts[i] = null;
				} else {
					// A null result from pack falls back to the unpacked animation.
					if (packed == null) packed = animation;
					picts[i] = Pict.fromSource(Film.fromData(packed, Interpolation.INT_SMOOTH));
				}
			} else {
				view = view.trim();
				if (view == null) {
					// A column that trims to nothing keeps a null picture but still holds the
					// configured centre.
					picts[i] = null;
				} else {
					picts[i] = Pict.fromView(view, PictFormat.INT_SMOOTH);
					// Trimming shifts the picture, so the centre moves by the trim offset; for
					// example, centre 16,16 with offset 4,2 becomes 20,18.
					tileCenterX[i] += view.getOffsetX();
					tileCenterY[i] += view.getOffsetY();
				}
			}
		}
		target.setPrimary(picts, tileCenterX, tileCenterY);
		
		parent.finishIfDone();
	}
}
