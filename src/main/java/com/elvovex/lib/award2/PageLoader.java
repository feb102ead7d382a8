/*
 * Presents the award editor for one asset. The constructor resolves or takes an AwardEditorType,
 * registers a PageLoaderListener that relays selections to the listener set later, and then asks
 * the editor to load the asset. load builds, wires and shows a loader in that order. startLoading
 * instead submits a LoadTask with a progress text field to the connection's engine, and the task
 * calls load once the new token arrives.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.award.Asset;
import com.elvovex.lib.award.Kind;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.text.editor.field.TextField;

public class PageLoader extends Presenter {
	
	AwardSelectListener listener;

	@Override
	public Painter getRegistry() {
		return getLoader();
	}
	
	public PageLoader(Components context, Asset asset) {
		this((AwardEditorType)DelegatingView.RESOLVER.get(AwardEditorType.TYPE), context, asset);
	}
	
	public PageLoader(AwardEditorType loader, Components context, Asset asset) {
		super(loader);
		
		// The relay reads the listener field only when a selection happens, so setListener may
		// safely come after construction.
		loader.setListener(new PageLoaderListener(this));
		loader.load(context, asset);
	}

	public AwardEditorType getLoader() {
		return (AwardEditorType)super.getRegistry();
	}

	public void setListener(AwardSelectListener listener) {
		this.listener = listener;
	}

	/** Creates a new token in the background and opens the editor for it. */
	static public void startLoading(AwardSelectListener listener, Components context) {
		TextField message = TextField.create(Messages.translate("creating[i18n]: creating") + "...");
		context.getConnection().getEngine().submit(new LoadTask(message, context, listener), Kind.WORTH);
	}

	static public void load(AwardSelectListener listener, Components context, Asset asset) {
		PageLoader loader = new PageLoader(context, asset);
    	loader.setListener(listener);
    	loader.show();
	}	
}
