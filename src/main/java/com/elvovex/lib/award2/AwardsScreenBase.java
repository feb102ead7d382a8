/*
 * Abstract awards screen resolved through its static factory key; AwardsScreenControl looks it up
 * and forwards setContext to it.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

/**
 * An AwardsScreen is the main panel listing the awards.
 */
public abstract class AwardsScreenBase extends Painter {
    
    /**
     * AwardsScreenDescriptor returns this key, which binds AwardsScreenProvider to the screen
     * type.
     */
    public final static Key factory = new AwardsScreenFactory();
    
    protected AwardsScreenBase(Resolver context) {
    	super(context);
    }
    
    public abstract void setContext(Components context);
 
}
