/*
 * View for the notification toggle. update creates a ToggleButton3 whose selected state mirrors
 * whether the network service is running, with a ToggleClickHandler wired to it. refresh shows a
 * starting or stopping label and schedules a delayed task that starts or stops the service, which
 * reports back through a ToggleCallback.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.daemon.Components;

/**
 * Toggle that starts or stops the background service with the system tray icon.
 */
public class NotificationToggle extends ToggleBase {

    /**
     * Replaced on each update and null until update runs, so getKey and refresh both need update
     * to have been called first.
     */
    ToggleButton3 toggle;

    /**
     * Constructor.
     */
    public NotificationToggle() {
        this(Registry.DEFAULT);
    }

    /**
     * Constructor.
     * @param registry The resolver.
     */
    public NotificationToggle(Resolver registry) {
        super(registry);
    }

    @Override
    public Element getKey() {
        return toggle;
    }

    @Override
    public void update(Components components, boolean isHighlighted) {
        // build toggle
        toggle = new ToggleButton3(getStyle().getToggleStyle());
        // A highlighted request gives the button the highlighted enabled state; otherwise it is
        // plain enabled.
        toggle.setState(isHighlighted ? ButtonState.ENABLED_HIGHLIGHTED : ButtonState.ENABLED);
        toggle.setListener(new ToggleClickHandler(this, components));
        toggle.setSelected(Services.getNetwork().isRunning());
    }

    /**
     * Expects the toggle's selected state to already show the wanted outcome: selected means
     * start, cleared means stop.
     */
    void refresh(Components components) {
        // let user know that we're doing something...
        TextField label = Ui.createTextWith((CharSequence) Messages.translate(toggle.isSelected() ? "startingDOT[i18n]: starting..." : "stoppingDOT[i18n]: stopping...")); //i18n

        // stop or restart depending...
        boolean launch = toggle.isSelected();
        // Captures the wanted state now, so the callback knows whether a start was requested even
        // if the toggle changes before the task runs.
        ToggleCallback run = new ToggleCallback(this, label, launch);
        // Passes a delay of 500 to the task, which reads the toggle again when it fires.
        ToggleDelayTask task = new ToggleDelayTask(this, 500, components, run);
        Services.getScreen().schedule(task);
    }

}
