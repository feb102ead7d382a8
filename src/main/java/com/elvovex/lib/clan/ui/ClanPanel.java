/*
 * Builds the clan panel as a root layout holding a middle column and a right column. The middle
 * column stacks a status label, a panel for retracting a pending join request, and a panel that
 * searches for a clan to join or creates one. The right column holds a fixed hint. showClan sets
 * the user that every action reads, showJoinRequests switches the user type and starts loading
 * pending requests, and showAccount stores the finish listener. The action and callback classes
 * reach back into user, userType, memberView and listener, so showClan must be called before any
 * action runs.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.doc.Document;
import com.elvovex.lib.i18n.context.ListFormat;
import com.elvovex.lib.i18n.context.ListType;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.ChoiceButton;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.TextEditor;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLabel;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.gui.scroll.TextBox;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.daemon.Components;

/**
 * Clan creation and selection panel.
 */
public class ClanPanel extends ClanPresenter {

	// client user
	Components user;

	// user type to work on
	UserType userType;
	
	// finish listener
	FinishListener listener;
	
	// root layout
	private WeightedLinearLayout root = Ui.createRootLayout(3);
	
	// status label
	TextLabel status;
	
	// retract clan request
	WeightedLinearLayout retractPanel;
	/**
	 * Lists the pending requests; RetractAction retracts the request to the user of the entry
	 * selected here.
	 */
	SelectionModelView memberView;
	
	// join clan
	WeightedLinearLayout joinPanel;
	/**
	 * Its select listener is JoinAction. showClan gives it the user and the member on whose behalf
	 * it searches.
	 */
	private SearchUser joinList;
	private TextBox joinButton;
	
	// create clan
	private TextBox createButton;
	
	public ClanPanel() {
	    // The no-argument form resolves its views through Registry.DEFAULT.
	    this(Registry.DEFAULT);
	}
	
