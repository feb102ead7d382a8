/*
 * Provides a ScheduleEditor through bind and creates a new one per call. Owner holds the
 * LoadingScreen passed to the constructor.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.event.editor.ScheduleEditor;
import com.elvovex.lib.event.editor.ScheduleWindowFactoryBase;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class FrameFactory extends ScheduleWindowFactoryBase {
	/*program*/ final LoadingScreen owner;
	
	/*program*/ FrameFactory(LoadingScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver delegate) {
		return new ScheduleEditor();
	}
}
