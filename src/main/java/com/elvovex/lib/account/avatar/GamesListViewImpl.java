/*
 * Builds the account panel behind the games list: a login row while logged out, and a session area
 * with the user label, logout button and room list while logged in. setComponents does all the
 * building and must run before getCache or updateUser, since both read fields it sets. The login
 * and logout button listeners share the two layouts and switch their visibility. Room updates go
 * from RoomController through GamesListForwarder to the listener given to setListener. A server
 * dashboard row is added only when the board reports it is modified.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.icon.TripleIcons;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.cache2.CacheView;
import com.elvovex.lib.game.room.list.RoomController;

/**
 * Shows the login controls and the room list in the UI.
 */
public class GamesListViewImpl extends GamesListViewHost {

  //*** Variables ***//

  /** The ui icons to use. */
  private TripleIcons icons;
  /**
   * Outer element returned by getKey; setComponents sets its content to the whole panel.
   */
  private IconBox iconBox;

  /**
   * Receives room cache changes through GamesListForwarder, which reads this package-private field
   * directly.
   */
  CacheListener listener;

  /**
   * Created in setComponents from the lobby and the given cache; getCache returns its room client.
   */
  private RoomController roomController;
  
  private Components components;
  private TextLine userLabel;

  //*** Constructor ***//

  /**
   * Creates a new view using the default registry.
   * @param icons the icons for the login and logout buttons.
   */
  public GamesListViewImpl(TripleIcons icons) {
  	this(Registry.DEFAULT, icons);
  }

  /**
   * Special constructor for delegates.
   * @param resolver the resolver to use.
   */
  public GamesListViewImpl(Resolver resolver, TripleIcons icons) {
  	super(resolver);

  	// store icons
  	this.icons = icons;

  	// The box exists from construction, so getKey has an element to return before setComponents
  	// fills it.
  	this.iconBox = new IconBox(getSkin().boxStyle());
  }

  //*** Overridden methods ***//

  @Override
  public Element getKey() {
  	return iconBox;
  }
  
  @Override
  public void setListener(CacheListener listener) {
  	this.listener = listener;
  }
  
  @Override
  public CacheView getCache() {
		// Works only after setComponents has run, because roomController is assigned there.
		return roomController.getRoomClient();
  }

  @Override
  public void setComponents(Components components, CacheView cache) {
  	this.components = components;

  	// userLabel below
  	this.userLabel = new TextLine(getSkin().labelStyle());
  	
  	// The controller works on the connection's lobby with the cache passed in, and its updates go
  	// through GamesListForwarder to listener.
  	this.roomController = new RoomController(components.getConnection().getLobby(), cache);
    roomController.setHandler(new GamesListForwarder(this));
  	
  	// login layout
  	WeightedLinearLayout loginLayout = Ui.createSpacedLayout(8);
  	// Both layouts are handed to the button listeners, which toggle their visibility on login and
  	// logout.
  	WeightedLinearLayout sessionLayout = Ui.createSpacedLayout(8);
    
		Button2 loginButton = new Button2(getSkin().buttonStyle(), icons.getFirst());
		// Only the login button starts in the highlighted state; the logout button keeps its
		// default state.
		loginButton.setState(ButtonState.ENABLED_HIGHLIGHTED);
		loginButton.setListener(new LoginButtonListener(this, components, loginLayout, sessionLayout));
    
		Button2 logoutButton = new Button2(getSkin().buttonStyle(), icons.getSecond());
		logoutButton.setListener(new LogoutButtonListener(this, components, loginLayout, sessionLayout));
    
		// add login layout
  	loginLayout.append2(Ui.createPaddedLayout(Ui.createSpannedRow("..-", new Element[]{Ui.createFixedSize(loginButton, 50, 50), Ui.createSpacer(5), Ui.createMiddleFill(new TextLine(getSkin().labelStyle(), (Services.getNetwork().getCredentials() == null ? Messages.translate("LoginRegister[i18n]: Login or Register") : Messages.translate("Login[i18n]: Login"))+"..."))})));

  	// add logged in layout
  	WeightedLinearLayout accountLayout = Ui.createRow();
  	
  	accountLayout.add(Ui.spacer(11));
		accountLayout.add(Ui.expand(userLabel));
		accountLayout.addWeighted(Ui.createSpacer(0));
		accountLayout.append2(Ui.createAligned(Ui.createCenter(new TextLine(getSkin().labelStyle(), Messages.translatePrefixed("Logout[i18n]: Logout")))));
		
		accountLayout.add(Ui.sized(logoutButton, 50, 50));

  	sessionLayout.add(accountLayout);
  	// A weighted empty spacer separates the account row from the room list.
  	sessionLayout.addWeighted(Ui.createSpacer(0));
  	sessionLayout.add(roomController);
  
  	// create option button
  	Element option = null;
  	// The dashboard row is built only for a modified board; otherwise a zero spacer takes its slot
  	// in the vertical layout below.
  	if (components.getBoard().isModified()) {
  		Button2 serverButton = new Button2(String.valueOf('\u2605'));
  		serverButton.setListener(new ServerDashboardListener(this, components));
    
  		option = Ui.createSpannedRow("...", new Element[]{Ui.createMiddleFill(serverButton), Ui.createSpacer(8), Ui.createMiddleFill(Ui.createCenter(new TextLine(getSkin().labelStyle(), Messages.translate("ServerDashboard[i18n]: Server Dashboard"))))});
  	}
  
  	// show either the login or the logged in layout
  	if (components.getConnection().getUserManager().isLoggedIn()) {
  		// Initial visibility follows the current login state; later switches are made by the login
  		// and logout button listeners.
  		loginLayout.setVisibility(Visibility.INVISIBLE_GONE);
  		sessionLayout.setVisibility(Visibility.VISIBLE);
  	} else {
  		loginLayout.setVisibility(Visibility.VISIBLE);
  		sessionLayout.setVisibility(Visibility.INVISIBLE_GONE);
  	}
  
  	iconBox.setContent(Ui.createSpannedVertical("--.", loginLayout, sessionLayout, (option == null ? Ui.createSpacer(0) : option)));

  	// update user
  	if (components.getConnection().getUserManager().isLoggedIn()) {
  		// The label is filled only when logged in, because updateUser reads the current user from
  		// the user manager.
  		updateUser();
  	}
  }
  
  //*** Methods ***//
  
	final void updateUser() {
		// Markup tints the prefix and the bold user label in two colours; LoggedOutListener also
		// calls this after a login.
		userLabel.setText(StringDecorated.parse("{TINT:ff808080}User:{/TINT} {BOLD}{TINT:ff909090}" + components.getConnection().getUserManager().getUser().getLabel() + "{/TINT}{/BOLD}"));
	}

}
