/*
 * Builds and runs the account login dialog, a fixed-size window with sections for manual login,
 * auto-login, password recovery, guest login, registration and a store-specific direct login, each
 * wired to its own action class. The host supplies collaborators through setCredentials,
 * setListener, setSettings and setBusy. setCredentials must be called before onError, because
 * onError reads the credentials object at once. The action and callback classes work on the
 * package-visible fields here: they disable the dialog while a request runs, then re-enable it and
 * highlight the login button when the request fails.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.gui.scroll.TextBox;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.core.gui.element.type.ButtonState;

/** Panel showing login info for a user to log in, login automatically, etc. */
public class LoginPanel extends AccountScreen {

	/**
	 * Credentials object set by setCredentials. It is read when the panel is shown and written
	 * when the auto-login toggle changes and when a login succeeds.
	 */
	AccountCredentials listener;
	/**
	 * Host set by setListener. Successful login callbacks call its accept method before closing
	 * the dialog.
	 */
	ActionListener host;
	
	/**
	 * Session set by setSettings and used for login, guest registration, email checks, password
	 * recovery and registration.
	 */
	UserManager session;
	
	/**
	 * Set by setBusy and passed as the last argument of the session login calls made by
	 * LoginAction and GuestRegisterCallback.
	 */
	boolean rememberLogin;

	TextEditor2 usernameField;
	TextEditor2 passwordField;
	Button2 loginButton;
	ToggleButton3 autoLoginCheckBox;
	Button2 otherDevicesLoginButton;
	/**
	 * Outer window. Action classes set it to DISABLED while a request is pending, and the
	 * callbacks set it back to ENABLED on failure.
	 */
	SingleSelect dialog;
	
	public LoginPanel() {
		this(Registry.DEFAULT);
	}
	
