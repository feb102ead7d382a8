/*
 * State listener queued by BundleController.generate. Entering the state shows a generating
 * progress field and asks the connection's bundle service to generate a bundle.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.account.avatar.DefaultStateListener;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;

/**
 * Generates a new bundle.
 */
final class GenerateBundleTask extends DefaultStateListener {
	
	final Components context;
	final BundleStatusListener bundle;
	
	GenerateBundleTask(Components context, BundleStatusListener bundle) {
		super();
		this.context = context;
		this.bundle = bundle;
	}

	@Override
	public void enter() {
		// generate while showing progress...		
		TextField progress = TextField.create(Messages.translate("generatingDOT[i18n]: generating..."));
		// The progress field is not closed here, and PackLoadCallback receives it along with this
		// task.
		context.getConnection().getBundleService().generate(new PackLoadCallback(this, progress));
	}
		
}
