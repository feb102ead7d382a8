/*
 * Progress listener for the award load that AwardsPanel.setContext starts. On success it swaps the
 * message label for the scrolling list and adds every loaded award; on error it refreshes the
 * panel's SingleSelect and shows the error. Progress updates are ignored.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.award.Asset;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;

class AwardsLoadListener extends ThreadedListener {

	final AwardsPanel panel;
	final SettableValueHolder<KeyedList<Asset>> results;
	
	AwardsLoadListener(AwardsPanel panel, SettableValueHolder<KeyedList<Asset>> results) {
		super();
		this.panel = panel;
		this.results = results;
	}

	@Override
	public void doProgress(float progress) {
		// empty
	}
	
	@Override
	public void doDone() {
        // replace loading message with awards table
        panel.contentPanel.remove(panel.awardsTable);
        // The guard keeps the scrolling list from being added to the content column twice.
        if (!panel.contentPanel.containsChild(panel.loader)) {
        	panel.contentPanel.addExpanding(panel.loader);
        }
        // add all awards
        for (int i = 0; i < results.value.size(); i++) {
            panel.listControl.addAward(results.value.get(i));
        }
	}

	@Override
	public void doError(TaskException error) {
		panel.scrollView.refresh();
        Ui.showError(error);
	}
        
}
