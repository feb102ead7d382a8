/*
 * Abstract game screen that builds the play layout, lets subclasses place their panels into it,
 * and turns the game session's state into screen changes. The constructor stores the session and
 * then calls initialize(). createSounds builds the root stack and the column that every add method
 * writes into, so those methods must run after it. On each onUpdate the screen shows
 * download-style progress on a shared status label, then calls updateState, which posts join, quit
 * and kick messages to chat, shows errors, and runs the exit step for the old state and the enter
 * step for the new one. The session is released on pause on non-desktop platforms and on destroy
 * on desktop.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.avatar.GameMode;
import com.elvovex.lib.alert.skin.PanelStyle;
import com.elvovex.lib.alert.skin.SimpleTitleBar;
import com.elvovex.lib.animation.ease.ScaleAnimation;
import com.elvovex.lib.animation.ease.ScaleFactory;
import com.elvovex.lib.animation.ease.SlideAnimation;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.config.PlatformCategory;
import com.elvovex.lib.boot.friends.Session;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.display.transform.ShadowedWrapper;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.game.director.DirectorState;
import com.elvovex.lib.game.director.ErrorReport;
import com.elvovex.lib.game.director.GameContextHolder;
import com.elvovex.lib.game.director.GameController;
import com.elvovex.lib.game.director.GameSession2;
import com.elvovex.lib.game.result.Summary;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.SizeLimit;
import com.elvovex.lib.serialization.elements.Alter;
import com.elvovex.lib.serialization.elements.JoinOrder;
import com.elvovex.lib.serialization.elements.KickOrder;
import com.elvovex.lib.serialization.elements.QuitOrder;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.time.Clock;
import com.elvovex.lib.tournament.ui.BroadcastThrottle;
import com.elvovex.lib.tournament.ui.GameDetailsView;
import com.elvovex.lib.tutor.core.StepId;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.media.Acoustic;
import com.elvovex.lib.ui.media.align.Compass;
import com.elvovex.lib.ui.media.align.Flip;
import com.elvovex.lib.ui.select.DropDown;
import com.elvovex.lib.view.layout.StackLayout;
import com.elvovex.lib.view.layout.SwitchPanel;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public abstract class GamePlayScreen extends MusicScreen {

  /**
   * Root stack received in createSounds. Inserting at getChildCount()-2 places an element before
   * the last two children; in the game hud branch these are the details view and the frame panel.
   */
  private StackLayout content;
  private WeightedLinearLayout layout;
  private SwitchPanel frame;
  private SwitchPanel footer;
  private DropDown undoPanel;
  private DropDown skipPanel;
  
  /**
   * One label shared by SAVER and every DELAY_* state except DELAY_UNDO and DELAY_SKIP. An enter
   * step only sets its text, and exit steps dismiss it only when the next state will not reuse it.
   */
  private TextField statusLabel;
  /**
   * Label text plus a space, captured when progress first turns non-negative; null while there is
   * no progress.
   */
  private String statusPrefix;
  /**
   * Last percent written, so the label text is rebuilt only when the value changes.
   */
  private int lastPercent;
  
  @Override
  protected GameController getScene() {
    return getGame2();
  }
  
  @Override
  protected OverlaySceneState getHost() {
    return getRootView();
  }

  private GameSession2 game;
  /**
   * Null until the first updateState, which makes that first call skip the exit switch and run
   * only the enter step.
   */
  private DirectorState previousStatus;

  protected GamePlayScreen(PlayHud hud, GameSession2 game, StepId stepId) throws TaskException {
    super(hud, stepId);
    // Assigned before initialize() so that getGame2 already returns the session inside subclass
    // initialization.
    this.game = game;
    this.previousStatus = null;
    initialize();
  }
  
  protected PlayHud getRootView() {
    // The cast throws ClassCastException if the host is not a PlayHud.
    return (PlayHud)super.getHost();
  }
  
  protected GameSession2 getGame2() {
    return game;
  }

  /**
   * The hud the panels take their images and sounds from; the panels ask for it under these
   * names.
   */
  public PlayHud getResources() {
    return getRootView();
  }

  /** Same as getResources. */
  public PlayHud getAssets() {
    return getRootView();
  }

  /** Same as getResources. */
  public PlayHud getImages() {
    return getRootView();
  }

  /** Same as getResources. */
  public PlayHud getDisplay() {
    return getRootView();
  }
  
  @SuppressWarnings("unchecked")
  @Override protected final Acoustic[] createSounds(StackLayout content) {
    // Kept for the add methods, which fail with a null field if they are called before this
    // method.
    this.content = content; 
    ViewSpecParser parser = (ViewSpecParser)AppContextHolder.getContext();
    
    this.frame = new SwitchPanel();
    frame.update(new ScaleAnimation(0.1, true, 0.8f));
    
    this.footer = new SwitchPanel(new SlideAnimation(0.5, Compass.SOUTH));

    this.undoPanel = new DropDown(new SimpleTitleBar(new PanelStyle(new ScaleFactory(0.1, false, 0.8f), getRootView().getUndo(), Insets.empty(), Dimension.zero(), SizeLimit.unlimited(), parser.getTheme())));
    undoPanel.setMargin(Ui.createSpacer(78, 78));

    // Uses the same undo image as undoPanel, mirrored horizontally by Flip.FLIP_X.
    this.skipPanel = new DropDown(new SimpleTitleBar(new PanelStyle(new ScaleFactory(0.1, false, 0.8f), new ShadowedWrapper(getRootView().getUndo(), Flip.FLIP_X), Insets.empty(), Dimension.zero(), SizeLimit.unlimited(), parser.getTheme())));
    skipPanel.setMargin(Ui.createSpacer(78, 78));
    
    this.statusLabel = Ui.createText();

    // build layout...
    this.layout = Ui.createColumn(16);
    // Small screens wrap the column in a padding of -7.
    if (isSmallScreen()) {
      content.append(Ui.createContainer(Ui.createPadding(layout, -7)));
    } else {
      content.append(Ui.createContainer(layout));
    }
    // Column child 0.
    layout.addExpanding(Ui.createSpacer(0));           

    // game
    layout.addExpanding(Ui.createSpacer(0));
    // Column child 2: the stack that receives the south icon and south box.
    layout.append(Ui.createStack(0));

    // spacing
    layout.addExpanding(Ui.createSpacer(0));
    
    // buttons on the bottom + margin
    layout.append(Ui.createPadding(Ui.createPadded(footer), (isSmallScreen() ? -22 : 0)));
    layout.addExpanding(Ui.createSpacer(0));                
    
    // game hud
    if (getGame2() instanceof GameContextHolder) {
      GameContextHolder context = (GameContextHolder)getGame2();
      content.append(Ui.createTopCenter(new GameDetailsView(context.getGameSession(), context.getPerspective())));
      
      // set status text
      Session session = Services.getNetwork().getSession();
      // Status is set only on a live connection; onDestroy clears it under the same check.
      if (session != null && session.isConnected()) {
        session.setStatus(Messages.translateFormat("PlayingX[i18n]: Playing: {0}", context.getGameSetup().toString()), context.getGameSession().getDetails());
      }
    } else {
      content.append2(Ui.createSpacer(0));
    }    
    
    // (sliding) dialog frame
    content.append(Ui.createPanel(frame));

    // return game2 sounds
    return getGame2Sounds();
  }
  
  protected abstract Acoustic[] getGame2Sounds();
  
  protected final boolean isSmallScreen() {
    // A display counts as small when either side is at or below its limit, e.g. 1024x600 is small
    // because 600 <= 660.
    return (Services.getSettings().getDisplaySize().getWidth() <= 980) || (Services.getSettings().getDisplaySize().getHeight() <= 660);  
  }
  
  protected final void addNorthOverlay(GamePanel panel) {
    // Offset is -6 on small screens and 5 otherwise; the same rule is used by the two north
    // methods that follow.
    content.insert(content.getChildCount()-2, Ui.createLayer(Ui.createOffset(panel.attach(this, new SwitchPanel(new SlideAnimation(0.5, Compass.NORTH))), (isSmallScreen() ? -6 : 5))));
  }
  
  protected final void addNorthPanel(JoinGamePanel panel) {
    content.insert(content.getChildCount()-2, Ui.createTopRight(Ui.createOffset(panel.attach(this, new SwitchPanel(new SlideAnimation(0.5, Compass.NORTH))), (isSmallScreen() ? -6 : 5))));
  }

  protected final void addNorthWidget(GameHudPanel panel) {
    content.insert(content.getChildCount()-2, Ui.createTopRight(Ui.createOffset(panel.attach(this, new SwitchPanel(new SlideAnimation(0.5, Compass.NORTH))), (isSmallScreen() ? -6 : 5))));
  }
  
  protected final void addWestTimer(TurnPanel turnPanel) {
    content.insert(content.getChildCount()-2, Ui.createRow(Ui.createValueBox("-.--", Ui.createSpacer(0), Ui.createPaddedLeft(turnPanel.attach(this, new SwitchPanel(new SlideAnimation(0.5, Compass.WEST))), (isSmallScreen() ? -9 : 0)), Ui.createSpacer(0), Ui.createSpacer(0)))); 
  }
  
  protected final void addSouthIcon(ButtonBarPanel buttonBar) {
    ((StackLayout)layout.getChildAt(2)).append(Ui.createPadded(Ui.createMaxWidth(buttonBar.attach(this, new SwitchPanel(new SlideAnimation(0.5, Compass.SOUTH))), 75)));
  }
  
  protected final void addSouthBox(DialogPage dialog) {
    ((StackLayout)layout.getChildAt(2)).append(Ui.createPadded(Ui.createFixedSize(dialog.attach(this, new SwitchPanel(new SlideAnimation(0.5, Compass.SOUTH))), 448, 120)));
  }
  
  protected final void attachFooter(ButtonPanel buttonPanel) {
    // Uses the shared footer directly instead of creating a new SwitchPanel.
    buttonPanel.attach(this, footer);
  }
  
  protected final void addFirst(Element element) {
    // Index 0 puts the element ahead of the layout container.
    content.insert(0, element);
  }
  
  protected final void addBeforeEnd(Element element) {
    content.insert(content.getChildCount()-2, element);
  }
  
  public final SwitchPanel getFrame() {
    return frame;
  }

  protected final void showUndo() {    
    Ui.getScreen().show(undoPanel);
  }
  
  protected final void hideUndo() {
    // Hiding is done through refresh() on the drop-down rather than through the screen.
    undoPanel.refresh();
  }

  protected final void showSkip() {
    Ui.getScreen().show(skipPanel);
  }
  
  protected final void hideSkip() {
    skipPanel.refresh();
  }
  
  public final void updateState() {
    // State is read once, so one call handles at most one transition even if the session moves on
    // meanwhile.
    DirectorState state = getGame2().getStatus();
    
    // check error
    ErrorReport error = getGame2().getError();
    // Drains the whole alter queue on every call.
    while (getGame2().hasAlter()) {
      Alter alter = getGame2().nextAlter();
      
      String text = null;
      if (alter instanceof JoinOrder) {
        // nice joined game welcome
        Member member = ((JoinOrder)alter).getMember();
        
        // announce our own game in the main chat if not full (throttled)
        if (member.equals(getGame2().getLocalMember()) && getGame2() instanceof GameContextHolder) {
          GameContextHolder context = (GameContextHolder)getGame2();
          if (context.getLocalMember().equals(context.getGameSession().getHeader().getTopic().getOwner())) {
            if (!context.getGameSession().getHeader().getTopic().isFull() && ((BroadcastThrottle.lastBroadcast + BroadcastThrottle.cooldownMillis) < Clock.now())) {
              SettingsHolder.getCurrent().getCommunity().getChat().postLink(GameMode.MAIN, context.getGameSession().getLink(true)); 
              // Restarts the cooldown only when a post was actually made.
              BroadcastThrottle.lastBroadcast = Clock.now();
            }
          }
        }

        // 0 = name
        // 1 = user id
        // 2 = role
        Summary summary = game.getGameSetup().getRole(member);
        Topic topic;
        if (game instanceof GameContextHolder) {
          topic = ((GameContextHolder)game).getGameSession().getHeader().getTopic();  
        } else {
          topic = null;
        }
        // The join line leaves out the role when none exists, when the topic's role rule is
        // enabled, or when its setup rule is enabled and setup is active.
        if (summary == null || (topic != null && (topic.getRoleRule().isEnabled() || (topic.getSetupRule().isEnabled() && topic.getSetupState().isActive())))) {
          text = Messages.translateFormat("XhasjoinedLinkedAsYETC[i18n]: {LINK:user://{1}}{0}{/LINK} has joined the game.", Messages.translate(getGame2().getPlayer(member).getName()), member.getId());
        } else {
          text = Messages.translateFormat("XhasjoinedLinkedETC[i18n]: {LINK:user://{1}}{0}{/LINK} has joined the game as {2}.", Messages.translate(getGame2().getPlayer(member).getName()), member.getId(), Messages.translate(summary.toString()));  
        }
        
      } else if (alter instanceof QuitOrder) {
        // nice quit description
        // 0 = name
        // 1 = user id
        QuitOrder quit = (QuitOrder)alter;
        text = Messages.translateFormat("XhasleftLinkedETC[i18n]: {LINK:user://{1}}{0}{/LINK} has left the game.", Messages.translate(getGame2().getPlayer(quit.getMember()).getName()), quit.getMember().getId());
        
      } else if (alter instanceof KickOrder) {
        // nice kick description
        // 0 = person kicking
        // 1 = person getting kicked
        // 2 = kicker
        // 3 = kicked
        KickOrder kick = (KickOrder)alter;
        // Arguments are kicker name, kicked name, kicker id, kicked id, matching placeholders 0 to
        // 3.
        text = Messages.translateFormat("XhaskickedYLinkedETC[i18n]: {LINK:user://{2}}{0}{/LINK} has kicked {LINK:user://{3}}{1}{/LINK} from the game.", Messages.translate(getGame2().getPlayer(kick.getKicker()).getName()), Messages.translate(getGame2().getPlayer(kick.getKicked()).getName()), kick.getKicker().getId(), kick.getKicked().getId());
      }

      // Other alter types produce no text and post nothing.
      if (text != null) {
        SettingsHolder.getCurrent().getCommunity().getChat().post(GameMode.GAME, text);
      }
    }
    
    // Errors open a dialog; warnings go to chat as plain text.
    if (error != null) {
      if (error.isError()) {
        Ui.showError(error.getMessage());        
      } else { // is warning
        // warnings are shown in chat
        SettingsHolder.getCurrent().getCommunity().getChat().postWarning(error.getMessage().toString());
      }
    }
    
    // check and load state
    if (previousStatus != state) {
      // exit "old" state...
      if (previousStatus != null) {
        // Exit steps run only when the state has changed.
        switch (previousStatus) {
          
          // The label stays up when the next state is busy and will reuse it.
          case SAVER:  // goes out from here but actual state has logic below!  
            if (!state.isBusy()) {
              statusLabel.dismiss();
            }
            break;
          
          case SETUP:
            exitState();
            break;
            
          // Going from ENTRY to DELAY_UNDO keeps the entry state active; its exitState runs later,
          // when DELAY_UNDO is left.
          case ENTRY: // goes out from here into undo, delay showing it!
            if (state != DirectorState.DELAY_UNDO) {
              exitState();
            }
            break;
            
          case DELAY_UNDO:
            // Hides the undo panel, ends the delay, then calls the exitState that ENTRY deferred.
            hideUndo();
            exitDelay();
            exitState();
            break;
          
          // Skip delays only end the delay; they call no exitState.
          case DELAY_SKIP:
            hideSkip();
            exitDelay();
            break;
          
          case DELAY_JOIN:
            // The label stays when the next state is busy or SAVER; the next enter step then only
            // changes its text.
            if (!state.isBusy() && (state != DirectorState.SAVER)) { // next state does not show the status
              statusLabel.dismiss();
            }
            break;

          case DELAY_QUIT:
            if (!state.isBusy() && (state != DirectorState.SAVER)) { // next state does not show the status
              statusLabel.dismiss();
            }
            break;

          case DELAY_KICK:
            if (!state.isBusy() && (state != DirectorState.SAVER)) { // next state does not show the status
              statusLabel.dismiss();
            }
            break;

          case DELAY_SEND:
            if (!state.isBusy() && (state != DirectorState.SAVER)) { // next state does not show the status
              statusLabel.dismiss();
            }
            break;
            
          case DELAY_INIT:
            if (!state.isBusy() && (state != DirectorState.SAVER)) { // next state does not show the status
              statusLabel.dismiss();
            }
            break;

          case DELAY_EXEC:
            if (!state.isBusy() && (state != DirectorState.SAVER)) { // next state does not show the status
              statusLabel.dismiss();
            }
            break;

          // Unlike the other DELAY_* exits, this one also calls exitState, under the same
          // condition.
          case DELAY_SWAP:
            if (!state.isBusy() && (state != DirectorState.SAVER)) { // next state does not show the status
              statusLabel.dismiss();
              exitState();
            }
            break;
            
          case BREAK:
            exitState();
            break;
            
          case ENDED: // never goes out from here
            // ENDED is terminal; any later state change throws.
            throw new RuntimeException("We cannot go from ENDED to: " + state + ".");
          
          default: 
            throw new RuntimeException("Status not implemented: " + state + ".");
        }
      }
      
      // enter "new" state...
      switch (state) {
        case SAVER: 
          statusLabel.setText(Messages.translate("savingDOT[i18n]: saving..."));
          // Shows the label only when no busy state left it on screen.
          if (previousStatus == null || !previousStatus.isBusy()) { // then it does not always show the screen
            Ui.getScreen().show(statusLabel);
          }
          break;
        
        case SETUP: 
          enterSetup();
          // Music stops after the subclass enters setup; ENTRY does the same below.
          stopAudio(); // stop the music
          break;
          
        case ENTRY: 
          enterEntry();
          stopAudio(); // stop the music
          break;
          
        case DELAY_UNDO: 
          showUndo();
          break;

        case DELAY_SKIP: 
          showSkip();
          break;
          
        case DELAY_JOIN: 
          statusLabel.setText(Messages.translate("joiningDOT[i18n]: joining..."));
          // Mirrors the exit condition, so a label left up by a busy or SAVER state is not shown
          // twice.
          if (previousStatus == null || (!previousStatus.isBusy() && (previousStatus != DirectorState.SAVER))) {
            Ui.getScreen().show(statusLabel);
          }
          break;

        case DELAY_QUIT: 
          statusLabel.setText(Messages.translate("disjoiningDOT[i18n]: disjoining..."));
          if (previousStatus == null || (!previousStatus.isBusy() && (previousStatus != DirectorState.SAVER))) {
            Ui.getScreen().show(statusLabel);
          }
          break;

        case DELAY_KICK: 
          statusLabel.setText(Messages.translate("kickingplayerDOT[i18n]: kicking player..."));
          if (previousStatus == null || (!previousStatus.isBusy() && (previousStatus != DirectorState.SAVER))) {
            Ui.getScreen().show(statusLabel);
          }
          break;
          
        case DELAY_SEND: 
          statusLabel.setText(Messages.translate("sendingDOT[i18n]: sending..."));
          if (previousStatus == null || (!previousStatus.isBusy() && (previousStatus != DirectorState.SAVER))) {
            Ui.getScreen().show(statusLabel);
          }
          break;

        case DELAY_INIT: 
          statusLabel.setText(Messages.translate("initializingDOT[i18n]: initializing..."));
          if (previousStatus == null || (!previousStatus.isBusy() && (previousStatus != DirectorState.SAVER))) {
            Ui.getScreen().show(statusLabel);
          }
          break;

        case DELAY_EXEC: 
          statusLabel.setText(Messages.translate("updatingDOT[i18n]: updating..."));
          if (previousStatus == null || (!previousStatus.isBusy() && (previousStatus != DirectorState.SAVER))) {
            Ui.getScreen().show(statusLabel);
          }
          break;

        case DELAY_SWAP: 
          statusLabel.setText(Messages.translate("swappingDOT[i18n]: swapping..."));
          if (previousStatus == null || (!previousStatus.isBusy() && (previousStatus != DirectorState.SAVER))) {
            Ui.getScreen().show(statusLabel);
          }
          break;
          
        case BREAK: 
          enterBreak();
          break;

        case ENDED: 
          // set last status
          if (getGame2() instanceof GameContextHolder) {
            // For context-backed sessions the store is refreshed before the subclass handles the
            // end of the game.
            SettingsHolder.getCurrent().getCoinCatalog().getStore().update(Listener.NOOP, true);            
          }
          enterEnded();
          break;
        
        default: 
          throw new RuntimeException("Status not implemented: " + state + ".");
      }
      
      // Stored only after the enter step; if an enter step throws, the same transition is tried
      // again on the next call.
      previousStatus = state;
    }
  }
  
  /**
   * Called when leaving SETUP, BREAK, DELAY_UNDO (which also covers a deferred ENTRY), ENTRY
   * toward any state but DELAY_UNDO, and DELAY_SWAP when the label is dismissed.
   */
  protected abstract void exitState();
  
  protected abstract void enterSetup();
  
  protected abstract void enterEntry();
  
  protected abstract void enterBreak();
  
  protected abstract void enterEnded();
  
  /**
   * Called only when leaving DELAY_UNDO or DELAY_SKIP.
   */
  protected abstract void exitDelay();

  /**
   * Runs inside the constructor, before any subclass field initializers.
   */
  protected abstract void initialize() throws TaskException;

  @Override 
  public void onUpdate() {
    super.onUpdate();
    
    int percent = getGame2().getProgress();
    // A negative percent means there is no progress to show.
    if (percent >= 0) {
      if (statusPrefix == null) {
        // Example: label "saving..." with progress 42 becomes "saving... 42%".
        statusPrefix = statusLabel.getText().toString() + " ";
        lastPercent = -1;
      }
      
      if (percent != lastPercent) {
        lastPercent = percent;
        statusLabel.setText(statusPrefix + percent + "%");  
      }
    } else {
      // Cleared so the next run of progress captures the label text again.
      statusPrefix = null;
    }
    
    // Runs after the percent text is set, so an enter step that changes the label text in this
    // call overwrites it until the next frame.
    updateState();
  }
  
  @Override public void onPause() {
    super.onPause();
    
    // cleanup if necessary
    if (Services.getScreen().getPlatform().getCategory() != PlatformCategory.DESKTOP) { // only for mobile
      // Mobile platforms release the session on pause; desktop releases it in onDestroy instead.
      getGame2().release();    
    }
  }
  
  @Override public void onDestroy() {
    super.onDestroy();

    // clean up
    if (getGame2() instanceof GameContextHolder) {
      Session session = Services.getNetwork().getSession();
      if (session != null && session.isConnected()) {
        session.clearStatus();
      }
    }

    if (Services.getScreen().getPlatform().getCategory() == PlatformCategory.DESKTOP) { // only for desktop
      getGame2().release();    
    }
  }

}
