/*
 * Abstract restore-purchases view host resolved through factory. Its host must pass a Components
 * context with setContext before the restore action is used.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.daemon.Components;

public abstract class RestorePurchasesController extends ViewHost {

	public final static Key factory = new RestorePurchasesControllerFactory();

	protected RestorePurchasesController(Resolver attachment) {
		super(attachment);
	}

	public abstract void setContext(Components context);

}
