/*
 * Tab container for AvatarChooser's chat controllers; after each layout pass it refreshes the chat
 * of every tab except the selected one.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.ui.event.handler.Motor;
import com.elvovex.lib.gui.scroll.SelectBox;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.chat.ui.ChatController;

class AvatarGridPane extends SelectBox
{
	final AvatarChooser owner;

    AvatarGridPane(AvatarChooser chooser, Motor motor)
    {
    	super(motor);
        owner = chooser;
    }

    @Override
    public void onLayout(Timing timing)
    {
        super.onLayout(timing);
        int selectedIndex = getSelectedIndex();
        // Every item must be a ChatController; the selected tab is skipped.
        for (int i = 0; i < getItemCount(); i++)
            if (i != selectedIndex)
                ((ChatController)getItem(i)).refreshChat();
    }
}
