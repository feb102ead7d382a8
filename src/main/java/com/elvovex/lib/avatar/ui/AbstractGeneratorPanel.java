/*
 * Abstract generator panel, a Painter built on a Resolver scope. Callers reach it through the
 * shared FACTORY key, and GeneratorFactory supplies the binding behind that key. Concrete panels
 * take a source of avatars and a listener for generator events.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.feature.profile.avatar.source.AvatarSource;

public abstract class AbstractGeneratorPanel extends Painter {

	// --------------------------------------------------------------------------------------------- 
    // constant
	
	public static final Key FACTORY = new GeneratorFactory();
	
	// --------------------------------------------------------------------------------------------- 
    // constructors
	
	protected AbstractGeneratorPanel(Resolver scope) {
		super(scope);
	}
	
	// --------------------------------------------------------------------------------------------- 
    // methods
	
	public abstract void setListener(GeneratorListener listener);
	
	/**
	 * Implementations hand the source to whatever lists the avatars; AvatarGeneratorPanel passes
	 * it to its AvatarLoader.
	 */
	public abstract void setSource(AvatarSource source);
	
}
