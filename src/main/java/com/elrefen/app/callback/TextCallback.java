/*
 * Keeps a province while the password dialog is open and, once a password is entered, shows that
 * province through the parent's session as pending with that password.
 */
package com.elrefen.app.callback;

import com.elrefen.app.diplomacy.Province;
import com.elvovex.lib.tournament.ui.PasswordCallback;

class TextCallback implements PasswordCallback {

    final TurnCallback parent;
    final Province page;

    TextCallback(TurnCallback parent, Province page) {
        this.parent = parent;
        this.page = page;
    }

    @Override
    public void onPassword(String password) {
        parent.outer.getSession().showProvince(page, true, password);
    }

}
