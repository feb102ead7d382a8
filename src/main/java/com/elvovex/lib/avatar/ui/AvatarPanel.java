/*
 * DelegatingView over a CombinationsPanel, resolved from SCOPE unless one is given. setSource
 * pushes an Animation into the panel's combinations. An ActionForwarder installed at construction
 * turns the panel's apply event into a call to the CombinationsListener with the panel's current
 * combinations.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.idol.animation.Animation;

/**
 * Wraps a combinations panel and forwards the applied combinations to a listener.
 */
public class AvatarPanel extends DelegatingView {

    // --------------------------------------------------------------------------------------------- 
    // fields
    
    private Animation source;
    CombinationsListener listener;

    // --------------------------------------------------------------------------------------------- 
    // constructor
    
    public AvatarPanel() {
        // The source is null here and goes straight to setSource, and so to the panel's
        // setCombinations.
        this((CombinationsPanel) SCOPE.resolve(CombinationsPanel.FACTORY), null);
    }
    
    public AvatarPanel(Animation source) {
        this((CombinationsPanel) SCOPE.resolve(CombinationsPanel.FACTORY), source);
    }

    public AvatarPanel(CombinationsPanel panel, Animation source) {
        super(panel);
        setSource(source);
        // set a handler
        panel.setApplyListener(new ActionForwarder(this));
    }

    // --------------------------------------------------------------------------------------------- 
    // methods
    
    @Override
    public ViewHost getDelegate() {
        return getEngine();
    }
    
    /**
     * The cast relies on the constructor having passed a CombinationsPanel to the superclass.
     */
    public CombinationsPanel getEngine() {
        return (CombinationsPanel) super.getDelegate();
    }
    
    /**
     * ActionForwarder reads this on each apply; while it is null, applied combinations are not
     * reported.
     */
    public void setListener(CombinationsListener listener) {
        this.listener = listener;
    }
    
    public void setSource(Animation animation) {
        this.source = animation;
        getEngine().setCombinations(animation);
    }
    
}
