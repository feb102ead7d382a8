/*
 * A key whose binding is a NewsFormProvider, so resolving NewsForm.FACTORY yields a NewsEntryForm.
 */
package com.elvovex.lib.news.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class NewsFormFactory extends Key {

	@Override
	public Binding createBinding() {
		return createProvider();
	}

	public NewsFormProviderBase createProvider() {
		return new NewsFormProvider(this);
	}

}
