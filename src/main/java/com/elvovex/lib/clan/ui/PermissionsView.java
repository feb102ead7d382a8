/*
 * Builds a single ChoiceButton whose image is a small document: a Permissions heading, a bulleted
 * list mapping each of the four roles to its translated permissions, and a note that role changes
 * can take up to 30 minutes. The layout uses that button as this panel's element through getKey.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.auth.key.Role;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.doc.Document;
import com.elvovex.lib.i18n.context.ListType;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.ChoiceButton;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.Registry;

/**
 * The click button to view the permissions of each role.
 */
public class PermissionsView extends PanelBase {

	// **** VIEW ****
	
	 private ChoiceButton panel;
	
	public PermissionsView() {
		this(Registry.DEFAULT);
	}
	
	public PermissionsView(Resolver b) {
		super(b);
        panel = new ChoiceButton(getBase().getStorage());
        // Each bullet is the role's toString, a colon, and its translated text; for example, the
        // owner role is followed by Full Permissions.
        panel.setImage(Document.create(4).addText(Messages.translate("Permissions[i18n]: Permissions") + ":").
                addList(new String[]{
                        Role.OWNER.toString() + ": " + Messages.translate("FullPermissions[i18n]: Full Permissions"),
                        Role.ADMIN.toString() + ": " + Messages.translate("RolePMEdit[i18n]: Role +/-, Edit"),
                        Role.ACTOR.toString() + ": " + Messages.translate("Edit[i18n]: Edit"),
                        Role.GUEST.toString() + ": " + Messages.translate("na[i18n]: n/a")}, ListType.BULLET).
                addText(Messages.translate("NoteRoleChanges30MinToEffectETC[i18n]: Please note that role changes can take up to 30 minutes to take effect.")));		
	}
	
    
    // **** LAYOUT ****

    @Override
    public Element getKey() {
        return panel;
    }
    
}
