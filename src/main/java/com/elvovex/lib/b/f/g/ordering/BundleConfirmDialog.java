/*
 * Wraps a ConfirmDialogBase, resolved from the delegate registry or passed in, and forwards its
 * acceptance through DialogCallbackAdapter to the stored BundleConfirmCallback. The constructor
 * wires the adapter, then passes the name strings and the services taken from Components into the
 * dialog's setup. The static show method builds the dialog, sets the callback and displays it.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.daemon.Components;

/**
 * Presenter for the bundle confirmation dialog; BundleConfirmCallback.onConfirm is called only when the
 * user accepts.
 */
public class BundleConfirmDialog extends Presenter {

	/**
	 * Null until setCallback runs; while it is null the adapter skips the call.
	 */
	BundleConfirmCallback callback;
	
	@Override
	public Painter getRegistry() {
		return getDialog();
	}

	public BundleConfirmDialog(Components components, CharSequence itemName, String activityId, CharSequence storeName, String target) {
		// Resolves the implementation bound to ConfirmDialogBase.FACTORY, whose provider creates a
		// ConfirmDialogView.
		this((ConfirmDialogBase)DelegatingView.RESOLVER.resolve(ConfirmDialogBase.FACTORY), components, itemName, activityId, storeName, target);
	}
	
	public BundleConfirmDialog(ConfirmDialogBase dialog, Components components, CharSequence itemName, String activityId, CharSequence storeName, String target) {
		super(dialog);
		
		// The adapter reads the callback field only at accept time, so setCallback may come after
		// construction, as it does in show.
		dialog.setCallback(new DialogCallbackAdapter(this));
		dialog.setup(itemName, activityId, storeName, target, components.getConnection().getPackCache(), components.getMenu(), components.getConnection().getCashService(), components.getDialogs(), components.getUndoManager());
	}
	
	public static void show(BundleConfirmCallback callback, Components components, CharSequence itemName, String activityId, CharSequence storeName, String target) {
		BundleConfirmDialog dialog = new BundleConfirmDialog(components, itemName, activityId, storeName, target);
		dialog.setCallback(callback);
		dialog.show();
	}

	public ConfirmDialogBase getDialog() {
		return (ConfirmDialogBase)super.getRegistry();
	}
	
	public void setCallback(BundleConfirmCallback callback) {
		this.callback = callback;
	}

}