	public LoginPanel(Resolver resolver) {
		super(resolver);

		WeightedLinearLayout box = Ui.createOuterBox(2);
		WeightedLinearLayout existingUserBox = Ui.createBox(4);
		WeightedLinearLayout existingUserInner = Ui.createBox(8);
		WeightedLinearLayout autoLoginBox = Ui.createBox(8);
		// Existing-user section: the credential fields and login controls form the expanding upper
		// part, with the auto-login toggle below a separator.
		existingUserBox.addExpanding(new TextBox(getStyle().getThemeData(), Messages.translate("ExistingUser[i18n]: Existing User"), existingUserInner));
		existingUserBox.append2(Ui.createSeparator(5));
		existingUserBox.append2(new TextBox(getStyle().getThemeData(), Messages.translate("Automation[i18n]: Automation"), autoLoginBox));
		
		usernameField = new TextEditor2(getStyle().getTextEditorStyle(), 32);
		usernameField.setHint(Messages.translate("Enterusername[i18n]: Enter username") + "...");
		usernameField.setAlignment(Alignment.POPULAR);
		existingUserInner.append2(usernameField);
		passwordField = new TextEditor2(getStyle().getTextEditorStyle(), 32);
		passwordField.setHint(Messages.translate("Enterpassword[i18n]: Enter password") + "...");
		// Typed password characters are shown as '×'.
		passwordField.setMaskCharacter('×');
		passwordField.setAlignment(Alignment.POPULAR);
		existingUserInner.append2(passwordField);
		loginButton = new Button2(getStyle().buttonStyle(), Messages.translate("Login[i18n]: Login"));
		// LoginAction reads usernameField and passwordField when the button is clicked, not when
		// the action is created.
		loginButton.setListener(new LoginAction(this));
		existingUserInner.append2(Ui.createRow(".-", Ui.createGap(40), loginButton));
		existingUserInner.addExpanding(Ui.createSpacer(0));
		existingUserInner.append2(Ui.alignLeft(Ui.shrinkToFit(new TextLine(getStyle().getTextLineStyle(), Messages.translate("DidYouForgetPassword[i18n]: Did you forget your password?")))));

		Button2 passwordRecoveryButton = new Button2(getStyle().buttonStyle(), Messages.translate("PasswordRecovery[i18n]: Password Recovery"));
		// The recovery action receives its own button because it shows the recovery popup on that
		// button.
		passwordRecoveryButton.setListener(new PasswordRecoveryAction(this, passwordRecoveryButton));
		existingUserInner.append2(passwordRecoveryButton);
		autoLoginCheckBox = new ToggleButton3(getStyle().getToggleStyle());
		// Toggling only updates the credentials object. rememberLogin is not changed here; it
		// comes from setBusy.
		autoLoginCheckBox.setListener(new AutoLoginAction(this));
		autoLoginBox.append2(Ui.createRow("...", new Element[] { Ui.centerVertically(autoLoginCheckBox), Ui.createGap(8), Ui.centerVertically(Ui.shrinkToFit(new TextLine(getStyle().getTextLineStyle(), Messages.translate("AutoLogin[i18n]: Auto-Login")))) }));

		// Guest and new-user section. It is always built but is added to the dialog only when
		// there is no game service.
		WeightedLinearLayout registerBox = Ui.createBox(2);
		WeightedLinearLayout registerOuter1 = Ui.createBox(4);
		registerBox.addExpanding(registerOuter1);
		WeightedLinearLayout registerInner1 = Ui.createBox(8);
		WeightedLinearLayout registerInner2 = Ui.createBox(8);
		registerOuter1.append2(new TextBox(getStyle().getThemeData(), Messages.translate("LoginAsGuest[i18n]: Login as Guest"), registerInner1));
		registerOuter1.addExpanding(Ui.createSeparator(5));
		registerOuter1.append2(new TextBox(getStyle().getThemeData(), Messages.translate("NewUser[i18n]: New User"), registerInner2));
		
		Button2 registerButton = new Button2(getStyle().buttonStyle(), Messages.translate("CreateGuestLogin[i18n]: Create a Guest Login"));
		registerButton.setListener(new GuestLoginAction(this));
		registerInner1.append2(registerButton);

		// The registration editors are local variables, so only RegisterAction holds them; it
		// reads their text on each click.
		TextEditor2 registerUsernameField = new TextEditor2(getStyle().getTextEditorStyle(), "", 32);
		registerUsernameField.setHint(Messages.translate("Enterusername[i18n]: Enter username") + "...");
		registerUsernameField.setAlignment(Alignment.POPULAR);
		registerInner2.append2(registerUsernameField);
		TextEditor2 registerPasswordField = new TextEditor2(getStyle().getTextEditorStyle(), "", 32);
		registerPasswordField.setHint(Messages.translate("Enterpassword[i18n]: Enter password") + "...");
		registerPasswordField.setMaskCharacter('×');
		registerPasswordField.setAlignment(Alignment.POPULAR);
		registerInner2.append2(registerPasswordField);
		TextEditor2 registerPasswordConfirmField = new TextEditor2(getStyle().getTextEditorStyle(), "", 32);
		registerPasswordConfirmField.setHint(Messages.translate("Confirmpassword[i18n]: Confirm password") + "...");
		registerPasswordConfirmField.setMaskCharacter('×');
		registerPasswordConfirmField.setAlignment(Alignment.POPULAR);
		registerInner2.append2(registerPasswordConfirmField);
		TextEditor2 registerEmailField = new TextEditor2(getStyle().getTextEditorStyle(), "", 64);
		registerEmailField.setHint(Messages.translate("OptionalEnteremail[i18n]: Optional: Enter email") + "...");
		registerEmailField.setAlignment(Alignment.POPULAR);
		registerInner2.append2(registerEmailField);
		Button2 registerNewUserButton = new Button2(getStyle().buttonStyle(), Messages.translate("Register[i18n]: Register"));
		registerNewUserButton.setListener(new RegisterAction(this, registerUsernameField, registerPasswordField, registerPasswordConfirmField, registerEmailField));
		registerInner2.append2(registerNewUserButton);

		{
			WeightedLinearLayout box2 = Ui.createBox(2);
			WeightedLinearLayout innerBox = Ui.createBox(8);
			box2.addExpanding(new TextBox(getStyle().getThemeData(), Messages.translate("DirectLogin[i18n]: Direct Login"), innerBox));
			// Button label: the Game Center text for the APPLE store, otherwise the store's
			// display name followed by a translated "Login". When there is no game service, the
			// fixed error label is used.
			String loginText = Services.getNetwork().getGameService()!=null ? 
					(Services.getNetwork().getGameService().getStore()==Store.APPLE) ? Messages.translate("LoginViaGameCenter[i18n]: Login via Game Center") : Services.getNetwork().getGameService().getStore().getDisplayName() + " - " + Messages.translate("Login[i18n]: Login")
					: "Login N/A (Error)";
			otherDevicesLoginButton = new Button2(getStyle().buttonStyle(), loginText);
			otherDevicesLoginButton.setListener(new ServerConnectTask(this));
			innerBox.append2(Ui.withMargin(Ui.withPadding(otherDevicesLoginButton, 0, 70), 12));
			innerBox.addExpanding(Ui.createSpacer(0));
			// The translated text goes through StringDecorated.parse so that its TINT and LINE
			// tags are handled as markup.
			innerBox.append2(Ui.withMargin(new TextLine(getStyle().getTextLineStyle(), StringDecorated
					.parse(Messages.translate("LoginOnOtherDevicesETC[i18n]: {TINT:ff808080}{LINE}Cross-Platform{/LINE}: (1) click the cog-button in the chat, (2) set a password and (3) use the \"Login Username\" and newly created password to login on other devices.{/TINT}"))), 12));
			
			// With a game service, direct login sits above the existing-user section and
			// registration is left out. Without one, the existing-user section sits above
			// registration and the direct-login section is built but not added.
			if (Services.getNetwork().getGameService()!=null) {
				box.addExpanding(box2); // NOTE: direct login on top
				box.addExpanding(existingUserBox);
			} else {
				box.addExpanding(existingUserBox);
				box.addExpanding(registerBox);
			}
		}
		
		// create the dialog
		this.dialog = new SingleSelect(getStyle().getWindowStyle());
		dialog.setAction(new CloseListener(this));
		dialog.setLabel(Messages.translate("LoginDialog[i18n]: Login Dialog"));
		// The whole layout is fixed at 560 by 330 and set as the dialog's single item.
		dialog.setSelectedItem(Ui.createFixedSize(box, 560, 330));
	}
	
