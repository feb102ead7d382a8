/*
 * Abstract restore view resolved through factory. The presenter supplies the ControllerListener
 * for the outcome and the Inventory to restore.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.inventory.Inventory;

public abstract class RestoreController extends Painter {

	public final static Key factory = new RestoreControllerFactory();

	protected RestoreController(Resolver attachment) {
		super(attachment);
	}
	
	public abstract void setListener(ControllerListener listener);
	public abstract void setRequest(Inventory request);

}
