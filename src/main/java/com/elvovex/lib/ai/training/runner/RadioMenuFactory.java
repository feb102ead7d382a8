/*
 * Provides a ProductionListView through bind and creates a new view on each call. The
 * LoadingScreen passed at construction is held in owner.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.event.editor.ProductionListView;
import com.elvovex.lib.event.editor.ScheduleViewFactoryBase;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class RadioMenuFactory extends ScheduleViewFactoryBase {
	/*program*/ final LoadingScreen owner;
	
	/*program*/ RadioMenuFactory(LoadingScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver delegate) {
		return new ProductionListView();
	}
}
