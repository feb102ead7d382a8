/*
 * Adds a progress text to the given surface and calls restore on the inventory set through
 * setRequest. Both are handed to a RestoreCallback, which later reports to the listener field.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.inventory.Inventory;

/**
 * Restores the purchases of an inventory.
 */
public class RestoreOperation extends RestoreController {

	/**
	 * Read by RestoreCallback and its dialog listeners to report the outcome.
	 */
	ControllerListener listener;
	private Inventory request;
	
	public RestoreOperation() {
		this(Registry.DEFAULT);
	}
	
	public RestoreOperation(Resolver resolver) {
		super(resolver);
	}

	@Override
	public void onError(Surface doc) {
		TextField progress = new TextField(getBase().getHttpClient(), Messages.translate("restoringDOT[i18n]: restoring..."));
		doc.addFrame(progress);
		// setRequest must have run first; RestoreFlow's constructor calls it before show.
		this.request.restore(new RestoreCallback(this, progress));
	}
	
	@Override
	public void setListener(ControllerListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void setRequest(Inventory request) {
		this.request = request;
	}
	
}
