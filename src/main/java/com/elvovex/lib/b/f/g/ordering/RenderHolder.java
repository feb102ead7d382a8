package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

/**
 * A panel that displays a default download view.
 */
public class RenderHolder extends DelegatingView {
    /**
     * Only stored here; the panel does not read it.
     */
    ActionCallback adapter;


    public RenderHolder()  {
        this((EditorProvider)DelegatingView.RESOLVER.resolve(EditorProvider.descriptor));

    }

    public RenderHolder(final EditorProvider view)  {
        super(view);
        // The forwarding listener keeps a reference to this panel, tying the view's events back to
        // it.
        view.setListener(new ForwardingListener(this));
    }

    public EditorProvider getView()  {

        return (EditorProvider)super.getDelegate();

    }

    /**
     * Returns a panel that displays a default download view.
     * @param adapter the download adapter.
     */
    public static RenderHolder withAdapter(final ActionCallback adapter)  {
        // Uses the provider-resolved view, so the editor provider key must have a registered
        // implementation.
        final RenderHolder panel = new RenderHolder();
        panel.setAdapter(adapter);
        return panel;

    }

    /**
     * Sets the adapter for the panel.
     * @param adapter the download adapter object.
     */
    public void setAdapter(final ActionCallback adapter)  {

        this.adapter = adapter;

    }

    @Override
    public ViewHost getDelegate()  {

        return this.getView();

    }
}
