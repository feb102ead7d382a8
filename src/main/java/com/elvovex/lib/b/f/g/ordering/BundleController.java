/*
 * Presenter created with a null view, whose registry is read back as an EditorBase. generate
 * queues a GenerateBundleTask on the context's undo manager, and the task starts generation in its
 * enter method.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;

public class BundleController extends Presenter {

	protected BundleController() {
		super(null);
	}

	@Override
	public Painter getRegistry() {
		return getView();
	}

	public static void generate(Components context, BundleStatusListener bundle) {
		context.getUndoManager().push(new GenerateBundleTask(context, bundle));
	}


	public EditorBase getView() {
		return (EditorBase) super.getRegistry();
	}

}
