/*
 * Completion listener that BundleRefreshTask sets on its ResourceLoader. On success it hands the
 * list to the view and either renders it into a new layout sized by getBundleCount or, if the view
 * went inactive meanwhile, releases it at once. On error it swaps the loading label for an error
 * row and logs at debug level.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.boot.log.Log2;

import java.util.List;

class BundleLoadCallback extends ThreadedListener {

	final BundleRefreshTask task;
	final List bundles;
	
	BundleLoadCallback(BundleRefreshTask task, List bundles) {
		this.task = task;
		this.bundles = bundles;
	}

	@Override
	public void doProgress(float progress) {
	}

	@Override
	public void doDone() {
		task.view.setBundles(bundles);
		
		// Clears the loading label before either branch.
		task.view.observer.removeAll();
		if (task.view.active) {
			WeightedLinearLayout observer = Ui.createLayout(task.view.getBundleCount());
			task.view.observer.addExpanding(observer);
			task.view.showBundles(observer, bundles);
		} else {
			task.view.releaseBundles();
		}
	}

	@Override
	public void doError(TaskException ex) {
		task.view.observer.removeAll();
		Log2.debug("Error loading bundles.", ex);
		task.view.observer.addExpanding(new IconBox(task.view.getSkin().getInfoIcon(), new TextLine(task.view.getSkin().labelStyle(), Messages.translate("ErrorLoadingBundles[i18n]: Error loading bundles."))));
	}

}
