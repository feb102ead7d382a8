/*
 * A presenter around a news form. It resolves a form through the registry, installs a
 * NewsDialogListener on it and binds the context, section and entry. show builds, configures and
 * displays the dialog in one call. When the form reports a change, the listener closes the form
 * and calls the stored callback.
 */
package com.elvovex.lib.news.ui;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.news.NewsEntry;
import com.elvovex.lib.news.section.NewsSection;

/**
 * A dialog showing the news.
 */
public class NewsDialog extends Presenter {

	/**
	 * May stay null, because NewsDialogListener checks it before calling onClose.
	 */
	NewsDialogCallback callback;
		
	@Override
	public Painter getRegistry() {
		return getForm();
	}

	public NewsDialog(Components context, NewsSection board, NewsEntry entry) {
		// Through NewsFormFactory and NewsFormProvider, resolving NewsForm.FACTORY yields a
		// NewsEntryForm.
		this((NewsForm)DelegatingView.RESOLVER.resolve(NewsForm.FACTORY), context, board, entry);
	}
	
	public NewsDialog(NewsForm form, Components context, NewsSection board, NewsEntry entry) {
		super(form);
		
		// The listener keeps this dialog and reads callback only when a change happens, so a
		// callback set after construction is still reached.
		form.setListener(new NewsDialogListener(this));
		form.bind(context, board, entry);
	}

	public static void show(NewsDialogCallback callback, Components context, NewsSection board, NewsEntry entry) {
		// create dialog and show it
		NewsDialog dialog = new NewsDialog(context, board, entry);
		dialog.setCallback(callback);
		dialog.show();
	}
	
	public NewsForm getForm() {
		// The presenter's registry is the form passed to super, so this cast holds.
		return (NewsForm)super.getRegistry();
	}
	
	public void setCallback(NewsDialogCallback callback) {
		this.callback = callback;
	}
	
}
