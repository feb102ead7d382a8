/*
 * Builds the profile window for a user, clan or team and fills it asynchronously. load stores the
 * session and viewer, and show stores the profiled member and sets the title. onError then calls
 * refresh and adds the window to the given surface. refresh clears the columns, shows a loading
 * label and starts the chain UserProfileLoadCallback, UserInfoCallback, BlockStateCallback, which
 * ends in buildActions. buildActions replaces the label with the info panel and fills the columns
 * with buttons and lists chosen by viewer and member type. The package's action classes read
 * session, viewer, user, headerView, listener and context directly.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.font.shape.Glyph;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.display.transform.ImageView;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.text.editor.field.TextLabel;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.admin.access.AdminAccess;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailBox;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.relation.RelationType;
import com.elvovex.lib.award2.AwardTributesController;
import com.elvovex.lib.award2.AwardTributesViewBase;
import com.elvovex.lib.elo.ranking.RatingsPresenter;
import com.elvovex.lib.elo.ranking.RatingsViewBase;

/**
 * Dialog showing the profile of a user, clan or team.
 */
public class UserProfilePanel extends TeamLoader {
    
    // the account environment
    Components session;
    
    // the viewer and the member
    Member viewer;
    /**
     * viewer may be null, meaning no one is logged in; buildActions then adds no mail, relation,
     * games, join or report buttons.
     */
    Member user;
    
    // listener for close or message
    ReadyListener listener;
    /**
     * listener is set only through setReadyListener and read by MailAction. context comes from the
     * constructor and receives game URLs from GamesCallback.
     */
    MessageListener context;
    
    // UI
    private WeightedLinearLayout actionBar;
    /**
     * While a load runs, this label is shown alone in actionBar; buildActions replaces it with
     * infoPanel.
     */
    private TextLabel loadingButton;
    private WeightedLinearLayout infoPanel;
    private WeightedLinearLayout leftBar;
    private WeightedLinearLayout rightBar;
    private SelectionModelView profileRenderer;
    /**
     * The window itself. It is opened when onError adds it to a surface, and closed by the action
     * and listener classes before they navigate away.
     */
    SingleSelect headerView;
    
    /**
     * Uses the default registry to resolve views; the caller must still call load and
     * show before the panel is attached.
     */
    public UserProfilePanel(MessageListener context) {
        this(Registry.DEFAULT, context);
    }
    
    public UserProfilePanel(Resolver resolver, MessageListener context) {
        super(resolver);
        
        // the context
        this.context = context;
        
        // UI
        actionBar = Ui.column(2);
        loadingButton = new TextLabel(style().getLoadingStyle(), Messages.translate("loading[i18n]: loading") + "...");
        
        infoPanel = Ui.row(2);
        leftBar = Ui.column(4);
        rightBar = Ui.column(4);
        
        profileRenderer = new SelectionModelView((ProfileViewBase)resolve(ProfileViewBase.FACTORY));
        // The left side grows with the space and holds the profile box above leftBar. The right
        // side holds rightBar at exactly 320 by 300.
        infoPanel.addExpanding(Ui.vertical(".-", 
                new IconBox(style().boxStyle(), profileRenderer),
                leftBar));
        infoPanel.append2(Ui.fixedSize(rightBar, 320, 300)); // put into exactly sized panel
        
        // header view
        headerView = new SingleSelect(style().windowStyle());
        // Everything buildActions shows lives in actionBar, which is wrapped in a ScrollBar inside
        // a fixed 765 by 412 area that becomes the window's selected item.
        headerView.setSelectedItem(Ui.createFixedSize(new ScrollBar(style().scrollStyle(), actionBar), 765, 412));
    }
    
    /**
     * load and show must have run first, since refresh reads session and user. refresh runs before
     * the window is added, so the loading label is already in place when it appears.
     */
    @Override
    public void onError(Surface source) {
        refresh();
        source.addFrame(headerView);
    }
    
    @Override
    public void setReadyListener(ReadyListener listener) {
        this.listener = listener;
    }
    
    /**
     * The three columns are emptied here because buildActions only appends to leftBar and
     * rightBar; without this, a second refresh would stack a second set of buttons and lists.
     */
    final void refresh() {
        session.getConnection().getMemberService().resetCache(user);

        // update view
        actionBar.removeAll();
        leftBar.removeAll();
        rightBar.removeAll();
        
        actionBar.addExpanding(loadingButton);
        
        // load profile
        session.getConnection().getMemberService().fetch(new UserProfileLoadCallback(this), user);
    }
    