	@Override
	public void onError(Surface source) {
		// set the dialog
		source.add(dialog);

		// initialize the panel with some values
		usernameField.setText(listener.getEmail()!=null ? listener.getEmail() : "");
		// As with the email above, a null stored password is shown as an empty field instead of
		// being passed on as null.
		passwordField.setText(listener.getPassword()!=null ? listener.getPassword() : "");
		// Shows the stored remember-me flag, which AutoLoginAction writes back when the checkbox
		// is toggled.
		autoLoginCheckBox.setSelected(listener.isRemembered());

		// focus elements by need
		if (Services.getNetwork().getGameService()!=null) {
			// With a game service, the direct-login button is highlighted. Otherwise the first
			// empty credential field gets focus, and the login button is highlighted only when
			// both fields hold text. Example: if the stored email is set but the password is null,
			// passwordField gets focus. getText is checked for null as well as for length because
			// an empty editor may report null.
			otherDevicesLoginButton.setState(ButtonState.ENABLED_HIGHLIGHTED);
		} else if ((usernameField.getText()==null) || (usernameField.getText().length()==0)) {
			usernameField.requestFocus();
		} else if ((passwordField.getText()==null) || (passwordField.getText().length()==0)) {
			passwordField.requestFocus();
		} else {
			loginButton.setState(ButtonState.ENABLED_HIGHLIGHTED);
		}
	}

	@Override
	public void setListener(ActionListener listener) {
		// The argument is stored in host, not in the listener field, which holds the credentials
		// object set by setCredentials.
		this.host = listener;
	}

	@Override
	public void setCredentials(AccountCredentials credentials) {
		this.listener = credentials;
	}

	@Override
	public void setSettings(UserManager settings) {
		this.session = settings;
	}

	@Override
	public void setBusy(boolean busy) {
		// The flag is kept as rememberLogin and forwarded to the session login calls.
		this.rememberLogin = busy;
	}

}