	public ClanPanel(Resolver registry) {
	    super(registry);
		
	    // we have 2 panels on the left/right with a spacer in the middle
	    WeightedLinearLayout middleColumn = Ui.createColumn(4);
	    WeightedLinearLayout rightColumn = Ui.createColumn(4);
	    root.addExpanding(Ui.row("-.-", new Element[] {middleColumn, Ui.horizontalGap(3), rightColumn}));
	    
		// panel with status label
		status = new TextLabel(getSkin().getCrypto());
		// The status label stays visible while requests load; showJoinRequests shows it again and
		// hides both panels below it.
		middleColumn.addExpanding(status);
		
		// retract pending request panel
		retractPanel = Ui.createColumn(8);
		middleColumn.addExpanding(retractPanel);
		// The view is whatever ProfileViewBase the resolver returns for that factory key, so the
		// registry passed to the constructor decides which implementation is used.
		memberView = new SelectionModelView((ProfileViewBase) resolve(ProfileViewBase.FACTORY));
		Element retractList = memberView;
		retractPanel.addExpanding(new IconBox(getSkin().getPanelStyle(), retractList));
		Button2 retractButton = new Button2(getSkin().buttonStyle(), Messages.translate("Retract[i18n]: Retract"));
		retractButton.setState(ButtonState.ENABLED_HIGHLIGHTED);
		// When clicked, RetractAction reads the current selection of memberView and the user set
		// by showClan.
		retractButton.setListener(new RetractAction(this));

		Element hintLabel = Ui.wrap(new TextLine(Messages.translate("PendingRequestWithAboveClanETC[i18n]: You have pending request with the clan listed above. Please wait for approval from the clan administrators.")));
		Element retractReq = Ui.wrap(Ui.align(new TextLine(getSkin().getTextStyle(), Messages.translate("CancelRequestToJoin[i18n]: Cancel Request to Join") + ":")));
		Element retractBtn = Ui.fixedWidth(retractButton, 120);
		retractBtn = Ui.createSpannedRow(".-.", new Element[] {retractReq, Ui.createSpacer(0), retractBtn});
		Element retractTxt = Ui.pairColumn("..", hintLabel, retractBtn);
		retractTxt = Ui.padAll(retractTxt, 8);
		retractPanel.append(new IconBox(getSkin().getPanelStyle(), retractTxt));
		
		// panel where you join an existing clan
		joinPanel = Ui.createColumn(8);
		middleColumn.addExpanding(joinPanel);
		
		// join clan button
		joinList = new SearchUser((SearchUserBase) resolve(SearchUserBase.FACTORY));
		joinList.setEnabledState(ButtonState.ENABLED_HIGHLIGHTED);
		joinList.setHint(Messages.translate("Join[i18n]: Join"));
		// JoinAction sends the join request for the clan picked in the search list.
		joinList.setSelectListener(new JoinAction(this));
		joinButton = new TextBox(getSkin().getThemeData(), Messages.translate("JoinAClan[i18n]: Join a Clan"), joinList);
		joinPanel.append(Ui.verticalGap(10));
		joinPanel.append(joinButton);

		// panel where you create a new clan
        WeightedLinearLayout createPanel = Ui.createColumn(4);
		final TextEditor clanNameField = new TextEditor2(getSkin().getEditorStyle(), "", 64);
		
		// create clan button
		final Button2 createClanButton = new Button2(getSkin().buttonStyle(), Messages.translate("Create[i18n]: Create"));
		clanNameField.setHint(Messages.translate("Enterclanname[i18n]: Enter clan name") + "...");
		// Enter goes through the create button's listener, which the next line sets, so both
		// listeners share one creation path.
		clanNameField.setListener(new ClanNameEnterAction(this, createClanButton));
		// CreateClanAction reads the field's text on each click and shows a message instead of
		// creating anything when the text is empty.
		createClanButton.setListener(new CreateClanAction(this, clanNameField));

		Element clanField = Ui.pairRow("-.", clanNameField, Ui.fixedWidth(createClanButton, 120));
		createPanel.append(clanField);
		
        // The hint shows a minimum of 4 characters and the allowed characters a-z, A-Z, 0-9. It
        // only displays these rules; the panel does not check them.
        Document clanNameHint = Document.create(4).addText(Messages.translate("ClanName[i18n]: Clan Name") + ":")
			.addList(new String[] {
				  Messages.translateFormat("MinimumXCharacters[i18n]: Minimum {0} Characters", 4)
				, Messages.translateFormat("CharactersX[i18n]: Characters: {0}", "a-z, A-Z, 0-9") },
				  ListType.BULLET)
			.addText(Messages.translate("NoteInappropriateClanNameETC[i18n]: Please note that inappropriate clan names will result in termination of your clan."));

        Element clanNameInfo = Ui.wrap(new ChoiceButton(getSkin().getDocumentStyle(), clanNameHint));
        clanNameInfo = Ui.padAll(clanNameInfo, 6);
        createPanel.append(clanNameInfo);
		
		// filler between join and create
		createButton = new TextBox(getSkin().getThemeData(), Messages.translate("CreateAClan[i18n]: Create a Clan"), createPanel);
        // The expanding spacer takes the free height, which pushes the create box to the bottom of
        // the join panel.
        joinPanel.addExpanding(Ui.createSpacer(0));
		joinPanel.append(createButton);

		rightColumn.addExpanding(new IconBox(getSkin().getPanelStyle(),
		    Ui.pad(Ui.wrap(new ChoiceButton(getSkin().getDocumentStyle(),
			    Document.create(4).addIcon(Messages.translate("NoClanMembership[i18n]: No Clan Membership"))
			    .addText(Messages.translate("NoClanMembershipETC[i18n]: You are currently not a member of a clan."))
			    .addList(new String[] {
					Messages.translate("JoinAClan[i18n]: Join a Clan"),
					Messages.translate("CreateAClan[i18n]: Create a Clan") }, ListType.ALPHA_UPPERCASE, ListFormat.PAREN_SINGLE)
			    .addText(Messages.translate("JoinOrCreateClanIfPlayInTeamETC[i18n]: Please note you are required to either join or create a clan if you play in teams against other players, i.e. ganging up on others. You are not required to be part of a clan if you are playing on your own (lone wolf)."))
		    ))
		    , 6, 0, 6, 0)
	    ));
        
	}

	@Override
	public void showAccount(FinishListener l) {
		// Only stored here. CreateClanCallback calls it after a clan is created, and ClanSelector
		// passes a ClanSelectorListener.
		this.listener = l;
	}
	
	@Override
	public Element getKey() {
		return root;
	}
	
	@Override
	public void showClan(Components u) {
		// The action classes read this field when they run.
		user = u;
		joinList.setUser(u);
		
		// the search operates on behalf of the user's own member
		if (u != null) {
			joinList.setSearchTarget(u.getConnection().getClanService().getMember());
		} else {
			// With no user the target is cleared; the cast selects the Member overload of
			// setSearchTarget for the null.
			joinList.setSearchTarget((Member) null);
		}
	}
	
	@Override
	public void showJoinRequests(UserType userType) {
		// Only a change of type reloads. JoinCallback and RetractCallback force a reload by
		// setting userType to null first.
		if (userType != this.userType) {
			this.userType = userType;
			joinList.setSearchType(userType);
			
			// show loading...
			status.setVisibility(Visibility.VISIBLE);
			// hide joining panels
			retractPanel.setVisibility(Visibility.INVISIBLE_GONE);
			// Neither panel is made visible again by this method.
			joinPanel.setVisibility(Visibility.INVISIBLE_GONE);
			
			// load pending clan requests
			if (user != null) {
				// Asks for type CLAN whatever userType was given, with 0 and 100 as the first two
				// arguments. With no user, nothing loads and the status label stays shown.
				user.getConnection().getClanService().listRequests(
					new LoadJoinRequests(this)
					, 0L, 100L
					, user.getConnection().getClanService().getMember(), UserType.CLAN);
			}
		}
	}
	
}
