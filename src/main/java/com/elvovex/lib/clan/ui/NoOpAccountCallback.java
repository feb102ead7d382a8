/*
 * AccountCallback whose two methods do nothing; AccountCallback.noOp holds the shared instance.
 */
package com.elvovex.lib.clan.ui;

final class NoOpAccountCallback implements AccountCallback {

    @Override
    public void onUsernameChanged(String username) {
        // ignore
    }

    @Override
    public void onPasswordChanged(String password) {
        // ignore
    }
}
