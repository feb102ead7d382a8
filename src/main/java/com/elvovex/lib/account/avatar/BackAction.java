/*
 * Back-button handler: each click calls UserAdminScreen.launch() without using the owning chooser.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class BackAction extends ButtonAdapter2
{
	final AvatarChooser owner;

    BackAction(AvatarChooser section)
    {
        super();
        owner = section;
    }

    @Override
    public void onClick()
    {
        UserAdminScreen.launch();
    }
}