    /**
     * Called at the end of the load chain with the fetched pair (address first, permissions
     * second), the mail box, and the viewer's relation, which is null when no viewer is logged in.
     */
    final void buildActions(Pair entry, MailBox box, RelationType relation) {
        // show selected entry
        profileRenderer.setSelection((MailAddress)entry.getFirst(), box, (Permissions)entry.getSecond());

        // build action panel
        actionBar.removeAll();
        actionBar.addExpanding(infoPanel);
        
        // mail button, blocking, etc. bar on the left
        WeightedLinearLayout menu = Ui.column(6);
        WeightedLinearLayout tools = Ui.column(6);
        leftBar.addExpanding(Ui.horizontal(".-",
                Ui.withWidth(menu, 100),
                tools));
        
        // the mail-me button
        com.elvovex.lib.text.editor.field.Button2 mailButton = new com.elvovex.lib.text.editor.field.Button2(style().buttonStyle(),
                Messages.translate("Mail[i18n]: Mail") + "...");
        mailButton.setState(ButtonState.ENABLED_HIGHLIGHTED);
        // Mail and the add/block pair share one condition: a viewer is set, it is not the profiled
        // member, and the member is a PEER, a CLAN or equals AdminAccess.crewEnd. One's own
        // profile therefore shows neither.
        mailButton.setListener(new MailAction(this));
        
        // add button if not ourselves
        if (viewer != null && (!viewer.equals(user)) &&
                ((user.getType() == UserType.PEER) || // only for users, etc.!
                (user.getType() == UserType.CLAN) ||
                (AdminAccess.crewEnd.equals(user)))) {
            menu.append2(mailButton);
        }
        
        // the add/block buttons (green & red)
        if (viewer != null && (!viewer.equals(user)) &&
                ((user.getType() == UserType.PEER) || // only for users, etc.!
                (user.getType() == UserType.CLAN) ||
                (AdminAccess.crewEnd.equals(user)))) {
            com.elvovex.lib.text.editor.field.Button2 addButton = new com.elvovex.lib.text.editor.field.Button2(style().buttonStyle());
            com.elvovex.lib.text.editor.field.Button2 removeButton = new com.elvovex.lib.text.editor.field.Button2(style().buttonStyle());
            ImageView plus = new ImageView(Glyph.forChar('+', 0f, 0f, 12f, 12f).getMesh(), 0xffd0d0d0);
            addButton.setAllImages(plus);
            addButton.setImage(FontFactory.createLabel(plus, 0xff000000));
            // Each listener gets both buttons because each success handler switches the pair:
            // AddFriendTask disables add and enables block, and BlockTask does the reverse.
            addButton.setListener(new AddFriendAction(this, addButton, removeButton));
            ImageView minus = new ImageView(Glyph.forChar('-', 0f, 0f, 12f, 12f).getMesh(), 0xffd0d0d0);
            removeButton.setAllImages(minus);
            removeButton.setImage(FontFactory.createLabel(minus, 0xff000000));
            removeButton.setListener(new BlockAction(this, addButton, removeButton));
            
            // Initial states come from the loaded relation. BLOCK disables the block button, any
            // other non-null relation disables add, and null leaves both as created. For example,
            // an existing relation other than BLOCK shows add greyed out and block clickable.
            if (relation != null) {
                if (relation == RelationType.BLOCK) {
                    removeButton.setState(ButtonState.DISABLED); // disabled blocked button
                } else {
                    addButton.setState(ButtonState.DISABLED); // disable add button
                }
            }
            
            // hide if not currently logged in!
            if (viewer != null) {
                removeButton.setVisibility(Visibility.VISIBLE);
                addButton.setVisibility(Visibility.VISIBLE);
            } else {
                removeButton.setVisibility(Visibility.INVISIBLE_GONE);
                addButton.setVisibility(Visibility.INVISIBLE_GONE);
            }
            
            menu.append2(Ui.horizontal("--",
                    addButton,
                    removeButton));
        }
        
        // games in progress button
        if (viewer != null && user != null && user.getType().isPlayer()) {
            // Games goes to any member whose type reports isPlayer. Otherwise a CLAN member gets a
            // Join button instead, so no profile shows both.
            com.elvovex.lib.text.editor.field.Button2 gamesButton = new com.elvovex.lib.text.editor.field.Button2(style().buttonStyle(),
                    Messages.translate("Games[i18n]: Games"));
            gamesButton.setListener(new GamesAction(this));
            menu.append2(gamesButton);
            
        } else if (viewer != null && user != null && user.getType() == UserType.CLAN) {
            com.elvovex.lib.text.editor.field.Button2 joinButton = new com.elvovex.lib.text.editor.field.Button2(style().buttonStyle(),
                    Messages.translate("Join[i18n]: Join"));
            // Join starts disabled. Only TeamJoinListener is given the button, and it is created
            // only when the member service's getClan() returns null, so a viewer already in a clan
            // is left with a disabled Join here.
            joinButton.setState(ButtonState.DISABLED); // disabled by default
            joinButton.setListener(new JoinAction2(this, joinButton));
            menu.append2(joinButton);

            // get if member
            if (session.getConnection().getMemberService().getClan() == null) {
                session.getConnection().getMemberService().loadHistory(new TeamJoinListener(this, joinButton),
                        0L, 100L, session.getConnection().getMemberService().getLogin(), UserType.CLAN);
            }
        }
        
        // spacer
        menu.addExpanding(Ui.createSpacer(0));
        
        // admin?
        if (AdminAccess.hasAccess(session.getConnection().getMemberService())) {
            com.elvovex.lib.text.editor.field.Button2 adminButton = new com.elvovex.lib.text.editor.field.Button2(style().buttonStyle(),
                    Messages.translate("Admin[i18n]: Admin") + "...");
            // Added only when AdminAccess.hasAccess accepts the member service. The admin button
            // hands the loaded pair and mail box to LoadTeamTask.
            adminButton.setListener(new LoadTeamTask(this, entry, box));
            menu.append2(adminButton);
        }

        // report button
        com.elvovex.lib.text.editor.field.Button2 reportButton = new com.elvovex.lib.text.editor.field.Button2(style().buttonStyle(),
                Messages.translate("ReportXCL[i18n]: Report!"));
        reportButton.setListener(new RefreshTeamTask(this, entry));
        // The report listener is attached before this check, but the button is added only for PEER
        // or CLAN members other than a set viewer. Unlike mail, the AdminAccess.crewEnd case is
        // left out.
        if (viewer != null && (!viewer.equals(user)) &&
                (user.getType() == UserType.PEER ||
                user.getType() == UserType.CLAN)) {
            // show for clans and users but not for teams!
            menu.append2(reportButton);
        }
        
        // now depending on what we show decide what to put where
        WeightedLinearLayout target;
        // Layout depends on type. For a team, the request list goes to rightBar, and ratings and
        // awards go to the left tools column. For anyone else, tools is reassigned to rightBar, so
        // the mandate list fills the left column and ratings and awards land in rightBar.
        if (user.getType().isTeam()) {
            target = rightBar;
        } else {
            final WeightedLinearLayout old = rightBar;
            target = tools;
            tools = old;
        }
        
        // requests and/or groups list
        if (user.getType().isTeam()) {
            // requests
            RequestListView requests = new RequestListView((UserListBase)resolve(UserListBase.factory));
            // Clicking a requester closes this window and opens that member's profile.
            requests.setListener(new ShowProfileListener(this)); // show profile on click
            requests.setConnection(this.session);
            requests.setGroup(user);
            // Starts disabled; RequestListView decides when it is enabled.
            requests.setEnabled(false);
            
            // add in box
            target.addExpanding(new IconBox(style().boxStyle(), requests));
            
        } else {
            // mandates / relations
            target.addExpanding(new IconBox(style().boxStyle(),
                MandateListView.loadUserMandates(new RelationUpdateListener(this), session, user)));
        }
            
        // ratings for all
        if (session.getConnection().getRatingService() != null) {
            // Goes into whichever column tools names after the swap; the box is skipped when
            // getRatingService() returns null.
            tools.append2(new IconBox(style().boxStyle(),
                new RatingsPresenter((RatingsViewBase)resolve(RatingsViewBase.factory), session, user)));
        }
        
        // awards & ranking for players
        if (session.getConnection().getAwardService() != null && user.getType().isPlayer()) {
            // Needs both an award service and a type for which isPlayer is true, so other members
            // get no awards box.
            tools.append2(new IconBox(style().boxStyle(),
                 new AwardTributesController((AwardTributesViewBase)resolve(AwardTributesViewBase.FACTORY), session, user)));
        }
        
        // spacer
        tools.addExpanding(Ui.createSpacer(0));
    }
    
    /**
     * Only stores the environment and viewer, which may be null. Nothing is fetched until onError
     * triggers refresh, so this must run before that.
     */
    @Override
    public void load(Components session, Member viewer) {
        // the new session
        this.session = session;
        this.viewer = viewer;
    }
    
    /**
     * A null member leaves the title unchanged. CLAN and CREW each get their own title, and every
     * other type gets the user title.
     */
    @Override
    public void show(Member user) {
        // the new member
        this.user = user;
        
        // update view
        if (user != null) {
            if (user.getType() == UserType.CLAN) {
                headerView.setLabel(Messages.translate("ClanProfile[i18n]: Clan Profile"));
            } else if (user.getType() == UserType.CREW) {
                headerView.setLabel(Messages.translate("TeamProfile[i18n]: Team Profile"));
            } else {
                headerView.setLabel(Messages.translate("UserProfile[i18n]: User Profile"));
            }
        }
    }

}
