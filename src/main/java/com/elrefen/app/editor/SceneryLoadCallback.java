/*
 * Takes the image chosen through SceneryBrowseAction, resizes the active map to match it, and sets
 * flora per tile. loadScenery stores the handle's root as the next browse path and sizes the map
 * to half the image's width and height. It then samples one pixel per tile and sets flora for each
 * of eight listed colors, leaving other tiles as they are. Task errors are shown through
 * Ui.showError.
 */
package com.elrefen.app.editor;

import com.elrefen.app.map.Flora;
import com.elrefen.app.options.GameSettings;
import com.elrefen.app.game.GameApp;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.ui.Ui;

class SceneryLoadCallback extends ThreadedCallback {
	
	final SceneryBrowseAction sceneryBrowse;
	
	SceneryLoadCallback(SceneryBrowseAction sceneryBrowse) {
		super();
		this.sceneryBrowse = sceneryBrowse;
	}
	
	@Override
	public void doSuccess(Object result) {
		loadScenery((Pair) result);
	}

	@Override
	public void doProgress(float percentage) {
	}

	public void loadScenery(Pair pair) {
		// store settings...
		if (pair != null) {
			((GameSettings) GameApp.getContext().getSettings()).setBrowsePath(((Handle) pair.getSecond()).getRoot());
			
			// calculate size...
			int width = ((Bitmap) pair.getFirst()).getWidth() / 2;
			int height = ((Bitmap) pair.getFirst()).getHeight() / 2;
			
			// reset...
			sceneryBrowse.app.setAutoRefresh(false);
			// The map is resized to the image's tile grid before the loop, so every x and y below
			// lies inside the map and no bounds check is needed. For example, a 100x60 image gives
			// a 50x30 map.
			sceneryBrowse.app.setBundleSize(width, height, false);
			
			// analyze pixels...
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					int scanX = x * 2;
					int scanY = y * 2 + (x % 2 != 0 ? 1 : 0); // odd columns are read one pixel lower
					int pixel = ((Bitmap) pair.getFirst()).getPixel(scanX, scanY);
					// Pixels whose top byte is not 0xFF, and opaque colors that are not listed,
					// leave the tile's flora unchanged.
					if ((pixel & 0xFF000000) == 0xFF000000) {
						switch (pixel & 0xFFFFFF) {
						case 0x004D71:
							sceneryBrowse.app.setTileFlora(x, y, Flora.FLORA_PALM_DENSE);
							break;
						case 0x007236:
							sceneryBrowse.app.setTileFlora(x, y, Flora.FLORA_PINE_DENSE);
							break;
						case 0x00AEF0:
							sceneryBrowse.app.setTileFlora(x, y, Flora.RIVER);
							break;
						case 0x016C9D:
							sceneryBrowse.app.setTileFlora(x, y, Flora.FLORA_PALM);
							break;
						case 0x01A04C:
							sceneryBrowse.app.setTileFlora(x, y, Flora.FLORA_PINE);
							break;
						case 0x464646:
							sceneryBrowse.app.setTileFlora(x, y, Flora.BLOCK_ROCK);
							break;
						case 0x6F6F6F:
							sceneryBrowse.app.setTileFlora(x, y, Flora.BLOCK_HILL);
							break;
						case 0x790000:
							sceneryBrowse.app.setTileFlora(x, y, Flora.BLOCK_FIRE);
							break;
						default:
							break;
						}
					}
				}
			}
			
			// refresh...
			sceneryBrowse.app.setAutoRefresh(true);
			// A single updateAllBundles call, made after auto refresh is switched back on, covers
			// all the tile changes from the loop.
			sceneryBrowse.app.updateAllBundles(true);
		}
	}

	@Override
	public void doError(TaskException exception) {
		Ui.showError(exception);
	}

}
