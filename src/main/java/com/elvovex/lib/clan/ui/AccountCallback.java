/*
 * Receives the new username or password after a change succeeds; noOp ignores both.
 */
package com.elvovex.lib.clan.ui;

public interface AccountCallback {
    public static final AccountCallback noOp = new NoOpAccountCallback();

    public void onUsernameChanged(String username);
    public void onPasswordChanged(String password);
    
}
