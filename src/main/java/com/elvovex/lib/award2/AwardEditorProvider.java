/*
 * Binding registered under AwardEditorType.TYPE; each bind call builds a new AwardEditorPage for
 * the given resolver.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class AwardEditorProvider implements Binding {

	@Override
	public Key getKey() {
		return AwardEditorType.TYPE;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return new AwardEditorPage(resolver);
	}

}
