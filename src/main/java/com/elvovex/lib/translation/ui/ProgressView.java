/*
 * Abstract progress display resolved through factory. ProgressWindow forwards its percent, view
 * and icon calls here, and the binding shown for this key builds a TextProgressView.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.ui.media.align.HorizontalAlign;
import com.elvovex.lib.ui.media.align.VerticalAlign;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/**
 * The translation progress view.
 */
public abstract class ProgressView extends ViewHost {
    
    /**
     * Its ProgressViewFactory binding returns a ProgressViewProvider, which creates
     * TextProgressView instances.
     */
    public static final Key factory = new ProgressViewFactory();
    
    protected ProgressView(Resolver resolver) {
        super(resolver);
    }

    /**
     * When indeterminate is true the value need not be a percentage: ProgressWindow passes the
     * cache's total size then.
     */
    public abstract void setPercent(long percent, boolean indeterminate);

    public abstract void setView(Element view2);
    
    public abstract void setIcon(HorizontalAlign align, int code);
    
    public abstract void setIconAt(VerticalAlign align, int code);

}
