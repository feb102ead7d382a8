/*
 * Presenter that ties an AbstractGeneratorPanel to an AvatarSource. The constructor hands the
 * source to the panel and installs a GeneratorForwarder, which relays the panel's refresh,
 * generated and requested events to the PanelListener set here. Events that arrive while no
 * listener is set are dropped by the forwarder.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.feature.profile.avatar.source.AvatarSource;

/**
 * A controller that uses the panel to list and generate avatars.
 */
public class AvatarGeneratorController extends Presenter {

	// --------------------------------------------------------------------------------------------- 
    // fields
    
    PanelListener listener;

    // --------------------------------------------------------------------------------------------- 
    // constructor
    
    public AvatarGeneratorController(AbstractGeneratorPanel panel, AvatarSource source) {
    	super(panel);
    	// set the source
    	panel.setSource(source);
    	// set a listener
    	panel.setListener(new GeneratorForwarder(this));
    }

    // --------------------------------------------------------------------------------------------- 
    // methods
    
    @Override public Painter getRegistry() {
    	// Returns the panel through getPanel, which casts the superclass registry to
    	// AbstractGeneratorPanel.
    	return getPanel();
    }
    
    public AbstractGeneratorPanel getPanel() {
    	return (AbstractGeneratorPanel) super.getRegistry();
    }
    
    /**
     * The forwarder reads this field on each event, so a listener set later takes effect at once.
     */
    public void setListener(PanelListener listener) {
    	this.listener = listener;
    }
    
}
