/*
 * Fixed-size 250 by 165 view of the loading scene that draws the model's background image with a
 * translated please-wait label below it, animating the background when the image holds several
 * frames.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.layout.BaseLayout;
import com.elvovex.lib.skin.ViewSpecParser;

class PleaseWaitView extends BaseLayout {

	final LoadingScene scene;
	final ViewSpecParser boxRoot;

	private String message = Messages.translate("PleaseWaitSPC[i18n]: P l e a s e   W a i t . . .");

	PleaseWaitView(LoadingScene scene, ViewSpecParser boxRoot) {
		super();
		this.scene = scene;
		this.boxRoot = boxRoot;
	}

	@Override
	public int getPreferredWidth() {
		return 250;
  }

	@Override
  public int getColumnWidth(int height) {
		return getPreferredWidth();
  }

  @Override
	public int getPreferredHeight() {
		return 165;
	}

	@Override
  public int getRowHeight(int width) {
		return getPreferredHeight();
  }

	@Override
	public void paint(TimedMedia media) {
		// display background
		int width = getWidth();
		// An image exactly as wide as the view is one frame; otherwise it is read as a horizontal
		// strip of frames, each as wide as the view.
		if (scene.getLoadingModel().getBackground().getWidth() == width) {
			// single frame: draw as is
			media.drawImage(scene.getLoadingModel().getBackground(), 0.0f, 0.0f);
		} else {
			// cycle through four frames
	    int frame = (int) ((Services.getScreen().getTime() / 100) % 4);
			// The frame advances every 100 time units and wraps after four: at time 1350, 13 % 4
			// gives frame 1, so the 125-pixel-high source starts at x = width.
			media.drawImage(scene.getLoadingModel().getBackground(), 0.0f, 0.0f, width, 125, frame * width, 0.0f, width, 125);
		}

		// display label
		boxRoot.getNormalFont().drawText(media,
			message,
			0xF0FFFFFF,
			Alignment.CENTRED, Alignment.POPULAR,
			0, 130, width, 30);
	}

}
