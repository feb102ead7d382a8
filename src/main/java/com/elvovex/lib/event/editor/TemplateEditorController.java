/*
 * Controller that delegates its view to a pack info component. It forwards context and template to
 * that component and turns the component's refresh callback into a call on its own load listener
 * through TemplateEditorControllerListener.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.match.pool.Player;
import com.elvovex.lib.daemon.Components;

public class TemplateEditorController extends DelegatingView {

	TemplateLoadListener listener;
	
	private Player template;
	
	@Override
	public ViewHost getDelegate() {
		return getEditor();
	}
	
	public TemplateEditorController() {
		this((PackInfoComponent) DelegatingView.resolver.resolve(PackInfoComponent.FACTORY));
	}
	
	public TemplateEditorController(PackInfoComponent editor) {
		super(editor);
		
		// up the chain
		editor.setListener(new TemplateEditorControllerListener(this));
	}
	
	public PackInfoComponent getEditor() {
		return (PackInfoComponent) super.getDelegate();
	}

	public void setListener(TemplateLoadListener listener) {
		this.listener = listener;
	}

	public void setContext(Components context) {
		getEditor().setContext(context);
	}
	
	public void setTemplate(Player template) {
		this.template = template;
		// Keeps the template for getTemplate and hands it to the component as its pack.
		getEditor().setPack(template);
	}
	
	public Player getTemplate() {
		return template;
	}
}
