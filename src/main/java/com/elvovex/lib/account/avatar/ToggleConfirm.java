/*
 * State listener that, when entered, reselects the notification toggle and calls refresh so the
 * service is started.
 */
package com.elvovex.lib.account.avatar;

class ToggleConfirm extends DefaultStateListener {

    final ToggleClickHandler click;

    ToggleConfirm(ToggleClickHandler click) {
        this.click = click;
    }

    @Override
    public void enter() {
        click.owner.toggle.setSelected(true);
        click.owner.refresh(click.context);
    }

}
