package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.DualDrawableFrame;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.award.Asset;

/**
 * Adds award pictures to a row's box once the asynchronous fetch has finished.
 */
class AwardsLoader extends ThreadedListener {
	
	// the owning view
	
	final PlayerResultView owner;
	
	
	// the awards to add
	
	final SettableValueHolder awards;
	
	
	// the box we are building
	
	final WeightedLinearLayout box;
	
	
	// constructors
	
	AwardsLoader(PlayerResultView owner, SettableValueHolder awards, WeightedLinearLayout box) {
		this.owner = owner;
		this.awards = awards;
		this.box = box;
	}
	
	
	// listener	    
	
    /** Called in the middle of working on the task being processed. */
    @Override
    public void doProgress(float progress) {
    }
	    
    
    /** Called when the task is finished and a value is available. */
    @Override
    public void doDone() {
		// awards.value is expected to hold a KeyedList of Asset entries when doDone runs.
		for (int i = 0; i < ((KeyedList) awards.value).size(); i++) {
			// Each award is shown as a 32 by 32 picture followed by a 3-pixel gap.
			box.append2(Ui.createPadded(Ui.createFixedSize(new DualDrawableFrame(owner.getAppContext().getPlatform(), ((Asset) (((KeyedList) awards.value).get(i))).getPict()), 32, 32)));
			box.append2(Ui.createGap(3));
		}
    }
	
	    
    /** Called when an error occured during the task. */
    @Override
    public void doError(TaskException exception) {
    	// On failure the box stays empty; the error is only logged.
    	Log2.error("Error loading awards.", exception);
    }
	
	
}
