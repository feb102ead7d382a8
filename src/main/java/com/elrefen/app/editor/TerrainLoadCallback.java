/*
 * Takes the image chosen through TerrainBrowseAction, resizes the active map to match it, and sets
 * the terrain type of every opaquely colored tile. loadTerrain saves the handle's root as the next
 * browse path and sizes the map to half the image dimensions. It then maps three colors to land
 * types and every other opaque color to water. Task errors go to Ui.showError.
 */
package com.elrefen.app.editor;

import com.elrefen.app.map.Terrain;
import com.elrefen.app.options.GameSettings;
import com.elrefen.app.game.GameApp;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.ui.Ui;

class TerrainLoadCallback extends ThreadedCallback {
	
	final TerrainBrowseAction terrainBrowse;
	
	TerrainLoadCallback(TerrainBrowseAction terrainBrowse) {
		super();
		this.terrainBrowse = terrainBrowse;
	}
	
	@Override
	public void doSuccess(Object result) {
		loadTerrain((Pair) result);
	}

	@Override
	public void doProgress(float percentage) {
	}

	public void loadTerrain(Pair pair) {
		// store settings...
		if (pair != null) {
			((GameSettings) GameApp.getContext().getSettings()).setBrowsePath(((Handle) pair.getSecond()).getRoot());
			
			// calculate size...
			int width = ((Bitmap) pair.getFirst()).getWidth() / 2;
			int height = ((Bitmap) pair.getFirst()).getHeight() / 2;

			// reset...
			terrainBrowse.app.setAutoRefresh(false);
			// Unlike the scenery loader, this call passes true as the third argument. The map
			// takes the image's tile size, so a 300x200 pixel image gives 150x100 tiles.
			terrainBrowse.app.setBundleSize(width, height, true);

			// analyze pixels...
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					int scanX = x * 2;
					int scanY = y * 2 + (x % 2 != 0 ? 1 : 0); // odd columns are read one pixel lower
					int pixel = ((Bitmap) pair.getFirst()).getPixel(scanX, scanY);
					// Pixels whose top byte is not 0xFF are skipped and keep the tile's existing
					// terrain.
					if ((pixel & 0xFF000000) == 0xFF000000) {
						switch (pixel & 0xFFFFFF) {
						case 0x00A675:
							terrainBrowse.app.setTileType(x, y, Terrain.EARTH_GRASS_SPARSE);
							break;
						case 0x65A600:
							terrainBrowse.app.setTileType(x, y, Terrain.EARTH_GRASS);
							break;
						case 0xAB6923:
							terrainBrowse.app.setTileType(x, y, Terrain.EARTH_PLAIN);
							break;
						default: // any other opaque color is water
							terrainBrowse.app.setTileType(x, y, Terrain.WATER);
							break;
						}
					}
				}
			}
			
			// refresh...
			terrainBrowse.app.setAutoRefresh(true);
			terrainBrowse.app.updateAllBundles(true);
		}
	}

	@Override
	public void doError(TaskException exception) {
		Ui.showError(exception);
	}

}
