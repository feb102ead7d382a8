/*
 * Builds the screen for one round: a header row describing the game and its actions, then one
 * indented line per pairing, all in a list that becomes the child of a board backdrop returned by
 * getKey. Each showRound call replaces that child. The delete, view and join buttons and the
 * pairing lines carry action objects that later call the listener field without a null check, so
 * setListener must run before any of them is used.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.ui.select.Widget;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.ui.widget2.ActionButtonBase;
import com.elvovex.lib.game.reward.RatingFilter;
import com.elvovex.lib.game.reward.Tournament;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.ui.Ui;

/**
 * The default implementation of the PairingsViewBase.
 */
public class PairingsView extends com.elvovex.lib.tournament.ui.PairingsViewBase {
  
  /** Game listener. */
  com.elvovex.lib.tournament.ui.GameListener listener;
  
  /** The icon set. */
  private com.elvovex.lib.tournament.ui.IconSet icons;
  
  /** The main layout. */
  private com.elvovex.lib.view.layout.PaddedLayout2 layout;
  
  /** Constructor. */
  public PairingsView(com.elvovex.lib.tournament.ui.IconSet iconSet) {
    // Delegates to the other constructor with the default registry.
    this(com.elvovex.lib.delegate.Registry.DEFAULT, iconSet);
  }

  /** Constructor. */
  public PairingsView(com.elvovex.lib.delegate.Resolver registry, com.elvovex.lib.tournament.ui.IconSet iconSet) {
    super(registry);
    icons = iconSet;

    // Created once and reused across rounds; showRound only changes its child. The anchors 4, 0,
    // 0, 3 are passed unchanged to the padded layout.
    layout = new com.elvovex.lib.tournament.ui.BoardBackdrop(this, getBase().getWindow(), 4, 0, 0, 3);
  }

  @Override
  public com.elvovex.lib.gui.component.Element getKey() {
    return layout;
  }
  
  @Override
  public void setListener(com.elvovex.lib.tournament.ui.GameListener listener) {
    this.listener = listener;
  }


