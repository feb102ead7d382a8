/*
 * Opens the inquiries through the panel's owner when its indicator on the happiness panel is
 * activated.
 */
package com.elrefen.app.callback;

import com.elvovex.lib.ai.training.runner.Activatable;

class InquiryNotifier implements Activatable {

    final HappinessPanel panel;

    InquiryNotifier(HappinessPanel panel) {
        this.panel = panel;
    }

    //ACTIVATABLE
    @Override
    public void activate() {
        panel.owner.showInquiries();
    }

}
