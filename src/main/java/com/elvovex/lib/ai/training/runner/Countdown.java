/*
 * Shows a timed overlay for a dialog page. start stores a PanelState and sets a deadline, and stop
 * clears both. Each timing draw checks the deadline; once it has passed, the deadline is disarmed
 * and the parent's pages are reset if the parent is a SwitchPanel. Each media draw paints only
 * while a PanelState is set: a scaled 148-square image, one or two regions of the transition
 * image, and a row of icon slots.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.gui.component.Parent;
import com.elvovex.lib.view.layout.FixedSizeLayout;
import com.elvovex.lib.view.layout.SwitchPanel;
import com.elvovex.lib.time.Clock;

class Countdown extends FixedSizeLayout {

	private PanelState config;
	private long deadline;
	
	final DialogPage page;
	
	public Countdown(DialogPage page) {
		super(200, 250);
		this.page = page;
	}
	
	/**
	 * With timed false the deadline becomes Long.MAX_VALUE, so the expiry test in draw(Timing) can
	 * never pass.
	 */
	public void start(PanelState config, boolean timed, long timeout) {
		this.config = config;
		if (timed) {
			this.deadline = Clock.now() + timeout;
		} else {
			this.deadline = Long.MAX_VALUE;
		}
	}
	
	public void stop() {
		// A null config makes draw(TimedMedia) paint nothing, and the untimed deadline disarms
		// expiry.
		start(null, false, 0L);
	}
	
	@Override
	public void draw(Timing timing) {
		super.draw(timing);
		if (Clock.now() > deadline) {
			// The deadline is disarmed before the pages are reset, so expiry acts only once per
			// start. If the parent is not a SwitchPanel, expiry only disarms.
			deadline = Long.MAX_VALUE;
			Parent parent = getParent();
			if ((parent != null) && (parent instanceof SwitchPanel)) {
				((SwitchPanel) parent).resetPages();
			}
		}
	}
	
	@Override
	public void draw(TimedMedia media) {
		if (config != null) {
			int w = getWidth();
			int h = getHeight();
			// The scale is pushed about the centre, so the 148-square copy is shrunk around the
			// middle. popScale undoes it before the regions that follow.
			media.pushScale((float) media.getScale() / 5.0F, w / 2, h / 2);
			media.drawImageFloat(page.getOwner().getRootView().getPlayback(), (w - 148) / 2, (h - 148) / 2, 148.0F, 148.0F, 0.0F, 0.0F, 148.0F, 148.0F);
			media.popScale();
			// The primary region is centred, shifted by offsetX/offsetY, and copied from posX/posY
			// with the same width and height at source and destination.
			media.drawImage(page.getOwner().getRootView().getTransition(), ((w - config.width) / 2) + config.offsetX, ((h - config.height) / 2) + config.offsetY, config.width, config.height, config.posX, config.posY, config.width, config.height);
			if (config.hasSecondary) {
				// The secondary region starts from the primary's shifted position plus its own
				// offsets, and uses its own source rectangle.
				media.drawImage(page.getOwner().getRootView().getTransition(), ((w - config.width) / 2) + config.offsetX + config.secondaryOffsetX, ((h - config.height) / 2) + config.offsetY + config.secondaryOffsetY, config.srcWidth, config.srcHeight, config.srcX, config.srcY, config.srcWidth, config.srcHeight);
			}
			// The icon row sits 62 below the vertical centre.
			int y = h / 2 + 62;
			if (config.firstIcon != null) {
				// For a width of 200: x is 73 (one centred slot), xl is 43, xr is 103, and xll is
				// -17. The slots are 54 wide with gaps of 6.
				int x = w / 2 - 27;
				int xl = w / 2 - 54 - 3;
				int xll = xl - 54 - 6;
				int xr = w / 2 + 3;
				int yi = y;
				// With only firstIcon set, one slot is centred. The icon is inset by 11 on both
				// axes.
				if (config.secondIcon == null) {
					media.drawImage(page.getOwner().getRootView().getPlayback(), x, y, 54, 54, 149, 0, 54, 54);
					config.firstIcon.draw(media, x + 11, yi + 11);
				} else {
					// Two or three slots are lifted 7 pixels above the single-slot row.
					yi -= 7;
					if (config.thirdIcon == null) {
						media.drawImage(page.getOwner().getRootView().getPlayback(), xl, yi, 54, 54, 149, 0, 54, 54);
						config.firstIcon.draw(media, xl + 11, yi + 11);
						media.drawImage(page.getOwner().getRootView().getPlayback(), xr, yi, 54, 54, 149, 0, 54, 54);
						config.secondIcon.draw(media, xr + 11, yi + 11);
						// A 23x7 piece at xl+45 spans the 6-pixel gap between the xl and xr slots.
						media.drawImageFloat(page.getOwner().getRootView().getPlayback(), xl + 45, yi + 24, 23.0F, 7.0F, 149.0F, 74.0F, 23.0F, 7.0F);
					} else {
						media.drawImage(page.getOwner().getRootView().getPlayback(), xll, yi, 54, 54, 149, 0, 54, 54);
						config.firstIcon.draw(media, xll + 11, yi + 11);
						media.drawImage(page.getOwner().getRootView().getPlayback(), xl, yi, 54, 54, 149, 0, 54, 54);
						config.secondIcon.draw(media, xl + 11, yi + 11);
						media.drawImage(page.getOwner().getRootView().getPlayback(), xr, yi, 54, 54, 149, 0, 54, 54);
						config.thirdIcon.draw(media, xr + 11, yi + 11);
						media.drawImageFloat(page.getOwner().getRootView().getPlayback(), xl + 45, yi + 24, 23.0F, 7.0F, 149.0F, 74.0F, 23.0F, 7.0F);
						// With three icons, a taller 23x17 piece also spans the gap between the
						// xll and xl slots.
						media.drawImageFloat(page.getOwner().getRootView().getPlayback(), xll + 45, yi + 18, 23.0F, 17.0F, 149.0F, 56.0F, 23.0F, 17.0F);
					}
				}
			}
			// fourthIcon is checked separately from the first three and uses a centred slot at the
			// same y.
			if (config.fourthIcon != null) {
				media.drawImage(page.getOwner().getRootView().getPlayback(), (w - 54) / 2, y, 54, 54, 149, 0, 54, 54);
				// The icon is centred horizontally by its own getWidth2, not by the 54-pixel slot.
				config.fourthIcon.draw(media, (w - config.fourthIcon.getWidth2()) / 2, y + 11);
			}
		}
	}
	
}
