/*
 * Action callback for the detail view's info button; it opens event information from the state the
 * view last stored.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.ui.widget2.ActionCallback;

class EventDetailListener implements ActionCallback {
    final EventDetailView detail;

    EventDetailListener(EventDetailView detail) {
        this.detail = detail;
    }

    @Override
    public void run() {
        // It reads the fields that EventDetailView.update stores, so update has to run before the
        // button is clicked.
        EventInformationLauncher.show(detail.channel.getConnection().getRoom(), detail.event, detail.title);
    }
}
