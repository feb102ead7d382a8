/*
 * Applies a loaded map image, delivered as a Pair of Bitmap and source Handle, to every
 * fog-enabled scenario of the editor reached through the ExplorationBrowseAction. For each such
 * scenario it selects each country's target province and calls setProvinceTrait for every cell
 * whose sampled pixel is not opaque black. Auto refresh stays off during the loop and is restored
 * before one full redraw and a selection clear; errors are shown to the user.
 */
package com.elrefen.app.editor;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.options.GameSettings;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.ui.Ui;

class MapImageUpdater extends ThreadedCallback {

	final ExplorationBrowseAction view;

	MapImageUpdater(ExplorationBrowseAction view) {
		this.view = view;
	}
	
	@Override
	public void doSuccess(Object object) {
		Pair image = (Pair) object;
		applyImage(image);
	}
	
	@Override
	public void doProgress(float progress) {
	}

	public void applyImage(Pair image) {
		if (image != null) {
			((GameSettings) GameApp.getInstance().getContext()).readOptions(((Handle) image.getSecond()).getRoot());

			// read the image at half its resolution
			int width2 = ((Bitmap) image.getFirst()).getWidth() / 2;
			int height2 = ((Bitmap) image.getFirst()).getHeight() / 2;
			view.app.setAutoRefresh(false);
			for (int i = 0; i < view.app.getScenarioCount(); i++) {
				// select this scenario
				view.app.selectScenario(i);
				if (view.app.getActiveBundle().getSettings().isFogEnabled()) {
					for (int k = 0; k < view.app.getActiveBundle().getCountryCount(); k++) {
						// select the province
						view.app.selectProvince(view.app.getActiveBundle().getCountryAt(k).getTarget());
						for (int y = 0; y < height2; y++) {
							for (int x = 0; x < width2; x++) {
								if (x < view.app.getActiveBundle().getMapSize().getWidth() && y < view.app.getActiveBundle().getMapSize().getHeight()) {
									// odd columns are shifted down by one pixel
									int pixelX = 2 * x;
									// Example: x = 3, y = 4 samples pixel (6, 9), while x = 2, y =
									// 4 samples (4, 8).
									int pixelY = (x % 2 == 0 ? 0 : 1) + 2 * y;
									int value = (((Bitmap) image.getFirst()).getPixel(pixelX, pixelY) & 0xFFFFFFFF);
									if (value != 0xFF000000) // skip black pixels
										view.app.setProvinceTrait(x, y);
								}	
							}
						}
					}
					
					// deselect everything
					view.app.selectProvince((UnsignedInt) null);
				}
			}

			view.app.setAutoRefresh(true);

			// redraw
			view.app.updateAllBundles(true);

			// deselect
			view.app.clearSelection();
		}
	}

	@Override
	public void doError(TaskException exception) {
		Ui.showError(exception);
	}
}