  /**
   * pairings and results may be null, and a null statistics means the user has not joined.
   * overview drops the rating row, settings text, status icons, round prefix and big desktop icon;
   * current false removes both action buttons. gameStore is read outside overview and whenever a
   * result matches a pairing, and query only in the desktop branch.
   */
  @Override
  public void showRound(com.elvovex.lib.pack.cache.PackCache display, com.elvovex.lib.b.b.b.login.BundleRepository query, com.elvovex.lib.cash.service.CashService list, com.elvovex.lib.b.b.b.login.GameCoinCatalog session, com.elvovex.lib.account.avatar.AccountController options, com.elvovex.lib.game.store.PlayRoomManager gameStore, com.elvovex.lib.forum.model.Topic game, com.elvovex.lib.forum.model.Statistics statistics, com.elvovex.lib.suid.KeyedList pairings, com.elvovex.lib.suid.KeyedList results, boolean current, boolean overview) {
    // layout size
    int games = (pairings != null) ? ((int)pairings.size() * 2) : 0;
    
    // Sized 4 + 2 × pairings.size(), e.g. 10 for 3 pairings, while this method appends one header
    // row and at most one line per pairing.
    com.elvovex.lib.view.layout.WeightedLinearLayout child = Ui.createList(4 + games);
    // Replacing the child discards everything an earlier call showed.
    layout.setChild(child);
  
    // buttons (delete, view/join)
    com.elvovex.lib.ui.widget2.ActionButton deleteGameButton, joinGameButton;
    
    // check for delete
    if (overview || !current || gameStore.getCurrentUser() == null || !(gameStore.getCurrentUser().equals(game.getUser()) || com.elvovex.lib.admin.access.AdminAccess.hasAccess(gameStore.getPermissions()))) {
      // no right to delete
      deleteGameButton = null;
    } else {
      // right
      deleteGameButton = new com.elvovex.lib.ui.widget2.ActionButton((ActionButtonBase)resolve(ActionButtonBase.FACTORY), com.elvovex.lib.ui.widget2.ButtonColor.KILL);
      // Reached only outside overview, for a current round, with a signed-in user who either
      // equals the game's user or has admin access through the store permissions.
      deleteGameButton.setCallback(new com.elvovex.lib.tournament.ui.DeleteGameAction(this, gameStore, game, session));
    }
    
    // check for view/join
    if (current) {
      // game still running
      if (statistics != null) {
        // joined
        if (game.getTopicForum().getKind().isViewOnly()) {
          // may still view details
          joinGameButton = new com.elvovex.lib.ui.widget2.ActionButton((ActionButtonBase)resolve(ActionButtonBase.FACTORY), com.elvovex.lib.ui.widget2.ButtonColor.VIEW);
          // A joined user gets a view button only for view-only forum kinds; other joined users
          // get none.
          joinGameButton.setCallback(new com.elvovex.lib.tournament.ui.ViewGameAction(this, game, display, query, list, session, options));
        } else {
          // no button
          joinGameButton = null;
        }
      } else {
        // join button
        joinGameButton = new com.elvovex.lib.ui.widget2.ActionButton((ActionButtonBase)resolve(ActionButtonBase.FACTORY), game.getTopicForum().getKind().isViewOnly() ? com.elvovex.lib.ui.widget2.ButtonColor.VIEW : com.elvovex.lib.ui.widget2.ButtonColor.JOIN);
        // The colour depends on the kind, but both colours run JoinGameAction2. When the header
        // ends up with neither button, a gap of 46 fills the join slot instead.
        joinGameButton.setCallback(new com.elvovex.lib.tournament.ui.JoinGameAction2(this, game, display, query, list, session, options));
      }
    } else {
      // no join button for old games
      joinGameButton = null;
    }
    
    
    // children
    
    com.elvovex.lib.gui.component.Element rightGap;
    com.elvovex.lib.gui.component.Element leftArea;
    com.elvovex.lib.gui.component.Element leftIcon;
    // 46 with the big desktop icon and 18 otherwise; it also indents every pairing line.
    int iconSize;
    
    // check if a bigger icon is shown (desktop)
    if (!overview && Services.getScreen().getDevice().getCategory() == com.elvovex.lib.boot.config.PlatformCategory.DESKTOP) {
      // big icon
      com.elvovex.lib.view.layout.DualDrawableFrame icon = Ui.createImage();
      com.elvovex.lib.gui.component.Element filler = Ui.createSpacer(0);
      // The fixed 40 by 40 image goes into an AvatarFrame with anchors 0, 4, 4, 0, which paints
      // its shadow before the image.
      com.elvovex.lib.view.layout.AlignLayout avatar = Ui.createAligned(new AvatarFrame(this, getBase().getWindow(), Ui.createFixedSize(icon, 40, 40), 0, 4, 4, 0));
      rightGap = Ui.gap(2);
  
      // set icon: bundle/pict
      com.elvovex.lib.account.PackKey key = game.getMeta().getCost();
      // A bundle already in the repository supplies its manifest preview at once; otherwise the
      // picture is loaded by the same cost key and MapImageLoader sets it on the frame when the
      // load succeeds.
      if (query.hasBundle(key)) {
        // cached and available in the bundle
        icon.setPrimaryDrawable(query.getBundleFor(key).getManifest().getPreview());
      } else {
        // load the image
        display.loadPict(new com.elvovex.lib.tournament.ui.MapImageLoader(this, icon), game.getMeta().getCost());
      }
      // The avatar takes the header's outer left cell, while the title row starts with an empty
      // spacer.
      leftArea = avatar;
      leftIcon = filler;
      iconSize = 46;
    } else {
      // small icon: generic (same for all platforms) pics/layout
      com.elvovex.lib.view.layout.DualDrawableFrame icon = Ui.image(icons.getIconFor(game.getTopicForum().getKind()));
      com.elvovex.lib.gui.component.Element filler = Ui.createSpacer(0);
      rightGap = Ui.gap(18);
      iconSize = 18;
      // Here the arrangement swaps: the outer left cell is empty and the kind icon leads the title
      // row.
      leftArea = filler;
      leftIcon = icon;
    }
    
    // game subtitle
    String gameSubtitle = overview ? String.valueOf(game.getTimestamp()) : game.getTimestamp() + " / " + game.getTopicForum().getTimeLimit();

    // special game title for tournaments
    String gameTitle = "";
    // Prefix only outside overview, for Tournament kinds with more than one round at this
    // timestamp; the cast relies on the kind check before it. With the default text and display
    // name 2, the title starts "Round 2 - " before the scenario label.
    if (!overview && game.getTopicForum().getKind() == Tournament.TYPE && ((Tournament) game.getTopicForum()).getRoundCount(game.getTimestamp()) > 1) {
      gameTitle = Messages.translateFormat("RoundX[i18n]: Round {0}", game.getDisplayName()) + " - ";
    }
    
    // rating info
    com.elvovex.lib.view.layout.WeightedLinearLayout ratingRow = null;
    
    if (!overview) {
      // make rating
      RatingFilter filter = game.getStatus().getRatingFilter();
      // Both bounds give a range such as 1200-1600, a lone minimum gives ≥ 1200 and a lone maximum
      // ≤ 1600; with neither, ratingRow stays null and the header uses an empty spacer.
      if (filter.getMinRating() != null && filter.getMaxRating() != null) {
        ratingRow = Ui.row("..", Ui.faded(new TextLine(getBase().getLabelSkin(), "  ELO: ")), new TextLine(getBase().getLabelSkin(), filter.getMinRating().intValue() + "-" + filter.getMaxRating().intValue()));
      } else if (filter.getMinRating() != null) {
        ratingRow = Ui.row("..", Ui.faded(new TextLine(getBase().getLabelSkin(), "  ELO: ")), new TextLine(getBase().getLabelSkin(), "\u2265 " + filter.getMinRating().intValue()));
      } else if (filter.getMaxRating() != null) {
        ratingRow = Ui.row("..", Ui.faded(new TextLine(getBase().getLabelSkin(), "  ELO: ")), new TextLine(getBase().getLabelSkin(), "\u2264 " + filter.getMaxRating().intValue()));
      }
    }
    
    // game settings
    String gameSettings0 = null;
    String gameSettings1 = null;
    
    // The settings text joins describe and describeBits: a null first part becomes empty, and a
    // non-empty second part is appended after " -- " only when the first is non-empty, so "A" and
    // "B" give "A -- B" while "" and "B" give "B".
    if (!overview) {
      com.elvovex.lib.game.reward.SettingFlags gameMax = gameStore.getGameConfig().getSettingFlags();
      gameSettings0 = gameMax.describe(game.getMeta(), false);
      gameSettings1 = gameMax.describeBits(game.getMeta(), true);
      if (gameSettings0 == null) gameSettings0 = "";
      if (gameSettings1 != null && gameSettings1.length() > 0) {
        if (gameSettings0.length() > 0) gameSettings0 += " -- ";
        gameSettings0 += gameSettings1;
      }
    }
    
    // get the label skin and make it brighter
    com.elvovex.lib.text.layout.LabelSkin labelSkin = (com.elvovex.lib.text.layout.LabelSkin)getBase().getLabelSkin();
    labelSkin.setColor(com.elvovex.lib.color.ColorMath.scaleRgb(labelSkin.getColor(), 1.25f));
    
    // row: left area, content, delete button and view/join button (or gap)
    child.append2(Ui.row(
      ".-..",
      leftArea,
      Ui.pad(
        Ui.column(
          "...", 
          // left column (game icon, title, rating, flags, subtitle):
          Ui.row(
            "..-.............", 
            leftIcon,
            Ui.gap(2), 
            Ui.wrap(
              new TextLine(labelSkin, StringDecorated.parse("{BOLD}" + game.getTitle() + "{/BOLD}"))
            ), 
            Ui.space(20),
            ratingRow == null ? Ui.createSpacer(0) : ratingRow, 
            Ui.space(12), 
            !overview && (game.getStatus().getRestrictions().isLocked()) ? Ui.createPaddedLayout(Ui.createBoxWith(icons.getEleventhIcon())) : Ui.createSpacer(0), 
            !overview && (game.getStatus().getRestrictions().isInviteOnly()) ? Ui.createPaddedLayout(Ui.createBoxWith(icons.getTenthIcon())) : Ui.createSpacer(0), 
            !overview && (game.getMeta().getTiming().isTimed()) ? Ui.createPaddedLayout(Ui.createBoxWith(icons.getNinthIcon())) : Ui.createSpacer(0),
            !overview && (game.isArchived()) ? Ui.createPaddedLayout(Ui.createBoxWith(icons.getEighthIcon())) : Ui.createSpacer(0),
            Ui.gap(5),
            !overview && ((game.getStatus().getRatingFilter().getLevel() == null) || (game.getStatus().getRatingFilter().getLevel() >= 2)) ? Ui.alignTo(Ui.createPaddedLayout(Ui.createBoxWith(icons.getSeventhIcon())), 1) : Ui.createSpacer(0),  
            !overview && (game.getTopicForum().isPrivate()) ? Ui.createPaddedLayout(Ui.createBoxWith(icons.getSixthIcon())) : Ui.createSpacer(0),
            Ui.iconCell(Ui.image(icons.getFifthIcon())),
            Ui.gap(3),
            new TextLine(getBase().getLabelSkin(), gameSubtitle)
          ),
          // right column (settings, game title):
          Ui.divider(0, 3),
          Ui.row(
            ".-..",       
            rightGap, 
            overview ? Ui.createSpacer(0) : Ui.createIndexed(Ui.createPaddedLayout(new TextLine(getBase().getLabelSkin(), gameSettings0)), 0x80FFFFFF), 
            Ui.space(10),
            new TextLine(getBase().getLabelSkin(), gameTitle + game.getMeta().getScenario().getLabel(overview))
          )
        ), 
        0, 7, 6, 5),
      Ui.createCenter(deleteGameButton != null ? deleteGameButton : Ui.createSpacer(0)),
      Ui.centered(joinGameButton != null ? joinGameButton : Ui.gap(deleteGameButton == null ? 46 : 0))
    ));

    // show pairings
    if (pairings != null) {
      // create pairing/result listener
      PairingSelectHandler listener = new com.elvovex.lib.tournament.ui.PairingSelectHandler(this, game, display, query, list, session, options);
      
      // KeyedList sizes and indices are long here; pairings whose category differs from the game's
      // owner category are skipped, so there may be fewer lines than pairings.
      for (long n = 0; n < pairings.size(); n++) {
        com.elvovex.lib.forum.model.Message pair = (com.elvovex.lib.forum.model.Message)pairings.get(n);
        
        // show only if on same pairing forum
        if (pair.getCategory().equals(game.getOwnerCategory())) {
          // get result
          com.elvovex.lib.forum.model.Post result = null;
          if (results != null) {
            // Linear search that takes the first result whose forum equals the pairing's parent
            // forum and ignores later matches. A match whose user differs from the current user
            // marks the line as another pairing.
            for (long t = 0; t < results.size(); t++) {
              com.elvovex.lib.forum.model.Post possible = (com.elvovex.lib.forum.model.Post)results.get(t);
              if (possible.getForum().equals(pair.getParentForum())) {
                result = possible;
                break;
              }
            }
          }

          // is another pairing?
          boolean otherPairing = (result != null) && (!result.getUser().equals(gameStore.getCurrentUser()));
          
          // get the next pairing holder
          GameActionHolder pairingLine = new GameActionHolder((com.elvovex.lib.tournament.ui.GameListView)resolve(com.elvovex.lib.tournament.ui.GameListView.factory), iconSize, game, pair, result, otherPairing);
          // Every line shares the one handler built before the loop, which receives the selected
          // pairing as its argument.
          pairingLine.setListener(listener);
          child.append2(Ui.indent(pairingLine, iconSize));
        }
      }
    }
  }

}
