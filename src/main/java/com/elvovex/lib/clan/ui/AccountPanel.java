/*
 * Builds the account settings view: a read-only block with the login username, a fixed password
 * placeholder and a verify row, then a username change box and two password sections. The
 * constructor only lays out elements and wires each button to an action object that keeps a back
 * reference to this panel. update must then be called to store the components and account those
 * actions read, and to choose which sections show. Completion handlers later write the new
 * username into usernameDisplay and report changes to the ProfileEditCallback set through
 * setListener.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.gui.scroll.TextBox;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.TextEditor;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.daemon.Components;

public class AccountPanel extends AccountPanelBase {
    /**
     * Root element returned by getKey; the constructor appends every section to it.
     */
    private WeightedLinearLayout content = Ui.createLayout(16);

    /**
     * Holds the verify label and button; update hides it for provider sessions, for verified users
     * and when there is no account.
     */
    private WeightedLinearLayout verifyRow;
    /**
     * Package-private so ChangeUsernameListener can show the new name after a change succeeds.
     */
    TextLine usernameDisplay;
    /**
     * Shows a fixed placeholder; update never replaces it with a real value.
     */
    private TextLine passwordDisplay;

    /**
     * update shows this section only for provider sessions, where the password is set through the
     * network provider and no old password is asked for.
     */
    private TextBox setPasswordSection;
    /**
     * update shows this section only for non-provider sessions, so at most one of the two password
     * sections is visible.
     */
    private TextBox changePasswordSection;
    
    
    /**
     * Set by update and read through the panel by the action behind every button; a click before
     * update has stored non-null components dereferences null.
     */
    Components components;
    /**
     * Passed by VerifyClickListener to the verifier; update uses only whether it is null.
     */
    Member account;
    /**
     * Receives completion events from the username and change-password handlers; it must be set
     * through setListener before those handlers finish.
     */
    ProfileEditCallback listener;
    
    /**
     * Uses the default registry as the resolver.
     */
    public AccountPanel(AccountCallback listener) {
        this(Registry.DEFAULT, listener);
    }

    
	/**
	 * The listener parameter shadows the listener field, so inside this constructor listener is
	 * the AccountCallback handed to the username and change-password actions; SetPasswordAction
	 * gets none.
	 */
	public AccountPanel(Resolver resolver, AccountCallback listener) {
		super(resolver);

		content.append(Ui.createGap(10));

        Button2 button = new Button2(getContext().getButtonContext(), Messages.translate("Verify[i18n]: Verify") + "...");
        button.setListener(new VerifyClickListener(this, button));
        verifyRow = Ui.createLinearLayout(".-.",
                Ui.createMargin(Ui.createPadding(new TextLine(getContext().getTextContext(), Messages.translate("VerifyAccount[i18n]: Verify Account") + ":"))),
                Ui.createSpacer(0),
                Ui.createOffset(Ui.createSized(button, 120), -8));

        // login name
        usernameDisplay = new TextLine(getContext().getTextContext());
        passwordDisplay = new TextLine(getContext().getTextContext(), "******");
		content.addExpanding(new TextBox(getContext().getLabelContext(),
                Messages.translate("GlobalLoginParameters[i18n]: Global Login Parameters"),
				Ui.createPadded(
						Ui.createGroup("..-.",
                                Ui.createSpannedRow(".-.", Ui.createPaddedLayout(new TextLine(getContext().getTextContext(), Messages.translate("LoginUsername[i18n]: Login Username") + ":")), Ui.createSpacer(0), usernameDisplay),
                                Ui.createSpannedRow(".-.", Ui.createPaddedLayout(new TextLine(getContext().getTextContext(), Messages.translate("LoginPassword[i18n]: Login Password") + ":")), Ui.createSpacer(0), passwordDisplay),
                                Ui.createSpacer(0),
                                verifyRow),
		8, 8, 8, 0)));
		content.append(Ui.createGap(10));

        // The typed name is read once when Change is clicked, and ChangeUsernameListener clears
        // this editor after a successful change.
        TextEditor nameText = new TextEditor2(getContext().getEditContext(), "", 32);
        nameText.setHint(Messages.translate("Enterusername[i18n]: Enter username") + "...");
        nameText.setCollation(Alignment.POPULAR);
        Button2 changeButton = new Button2(getContext().getButtonContext(), Messages.translate("Change[i18n]: Change"));
        changeButton.setListener(new CheckUsernameAction(this, nameText, listener));
        content.append(new TextBox(
                Messages.translate("UsernameAndDisplayName[i18n]: Username/Display Name"),
                Ui.createRow("-.", nameText, Ui.createSized(changeButton, 120))));
        content.append(Ui.createGap(10));

        TextEditor changeEditor = new TextEditor2(getContext().getEditContext(), "", 32);
        changeEditor.setHint(Messages.translate("Enternewpassword[i18n]: Enter new password") + "...");
        changeEditor.setMaskChar('\u00D7');
        changeEditor.setCollation(Alignment.POPULAR);
        TextEditor changeEditor2 = new TextEditor2(getContext().getEditContext(), "", 32);
        changeEditor2.setHint(Messages.translate("Confirmnewpassword[i18n]: Confirm new password") + "...");
        changeEditor2.setMaskChar('\u00D7');
        changeEditor2.setCollation(Alignment.POPULAR);
        Button2 changeButton2 = new Button2(getContext().getButtonContext(), Messages.translate("Change[i18n]: Change"));
        // SetPasswordAction receives changeEditor2 as passwordField and changeEditor as
        // confirmField; it proceeds only when both texts are equal, so this order does not change
        // the value that is sent.
        changeButton2.setListener(new SetPasswordAction(this, changeEditor2, changeEditor));

        // The explanatory text names the network provider, or the literal N/A when the network has
        // no provider.
        setPasswordSection = new TextBox(getContext().getLabelContext(), Messages.translate("SetaPassword[i18n]: Set a Password"),
        		Ui.createGroup("...",
        				Ui.createPadded(Ui.createPadding(new TextLine(getContext().getTextContext(),
                            Messages.translateFormat("SetProviderPasswordETC[i18n]: You need to set a password if you want to login outside of {0}. Use the \"Login Username\" from above to login.",
                                Services.getNetwork().getProvider() != null ? Services.getNetwork().getProvider().getName().toString() : "N/A"))), 8, 8, 4, 8),
                    Ui.createRow("-.", changeEditor, Ui.createSized(120)),
                    Ui.createRow("-.", changeEditor2, Ui.createSized(changeButton2, 120))));
        content.append(setPasswordSection);

        TextEditor changeEditor3 = new TextEditor2(getContext().getEditContext(), "", 32);
        changeEditor3.setHint(Messages.translate("Enteroldpassword[i18n]: Enter old password") + "...");
        changeEditor3.setMaskChar('\u00D7');
        changeEditor3.setCollation(Alignment.POPULAR);
        TextEditor changeEditor4 = new TextEditor2(getContext().getEditContext(), "", 32);
        changeEditor4.setHint(Messages.translate("Enternewpassword[i18n]: Enter new password") + "...");
        changeEditor4.setMaskChar('\u00D7');
        changeEditor4.setCollation(Alignment.POPULAR);
        TextEditor changeEditor5 = new TextEditor2(getContext().getEditContext(), "", 32);
        changeEditor5.setHint(Messages.translate("Confirmnewpassword[i18n]: Confirm new password") + "...");
        changeEditor5.setMaskChar('\u00D7');
        changeEditor5.setCollation(Alignment.POPULAR);
        Button2 changeButton3 = new Button2(getContext().getButtonContext(), Messages.translate("Change[i18n]: Change"));
        // changeEditor5 becomes newPasswordField and changeEditor4 becomes confirmField; the value
        // sent is confirmField's, which equals the other field once the match check passes.
        changeButton3.setListener(new ChangePasswordAction(this, changeEditor5, changeEditor4, listener));

        changePasswordSection = new TextBox(getContext().getLabelContext(), Messages.translate("ChangePassword[i18n]: Change Password"),
        		Ui.createGroup("..",
                	Ui.createRow("-.", changeEditor4, Ui.createSized(120)),
                	Ui.createRow("-.", changeEditor5, Ui.createSized(changeButton3, 120))));
        content.append(changePasswordSection);
	}
	
	
	/**
	 * Exposes the root layout as this panel's element.
	 */
	@Override
	public Element getKey() {
		return content;
	}
	
	
	@Override
	public void setListener(ProfileEditCallback listener) {
		this.listener = listener;
	}
	
	
	/**
	 * Stores components and account first so the actions can read them later. With an account, the
	 * session user's address fills the username line and one password section is shown:
	 * setPasswordSection for a provider session, otherwise changePasswordSection plus the verify
	 * row while the user is unverified. With a null account all three are hidden and components is
	 * never read, so it may be null.
	 */
	@Override
	public void update(Components components, Member account) {
		this.components = components;
		this.account = account;
		
		if (account != null) {
            usernameDisplay.setText(components.getConnection().getSession().getUser().getAddress());
            if (components.getConnection().getSession().isProvider()) {
                setPasswordSection.setVisibility(Visibility.VISIBLE);
                changePasswordSection.setVisibility(Visibility.INVISIBLE_GONE);
                verifyRow.setVisibility(Visibility.INVISIBLE_GONE);
            } else {
                setPasswordSection.setVisibility(Visibility.INVISIBLE_GONE);                                
                changePasswordSection.setVisibility(Visibility.VISIBLE);
                // verification
                verifyRow.setVisibility(components.getConnection().getSession().getUser().getVerification().isVerified() ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
            }
		} else {
		    // The cast selects the CharSequence overload of setText and clears the username line.
		    usernameDisplay.setText((CharSequence)null);
			setPasswordSection.setVisibility(Visibility.INVISIBLE_GONE);	
			changePasswordSection.setVisibility(Visibility.INVISIBLE_GONE);
			verifyRow.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}
}
