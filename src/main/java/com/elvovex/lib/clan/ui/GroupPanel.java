/*
 * Side panel for one selected group: the left shows a title view and a status label, the right a
 * menu with profile and settings buttons, plus a leave row. The session must arrive through
 * showDetails before showSubgroup, because only then does a group change check the member's role
 * and start a ClanAccountLoader request. While starting that request the title is hidden, the
 * status is shown and both menu buttons are disabled. The button actions read session, group and
 * titleLabel directly from this panel's package-private fields.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Role;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.TextLabel;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;

/**
 * This panel will allow the user to launch the user 
 * member/clan administration tool.
 * 
 */
public class GroupPanel extends GroupController {

	/**
	 * Stays null until showDetails; showSubgroup loads nothing while it is null.
	 */
	Components session;
    /**
     * Compared by reference in showSubgroup, so passing the same object again does nothing.
     */
    Member group;
    
	Callback listener;
	
    /**
     * Returned by getKey; its expanding first child holds title and status, its second the menus.
     */
    private WeightedLinearLayout rootPanel = Ui.createLayout(8);
    
    private WeightedLinearLayout menuPanel = Ui.createLayout(3);
    /**
     * Its selection and range selection feed the profile editor, and ProfileSaveCallback writes
     * saved selections back into it.
     */
    SelectionModelView titleLabel;
    TextLabel statusLabel;
	
    Button2 profileButton;
    Button2 settingsButton;
    private Button2 leaveButton;
    
	public GroupPanel() {
		this(Registry.DEFAULT);
	}
	
	public GroupPanel(Resolver resolver) {
		super(resolver);

		// content to the left
		titleLabel = new SelectionModelView((ProfileViewBase) resolve(ProfileViewBase.FACTORY));
        statusLabel = new TextLabel(getStyles().getLabelModel());
		rootPanel.addExpanding(new IconBox(getStyles().getIcons(),
	            Ui.createStack("--", titleLabel, statusLabel)
	    ));
		// Start state matches the loading state showSubgroup sets: title hidden, status shown.
		titleLabel.setVisibility(Visibility.INVISIBLE_GONE);
		statusLabel.setVisibility(Visibility.VISIBLE);
		
		// the menu to the right
		{
			profileButton = new Button2(getStyles().buttonStyle(), Messages.translate("Profile[i18n]: Profile") + "...");
			profileButton.setListener(new EditProfileAction(this));
			menuPanel.append(Ui.createGrid("-.", 
					Ui.createMargin(Ui.createWrapper(Ui.createCentered(new TextLine(getStyles().getTextStyle(), Messages.translate("EditTheProfile[i18n]: Edit the Profile") + ":"))), 8),
			        Ui.createSized(profileButton, 120)
			));

			settingsButton = new Button2(getStyles().buttonStyle(), Messages.translate("Settings[i18n]: Settings") + "...");
			settingsButton.setListener(new SettingsAction(this));
			menuPanel.append(Ui.createGrid("-.", 
					Ui.createMargin(Ui.createWrapper(Ui.createCentered(new TextLine(getStyles().getTextStyle(), Messages.translate("EditSettings[i18n]: Edit Settings") + ":"))), 8),
			        Ui.createSized(settingsButton, 120)
			));

			// Separator between the editing rows and the leave row.
			menuPanel.append(new OrientedBox(getStyles().getOrientedStyle(), Orientation.HORIZONTAL));
			
			// The leave row sits outside menuPanel, so it stays visible when the menu is hidden
			// for non-actors.
			leaveButton = new Button2(getStyles().buttonStyle(), Messages.translate("Leave[i18n]: Leave") + "...");
			leaveButton.setListener(new LeaveGroupAction(this));
			rootPanel.append(new IconBox(getStyles().getIcons(),
		            Ui.createStack("..", 
		            		menuPanel, 
		            		Ui.createGrid("-.", 
		    					Ui.createMargin(Ui.createWrapper(Ui.createCentered(new TextLine(getStyles().getTextStyle(), Messages.translate("LeaveTheGroup[i18n]: Leave the Group") + ":"))), 8),
		    			        Ui.createSized(leaveButton, 120)
		    				)
		    		)
		    	));
		}		
	}
	
	/**
	 * Only stores the callback; nothing is loaded here.
	 */
	@Override
	public void showMembers(Callback listener) {
		this.listener = listener;
	}

	@Override
	public Element getKey() {
		return rootPanel;
	}

	/**
	 * Only stores the session and does not reload; a group passed to showSubgroup earlier stays
	 * unloaded until a different group is passed, since the same reference returns early.
	 */
	@Override
    public void showDetails(Components session) {
        this.session = session;
    }
	
	@Override
	public void showSubgroup(Member group) {
		// Passing null after a group clears it and falls into the branch that disables and hides
		// everything.
		if (group != this.group) {
			this.group = group;
			
			// load group account from server
			if (session != null && this.group != null) {
				// Reset to the loading state first, then the edit menu is shown only when
				// Role.ACTOR covers this member's membership settings.
				this.titleLabel.setVisibility(Visibility.INVISIBLE_GONE);
				this.statusLabel.setVisibility(Visibility.VISIBLE);
				this.profileButton.setState(ButtonState.DISABLED);
				this.settingsButton.setState(ButtonState.DISABLED);
				
				// show the menu for actors
                this.menuPanel.setVisibility(Role.ACTOR.covers(session.getConnection().getMembers().getMembership(this.group).getSettings()) ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
                
                // ClanAccountLoader receives this panel as its owner for the reply.
                session.getConnection().getMembers().load(new ClanAccountLoader(this), this.group);
			} else {
				// No session or no group: same disabled state, menu hidden too, and no request is
				// made.
				this.titleLabel.setVisibility(Visibility.INVISIBLE_GONE);
				this.statusLabel.setVisibility(Visibility.VISIBLE);
				this.profileButton.setState(ButtonState.DISABLED);
				this.settingsButton.setState(ButtonState.DISABLED);
	            this.menuPanel.setVisibility(Visibility.INVISIBLE_GONE);
			}
		}
	}
	
}
