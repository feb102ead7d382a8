/*
 * Finishes the intro once its four deferred loads complete. It moves the loaded images and sounds
 * into IntroScene, wrapping each sound with the second mixer. If an intro image was loaded, it
 * builds a timed frame animation from that image; it then puts the GUI image on the progress layer
 * and the stage on the switch panel, and starts the intro music. Next it sets intro.nextTime,
 * which IntroScene.onUpdate measures from, subtracting 1800 ms when there is no animation so the
 * swap to the progress layer comes without delay. If the screen provider is already available,
 * resource loading starts here; otherwise onUpdate starts it later.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.audio.Sound2;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.graphics.animation.Frame;
import com.elvovex.lib.graphics.animation.IndexedAnimation;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.ui.Ui;

class IntroLoader extends ThreadedListener {

	final IntroScene intro;
	final ValueHolder initImage;
	final ValueHolder initSound;
	final ValueHolder guiImage;
	final ValueHolder guiSound;

	IntroLoader(IntroScene intro, ValueHolder initImage, ValueHolder initSound, ValueHolder guiImage, ValueHolder guiSound) {
		super();
		
		this.intro = intro;
		this.initImage = initImage;
		this.initSound = initSound;
		this.guiImage = guiImage;
		this.guiSound = guiSound;
	}

	@Override
	public void doProgress(float progress) {
		// n/a
	}

	@Override
	public void doDone() {
		// no longer need sprite sheet
		Services.getResources().reset();

		// get values into intro
		intro.introImage = (Scalable) this.initImage.value;
		intro.introMusic = Services.getStorage().getSecondMixer().wrapCallback((Sound2) this.initSound.value);
		intro.guiImage = (Scalable) this.guiImage.value;
		intro.guiMusic = Services.getStorage().getSecondMixer().wrapCallback((Sound2) this.guiSound.value);
		
		// setup animation if present
		if (intro.introImage != null) {
			// Built only when the intro image exists, so on iOS or after a failed image the stage
			// has no drawable and nextTime is moved back.
			IndexedAnimation init = IndexedAnimation.create(intro.introImage, 800, 384, false);
			
			{
				int time = 0;
				
				// whole image
				int duration = 3000;
				// Opening frame starts at time 0 and lasts 3000 ms.
				init.appendFrame(new Frame(time, duration, 215, 32, 0, 0, 370, 320, -1));
			}		
			
			// then the other frames
			int frameDuration = 20;
			// Two passes of 31 steps with three frames per step: pass 0 starts at 0 in 20 ms steps
			// (last start 600), and pass 1 starts at 400 in 30 ms steps (last start 1300), because
			// frameDuration changes after the first pass.
			for (int k = 0; k < 2; k++) {
				for (int i = 0; i < 31; i++) {
					// The mask's top hex digit is (i | 1) for the rising half, for example
					// 0x10ffffff at i 0, 0x30ffffff at i 2 and 0xf0ffffff at i 14. Step 15 uses -1
					// (all bits set), and steps 16 to 30 use 30 - i to mirror the ramp back down.
					if (i < 15) {
						// first half
						init.appendFrame(new Frame(400 * k + frameDuration * i, frameDuration, 394, 28, 0, 320, 192, 192, 0x10ffffff | (i * 0x10000000)));
						init.appendFrame(new Frame(400 * k + frameDuration * i, frameDuration, 185, 142, 0, 320, 192, 192, 0x10ffffff | (i * 0x10000000)));
						init.appendFrame(new Frame(400 * k + frameDuration * i, frameDuration, 237, 41, 192, 320, 288, 192, 0x10ffffff | (i * 0x10000000)));
					} else if (i == 15) {
						// middle one
						init.appendFrame(new Frame(400 * k + frameDuration * i, frameDuration, 394, 28, 0, 320, 192, 192, -1));
						init.appendFrame(new Frame(400 * k + frameDuration * i, frameDuration, 185, 142, 0, 320, 192, 192, -1));
						init.appendFrame(new Frame(400 * k + frameDuration * i, frameDuration, 237, 41, 192, 320, 288, 192, -1));
					} else {
						// last half
						init.appendFrame(new Frame(400 * k + frameDuration * i, frameDuration, 394, 28, 0, 320, 192, 192, 0x10ffffff | ((30 - i) * 0x10000000)));
						init.appendFrame(new Frame(400 * k + frameDuration * i, frameDuration, 185, 142, 0, 320, 192, 192, 0x10ffffff | ((30 - i) * 0x10000000)));
						init.appendFrame(new Frame(400 * k + frameDuration * i, frameDuration, 237, 41, 192, 320, 288, 192, 0x10ffffff | ((30 - i) * 0x10000000)));
					}
				}
				frameDuration = 30;
			}
			// the frames were appended without indexing them, so build the index once here
			init.rebuildIndex();

			// assign to stage
			intro.stage.setPrimaryDrawable(init);
		}
		// The GUI image fills a 512x384 drawable, the same size as the box onUpdate later swaps
		// into the panel.
		intro.progressLayer.setPrimaryDrawable(new ImageDrawable(intro.guiImage, 0, 0, 512, 384));
		intro.gui.setChild(Ui.createBoxOf(intro.stage));
		if (intro.introMusic != null) {
			intro.introMusic.play();
		}
		
		// continue animating ...
		intro.nextTime = Services.getScreen().getTime() + ((intro.stage.getPrimaryDrawable() == null) ? -1800 : 0);
		
		// start if already loaded ... otherwise start on next update ...
		if (Services.getScreen().getProvider().isAvailable()) {
			// Setting started first stops onUpdate from calling loadResources a second time.
			intro.started = true;
			intro.loadResources();
		}
	}

	@Override
	public void doError(TaskException e) {
		// A load failure here becomes an unchecked exception, so the intro stops instead of
		// running without its images and sounds.
		throw new RuntimeException("Error loading intro. Cannot continue.", e);
	}
}
