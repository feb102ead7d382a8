/*
 * Takes the image chosen through ClimateBrowseAction and paints climate zones onto the active map.
 * doSuccess casts the result to a Pair of a bitmap and a file handle and passes it to loadClimate.
 * loadClimate saves the handle's root as the next browse path, samples one pixel per tile, and
 * sets that tile's climate when the color matches a listed zone. Unlike the terrain and scenery
 * loaders, it never resizes the map. Task errors are shown through Ui.showError.
 */
package com.elrefen.app.editor;

import com.elrefen.app.climate.ClimateZone;
import com.elrefen.app.options.GameSettings;
import com.elrefen.app.game.GameApp;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.ui.Ui;

class ClimateLoadCallback extends ThreadedCallback {
	
	final ClimateBrowseAction climateBrowse;
	
	ClimateLoadCallback(ClimateBrowseAction climateBrowse) {
		super();
		this.climateBrowse = climateBrowse;
	}
	
	@Override
	public void doSuccess(Object result) {
		loadClimate((Pair) result);
	}

	@Override
	public void doProgress(float percentage) {
	}

	/**
	 * A null pair does nothing, so the browse path, the map and the refresh state stay unchanged.
	 * The first element must be a Bitmap and the second a Handle, or the casts fail.
	 */
	public void loadClimate(Pair pair) {
		// store settings...
		if (pair != null) {
			((GameSettings) GameApp.getContext().getSettings()).setBrowsePath(((Handle) pair.getSecond()).getRoot());
			
			// calculate size...
			int width = ((Bitmap) pair.getFirst()).getWidth() / 2;
			// Each tile covers 2x2 pixels, so integer division gives the tile count: a 201x100
			// image yields 100x50 tiles, and its last pixel column is ignored.
			int height = ((Bitmap) pair.getFirst()).getHeight() / 2;
			
			// reset...
			climateBrowse.app.setAutoRefresh(false);
			
			// analyze pixels...
			for (int y = 0; y < height; y++) {
				// The loops cover the image's tile grid, and the check below clips it to the map.
				// An image larger than the map writes only the overlap, and a smaller one leaves
				// the remaining tiles unchanged.
				for (int x = 0; x < width; x++) {
					// only update within actual map size
					if (x < climateBrowse.app.getActiveBundle().getDimension().getWidth() && 
							y < climateBrowse.app.getActiveBundle().getDimension().getHeight()) {
						// update tile...
						int scanX = x * 2;
						int scanY = y * 2 + (x % 2 != 0 ? 1 : 0); // odd columns are read one pixel lower
						// Example: tile x=3, y=5 reads pixel (6, 11). The largest row read is
						// 2*height-1, which stays inside the bitmap because height is half the
						// bitmap height, rounded down.
						int pixel = ((Bitmap) pair.getFirst()).getPixel(scanX, scanY);
						// Only pixels whose top byte is 0xFF are applied. A transparent or
						// partially transparent pixel keeps the tile's current climate.
						if ((pixel & 0xFF000000) == 0xFF000000) {
							switch (pixel & 0xFFFFFF) {
							case 0x00740B:
								climateBrowse.app.setTileClimate(x, y, ClimateZone.NORTH_MODERATE_WARM);
								break;
							case 0x00746B:
								climateBrowse.app.setTileClimate(x, y, ClimateZone.NORTH_MODERATE_MEAN);
								break;
							case 0x0076A3:
								climateBrowse.app.setTileClimate(x, y, ClimateZone.NORTH_MODERATE_COLD);
								break;
							case 0x00AEF0:
								climateBrowse.app.setTileClimate(x, y, ClimateZone.NORTH_TUNDRA);
								break;
							case 0x00FFFF:
								climateBrowse.app.setTileClimate(x, y, ClimateZone.NORTH_POLAR);
								break;
							case 0x165E1E:
								climateBrowse.app.setTileClimate(x, y, ClimateZone.SOUTH_MODERATE_WARM);
								break;
							case 0x165E59:
								climateBrowse.app.setTileClimate(x, y, ClimateZone.SOUTH_MODERATE_MEAN);
								break;
							case 0x1F6684:
								climateBrowse.app.setTileClimate(x, y, ClimateZone.SOUTH_MODERATE_COLD);
								break;
							case 0x2D96C2:
								climateBrowse.app.setTileClimate(x, y, ClimateZone.SOUTH_TUNDRA);
								break;
							case 0x30CBCE:
								climateBrowse.app.setTileClimate(x, y, ClimateZone.SOUTH_POLAR);
								break;
							case 0x7C6248:
								climateBrowse.app.setTileClimate(x, y, ClimateZone.SOUTH_STEPPE);
								break;
							case 0x7D3B7A:
								climateBrowse.app.setTileClimate(x, y, ClimateZone.SOUTH_CONTINENTAL);
								break;
							case 0x8C6239:
								climateBrowse.app.setTileClimate(x, y, ClimateZone.NORTH_STEPPE);
								break;
							case 0x92278F:
								climateBrowse.app.setTileClimate(x, y, ClimateZone.NORTH_CONTINENTAL);
								break;
							case 0xCE3230:
								climateBrowse.app.setTileClimate(x, y, ClimateZone.SOUTH_TROPICAL);
								break;
							case 0xCEC830:
								climateBrowse.app.setTileClimate(x, y, ClimateZone.SOUTH_DESERT);
								break;
							case 0xF36C4F:
								climateBrowse.app.setTileClimate(x, y, ClimateZone.EQUATORIAL);
								break;
							case 0xFF0000:
								climateBrowse.app.setTileClimate(x, y, ClimateZone.NORTH_TROPICAL);
								break;
							case 0xFFF200:
								climateBrowse.app.setTileClimate(x, y, ClimateZone.NORTH_DESERT);
								break;
							// Colors not listed leave the tile's climate unchanged.
							default:
								break;
							}
						}
					}
				}
			}
			
			// refresh...
			climateBrowse.app.setAutoRefresh(true);
			// Auto refresh stays off for the whole loop and is restored here, followed by a single
			// updateAllBundles call that covers every per-tile change.
			climateBrowse.app.updateAllBundles(true);
		}
	}

	@Override
	public void doError(TaskException exception) {
		Ui.showError(exception);
	}

}
