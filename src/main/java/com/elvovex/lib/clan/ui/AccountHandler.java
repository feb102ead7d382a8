package com.elvovex.lib.clan.ui;

import com.elvovex.lib.boot.schedule.Action;

/**
 * Handler for account changes, including renames and display-name updates.
 */
public interface AccountHandler {
    public void onAccountChanged(Action originator);

    // callback as the username has changed...
    public void onUsernameChanged(String username);

    public void onPasswordChanged(String password);

    // callback as the display name has changed...
    public void onDisplayNameChanged(String displayName);

}
