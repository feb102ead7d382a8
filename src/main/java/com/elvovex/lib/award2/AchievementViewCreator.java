/*
 * Binding behind the achievements key. Each call to bind builds a new AchievementView on the given
 * resolver and returns it as the scoped resolver.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class AchievementViewCreator extends AchievementViewCreatorBase {

	final AchievementViewType type;
	
	AchievementViewCreator(AchievementViewType type) {
		this.type = type;
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createView(resolver);
	}

	public AchievementViewBase createView(Resolver resolver) {
		return new AchievementView(resolver);
	}
}
