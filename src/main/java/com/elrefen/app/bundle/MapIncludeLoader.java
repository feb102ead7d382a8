package com.elrefen.app.bundle;

import com.elrefen.app.campaign.WorldData;
import com.elrefen.app.formation.Placement;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.graphics.BitmapView;
import com.elvovex.lib.boot.handle.Item;
import com.elvovex.lib.geom.IntPoint;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.pict.Film;
import com.elvovex.lib.pict.Interpolation;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.pict.PictFormat;
import com.elvovex.lib.graphics.animation.Animation;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.TaskException;

/** Loads up to two map includes into a single world data. */
public final class MapIncludeLoader extends OptionParser {
	//functions
	static void loadIncludes(Callback callback, Item...includes) {
		// The outermost wrapper validates the final world data once all includes are loaded.
		callback = new FirstIncludeHandler(callback);
		loadIncludeChain(callback, includes);
	}
	
	private static void loadIncludeChain(Callback callback, Item... includes) {
		// Only one or two includes are supported; anything else fails at once through the
		// callback, with nothing loaded.
		if (includes.length == 0) {
			// client error ...
			callback.onError(new TaskException("No include specified."));
		} else if (includes.length == 1) {
			// load the one and only
			loadInclude(callback, includes[0]);
			
		} else if (includes.length == 2) {
			// first load first then add second layer ...
			callback = new SecondIncludeHandler(callback, includes);
			
			// load the first include layer
			loadInclude(callback, includes[0]);
			
		} else {
			// max. 2 supported ...
			callback.onError(new TaskException("Max. 2 includes supported ONLY!"));
		}
	}
	
	/**
	 * Starts a fresh WorldData so the first include fills an empty world.
	 */
	private static void loadInclude(Callback callback, Item location) {
		// create the empty world data to be filled by included layer file
		WorldData worldData = WorldData.create();
		
		// load the config file and process it ...
		loadIncludeInto(callback, location, worldData);
	}
	
	static void loadIncludeInto(Callback callback, Item location, final WorldData worldData) {
		// One-element arrays let the config parser count pending and finished loads and record a
		// failure as it reads; they start at 1, 0 and false.
		final int[] pendingLoads = new int[]{ 1 };
		final int[] finishedLoads = new int[]{ 0 };
		final boolean[] failed = new boolean[]{ false };
		// The callback is wrapped so the parser fills worldData before the outer callback sees the
		// result.
		callback = new ModuleConfigParser(worldData, location, pendingLoads, failed, finishedLoads, callback);

		// download the config file and process it
		ResourceLoader.loadDefault(callback, location);
	}

	// places the packed animation at the given position shifted by its offset
	static Placement extractImage(Animation animation, int x, int y) {
		// Returns null for a missing animation, one that packs to the default, or, with bitmaps, a
		// fully trimmed image.
		if (animation != null) {
			((Bitmap)animation.getSource()).prepare();

			Animation cleared = animation.pack();
			// A pack result equal to DEFAULT means empty, and nothing is placed.
			if (cleared == Animation.DEFAULT) {
				// empty animation -> ignore ...
				return null;
			} else {
				// A null pack result falls back to the unpacked animation.
				if (cleared == null) cleared = animation;
				Pair pos = cleared.crop();
				IntPoint offset = (IntPoint)pos.getSecond();
				Pict pict = Pict.fromSource(Film.fromData((Animation)pos.getFirst(), Interpolation.INT_SMOOTH));
				// The crop offset moves the placement, e.g. x 10 with offset 3 places at 13.
				return Placement.create(pict, x + offset.getX(), y + offset.getY());
			}
		} else {
			return null;
		}
	}

	// places the trimmed bitmap at the given position shifted by its offset
	static Placement extractBootImage(Bitmap bitmap, int x, int y) {
		if (bitmap != null) {
			// The bitmap is prepared before trimming reads its pixels.
			bitmap.prepare();
			BitmapView view = bitmap.trim();
			if (view != null) {
				Pict pict = Pict.fromView(view, PictFormat.INT_SMOOTH);
				// Trim offsets shift the position so the visible pixels stay where they were in
				// the untrimmed bitmap.
				return Placement.create(pict, x + view.getOffsetX(), y + view.getOffsetY());
			} else {
				// empty
				return null;
			}
		} else {
			return null;
		}
	}

	
}
