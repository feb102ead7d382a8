/*
 * A view key whose binding is a NewsEditorProvider, which produces an EntryView for the
 * EntryViewBase key.
 */
package com.elvovex.lib.news.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class NewsEditorFactory extends Key {

	@Override
	public Binding createBinding() {
		return createProvider();
	}

	public NewsEditorProviderBase createProvider() {
		return new NewsEditorProvider(this);
	}

}
