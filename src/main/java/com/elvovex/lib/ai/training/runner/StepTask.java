package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.schedule.DelayedTask;
import com.elvovex.lib.a.task.Persistence;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.TextUtil;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.boot.handle.Handle;

import java.util.List;

/**
 * Runs on the screen thread, which updates labels and takes snapshots; it signals the waiting
 * worker through done[0] under lock.
 */
class StepTask extends DelayedTask {

	final TrainingRunnerPanel owner;
	final int round;
	final int totalRounds;
	final int step;
	final boolean training;
	final boolean save;
	final List frames; 
	final String fileBase;
	final Object lock;
	final boolean[] done;
	
	StepTask(TrainingRunnerPanel owner, int round, int totalRounds, int step, boolean training, boolean save, List frames, String fileBase, Object lock, boolean[] done) {
		this.owner = owner;
		this.round = round;
		this.totalRounds = totalRounds;
		this.step = step;
		this.training = training;
		this.save = save;
		this.frames = frames;
		this.fileBase = fileBase;
		this.lock = lock;
		this.done = done;
	}
	
	@Override
	public void run() {
		// create screenshot (since the capture runs in an independent thread 
		// we have to use UI thread to create a screenshot)
		owner.statusLabel.setText(Messages.translateFormat("RoundXYStepZ[i18n]: Round {0}/{1}, Step {2}", round+1, totalRounds, step+1));
		
		// update UI to show the results
		CharSequence state = StringDecorated.parse(owner.getStateText(round, training));
		owner.progressLabel.setText(state);
		owner.controlPanel.invalidate(); // repaint

		// add to animation list
		if (((step % owner.saveInterval) == 0) || save) {
			Bitmap frame = owner.controlPanel.snapshot();
			if (frame != null) {
				frames.add(frame);
			}
		}

		// save?
		if (save) {
			// start new file base for animation creation
			String number = TextUtil.padNumber(round + 1, 3);
			String fileBase2 = fileBase + "_round_" + number;
			
			// save (async) to text file
			Handle saveFile = Services.getCatalog().getHandle(fileBase2 + ".txt");
			String data = StringDecorated.parse(owner.getSummary(round, training)) + "\n" + state;
			Persistence.writeStringAsync(new TrainingSaveListener(this, saveFile), data, saveFile);
			
			// add to (async) gif export
			if (frames.size() > 0) {
				// A copy of the frames at this point, so the encoder gets an array of its own.
				Bitmap[] copy = (Bitmap[])frames.toArray(new Bitmap[frames.size()]);
				Services.getScreen().schedule(new AnimationTask(this, copy, fileBase2));
			} else {
				synchronized (lock) {
					done[0] = true;
				}
			}

		} else {
			synchronized (lock) {
				done[0] = true;
			}
		}
	}

}
