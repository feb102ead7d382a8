/*
 * Delegating view in front of a SponsorCardBase. It registers its own listener on the card at
 * construction and relays update calls, so owners only deal with a SponsorPanelCallback. The card
 * comes from the shared resolver unless one is passed in.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.daemon.Components;

public class SponsorPanel extends DelegatingView {
    SponsorPanelCallback listener;

    public SponsorPanel() {
        this((SponsorCardBase) SponsorPanel.resolver.resolve(SponsorCardBase.factory));
    }

    public SponsorPanel(SponsorCardBase card) {
        super(card);
        // The card listener is set here, before any update, so card selections have a receiver
        // from the start; the panel's own callback can still be null.
        card.setListener(new SponsorPanelListener(this));
    }

    @Override
    public ViewHost getDelegate() {
        return getCard();
    }

    public SponsorCardBase getCard() {
        return (SponsorCardBase) super.getDelegate();
    }

    public void setListener(SponsorPanelCallback listener) {
        this.listener = listener;
    }

    public void update(Components channel, Rank parentCategory, boolean setSize) {
        getCard().update(channel, parentCategory, setSize);
    }
}
