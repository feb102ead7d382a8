/*
 * Abstract page that subclasses implement to accept locale context, a save listener, a bundle
 * version and an editable flag. Its static factory key identifies the page binding. find resolves
 * a key in this page's scope and casts the result to the type the caller expects.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.localized.Version;

public abstract class TranslationPage extends ViewHost {

	protected TranslationPage(Resolver resolver) {
		super(resolver);
	}

	public abstract void setLocale(Components locale);
	public abstract void setListener(SaveListener listener);
	public abstract void setBundle(Version version);
	public abstract void setEditable(boolean editable);
	
	public static final Key factory = new TranslationPageFactory();
	

	/**
	 * Resolves the view of the key in this page's scope, as the type the caller expects.
	 */
	@SuppressWarnings("unchecked")
	protected final <T extends ScopedResolver> T find(Key key) {
		// The cast is unchecked, so a mismatch between the key and the expected type fails as a
		// ClassCastException at the call site.
		return (T)resolve(key);
	}

}
