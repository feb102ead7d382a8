package com.elvovex.lib.boot.plaf.impl.libgdx;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.capture.Screenshots;
import com.elvovex.lib.boot.display.ScreenSize;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.boot.input.KeyListener;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.software.release.DescriptorHolder;
import com.elvovex.lib.a.task.TaskException;

/**
 * This listener reacts to certain key events.
 */
class HotkeyListener implements KeyListener {

	final PlatformLibGdx app;
	
	HotkeyListener(PlatformLibGdx app) {
		this.app = app;
	}
	
	@Override
	public void onKeyChanged(Key key, boolean pressed) {
		// key released?
		if (!pressed) {
			switch (key) {
			case MENU:
			case F8: {
				// MENU toggles touch recording at any time; F8 does so only with ALT held.
				if (Services.getInput().getKeyboard().getState().isAlter() || key != Key.F8) {
					// record touches...
					TouchRecorder.toggle();
				}
			} break;
			case F1: {
				// F1 takes a screenshot only with ALT held; the key != F1 test is always false
				// here.
				if (Services.getInput().getKeyboard().getState().isAlter() || key != Key.F1) {
					try {
						Screenshots.takeScreenshot();
					} catch (TaskException ex) {
						Log2.error("Error recording PNG.", ex);
					}
				}
			} break;
			case F2: {
				if (Services.getInput().getKeyboard().getState().isAlter()) {
					try {
						// record
						Screenshots.recordAnimation();	
					} catch (TaskException ex) {
						Log2.error("Error recording GIF.", ex);
					}
				}
			} break;
			case F3: {
				// this cycles the current screen's size for debugging...
				if (Services.getInput().getKeyboard().getState().isAlter()) {
					try {
						// look for current screen size
						ScreenSize current = ScreenSize.find(app.stage.getWidth(), app.stage.getHeight());
						
						// advance to next size...
						ScreenSize next;
						if (current == null) {
							// A stage size not in the list starts the cycle at the first entry.
							next = ScreenSize.getAll()[0];
						} else {
							// Wraps around to the first size after the last, e.g. ordinal 4 of 5
							// sizes goes to 0.
							next = ScreenSize.getAll()[(current.ordinal() + 1) % ScreenSize.getAll().length];
						}
						
						// set next size
						app.stage.setWindowSize(next.getWidth(), next.getHeight());
						Log2.info("Window size: " + next);
					} catch (TaskException ex) {
						Log2.error("Error changing window size.", ex);
					}
				}
			} break;
			case F9: {
				if (Services.getInput().getKeyboard().getState().isAlter()) {
					Services.getScreen().show(DescriptorHolder.getDescriptor().toString());
				}
			} break;
			case F10: {
				if (Services.getInput().getKeyboard().getState().isAlter()) {
					Services.getScreen().show(app.getSystemPropertiesMessage());
				}
			} break;
			case F11: {
				// writes out the current atlas
				if (Services.getInput().getKeyboard().getState().isAlter()) {
					//if multiple atlases, then we enumerate them into files
					int[] atlasIndex = new int[1];
					int[] frameIndex = new int[1];
					atlasIndex[0] = 0;
					frameIndex[0] = 0;
					AtlasRenderTask task = new AtlasRenderTask(this, atlasIndex, frameIndex);
					app.schedule(task);
				}
			} break; 
			case F12: {// debug: this will shutdown and startup the app again...
				if (Services.getInput().getKeyboard().getState().isAlter()) {
					// Pausing then resuming exercises the shutdown and startup path without
					// leaving the app.
					app.pause();
					app.resume();
				}
			} break;
			default: {
				break;
			}
			}
		}
	}

	@Override
	public void onCharTyped(char c) {
		// ignore
	}
	
}
