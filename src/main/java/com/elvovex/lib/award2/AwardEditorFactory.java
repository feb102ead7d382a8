package com.elvovex.lib.award2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Key whose binding creates a new AwardEditorPage.
 */
final class AwardEditorFactory extends Key {

	@Override
	public Binding createBinding() {
		return new AwardEditorProvider();
	}

}
