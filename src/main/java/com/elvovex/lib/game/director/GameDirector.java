package com.elvovex.lib.game.director;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailResolver;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Action;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.game.result.Marker;
import com.elvovex.lib.game.result.Ranking;
import com.elvovex.lib.game.result.Report;
import com.elvovex.lib.game.result.Result2;
import com.elvovex.lib.game.result.Summary;
import com.elvovex.lib.players.AiDifficulty;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.time.Clock;

/**
 * Single-player turn director driven by update(); the status decides what each call does.
 * Background work is guarded by the busy and saving flags under lock2, and each task's callback
 * clears busy when it finishes.
 */
public abstract class GameDirector extends AbstractGameSession implements ScreenEventHandler {
  

  // progress listener
  final Listener progressListener = new ProgressListener(this);


  
  // MEMBERS
 
  // configuration
  private volatile Report config;
  // human player
  Member human;
  // progress from 0 to 100, or -1 (if N/A)
  int progress;
  // time when the current turn times out
  long nextTime;
  // earliest time for sending
  private long sendTime;
  // undo flag: true to undo all
  private boolean redoing;
  // synchronizer
  final Object lock2 = new Object();
  // save file
  Handle gameFile;
  // flags
  boolean busy;
  /**
   * Save blocks new background steps, and a second save is refused while this is set.
   */
  boolean saving;
  // turn timeout
  final long timeout;
  // current game
  Result2 currentGame;
  // state passed on join
  private volatile Summary pendingState;
  
  
  
  // CONSTRUCTION
  
  protected GameDirector(Report config, Handle gameFile) {
    // capture values
    this.config = config;
    this.gameFile = gameFile;
    
    // system flags
    synchronized (lock2) {
      busy = false;
      saving = false;
    }

    // set timeout
    timeout = getTiming().getTimeout();

    // flow info
    currentGame = null;
    pendingState = null;

    // do any settings required
    setup();

    // enter setup if required
    if (getPlayers().isSetup()) {
      // setup human
      if (selectHuman()) {
        // A setup phase needs a human player; if none is found the constructor fails instead of
        // entering SETUP.
        setStatus(DirectorState.SETUP);
      }
      else {
        throw new RuntimeException("No human defined (forgot to add them?).");
      }
    }
    else {
      // start with loading a player, if possible
      if (loadGame(false, null)) {
        // built
        setStatus(DirectorState.ENTRY);
      }
      else {
        // delay to wait for entry...
        setStatus(DirectorState.DELAY_SEND);
      }
    }
  }
  


  // INFO
  
  /** The turn schedule of the game, as getStyle. */
  protected final com.elvovex.lib.game.reward.TurnSchedule getTiming() {
    return getStyle();
  }

  protected Report getConfig2() {
    return this.config;
  }
  
  @Override
  public Summary getConfig() {
    // Before a game is loaded, a state passed to join is rebuilt with the config's preferences;
    // with neither present, this returns null.
    return currentGame != null? currentGame.getSummary(): (pendingState != null? buildState(getPreferences(), pendingState): null);
  }

  @Override
  public Ranking getPreferences() {
    return currentGame != null? currentGame.getRanking(): getConfig2().getRanking();
  }

  @Override
  public Marker getInfo() {
    return currentGame != null? currentGame.getMarker(): null;
  }
  
  /**
   * Picks the first member with no computer control in the ranking as the human. If none is found,
   * human is cleared only for two or more members, so with fewer the previous value stays.
   */
  private boolean selectHuman() {
    boolean done = false;
    
    pendingState = null;
    
    // find first non-computer player... if any...
    Report report = getConfig2();
    for (int i = 0; i < report.size(); i++) {
      Member player = report.getItem(i);
      com.elvovex.lib.game.result.Summary control = report.getRanking().lookup(player);
      if (control == null) {
        // human (not computer controlled)...
        synchronized (lock2) {
          human = player;
        }
        done = true;
        return done;
      }
    }
    // no human found
    if (report.size() >= 2) {
      synchronized (lock2) {
        human = null;
      }
    }
    
    return done;
  }
  

  
  // LOAD
  
  boolean loadGame(boolean delay, Action loaded) {
    boolean found = false;
    
    // check where game currently is
    Result2 game = findGame();
    if ((game != null) && delay) {
      // unload before reloading
      unloadGame();
    }
    
    // flow structure (if any)
    if (game != null) {
      found = true;
      if (loaded != null) {
        Services.getScreen().schedule(new LoadTask(this, game, loaded));
      }
      else {
        // load now
        synchronized (lock2) {
          human = game.getSummary().getContent();
        }
        currentGame = game;
        nextTime = Clock.millis() + timeout;
      }
    }
    else {
      // no (more) game left
      synchronized (lock2) {
        human = null;
      }
      // No game left: a zero deadline means nothing is pending.
      nextTime = 0l;
    }
    
    return found;
  }
  
  protected abstract Result2 findGame();

  protected abstract void unloadGame();

  protected abstract void loadWith(Action callback, boolean delay);

  
  
  // GET INFO
  
  @Override
  public final Member getHuman() {
    synchronized (lock2) {
      return this.human;
    }
  }
  
  @Override
  public final MailResolver getType() {
    return MailResolver.DEFAULT;
  }
  
  @Override
  public final MailAddress getHumanStatus(Member player) {
    return lookupStatus(player);
  }
  
  @Override
  public final MailAddress lookupStatus(Member user) {
    return (user == null? null: (AiDifficulty.isKnownId(user)? AiDifficulty.findById(user).getPlayerInfo(): getConfig2().convert(user)));
  }

  @Override
  public UserManager getExtra() {
    return null;
  }
  
  
  
  // SETTINGS
  
  protected abstract void setup();
  


  // ACTIONS
  
  @Override
  public final void start() {
    if (getStatus() == DirectorState.SETUP) {
      setStatus(DirectorState.DELAY_INIT);
    }
    else {
      Log2.error("Error starting game. Active status doesn't allow starting of game: " + getStatus());
    }
  }

  @Override
  public final boolean isOnline() {
    // single/offline = false
    return false;
  }

  @Override
  public final void join(Summary state, boolean joinNow, String nickname) {
    if (getStatus() == DirectorState.SETUP) {
      pendingState = state;
      if (joinNow) {
        try {
          applyState(state);
          setStatus(DirectorState.DELAY_JOIN);
        }
        catch (TaskException ex) {
          setPendingAction(new ErrorReport(ex, true));
        }
      }
    }
    else {
      Log2.error("Error joining game. Active status doesn't allow joining: " + getStatus());
    }
  }

  protected abstract void applyState(Summary config) throws TaskException;
  
  @Override
  public final void leave() {
    Log2.error("Error disjoining game: not supported for single player.");
  }

  @Override
  public void undo() {
    if (getStatus() == DirectorState.ENTRY) {
      redoing = false;
      setStatus(DirectorState.DELAY_UNDO);
    }
    else {
      Log2.error("Error during undo. Active status doesn't allow undo: " + getStatus());
    }
  }

  @Override
  public void undoAll() {
    if (getStatus() == DirectorState.ENTRY) {
      redoing = true;
      setStatus(DirectorState.DELAY_UNDO);
    }
    else {
      Log2.error("Error during undo. Active status doesn't allow undo: " + getStatus());
    }
  }

  @Override
  public void skip() {
    if (getStatus() == DirectorState.ENTRY) {
      setStatus(DirectorState.DELAY_SKIP);
    }
    else {
      Log2.error("Error during skip. Active status doesn't allow skip: " + getStatus());
    }
  }
  
  @Override
  public void resume() {
    if (getStatus() == DirectorState.DELAY_SKIP) {
      setStatus(DirectorState.ENTRY);
    }
    else {
      Log2.error("Error during skip/close. Active status doesn't allow skip/close: " + getStatus());
    }
  }

  @Override
  public final void redo() {
    Log2.error("Error redoing actions: not supported for single player.");
  }

  @Override
  public boolean isSpectator() {
    return false;
  }
  
  @Override
  public final void enterSpectator() {
    // not supported in single player
    Log2.error("Error entering spectator mode: not supported for single player.");
  }

  protected abstract void flushInput();

  @Override
  public final void send() {
    if (getStatus() == DirectorState.ENTRY) {
      // flush input to make sure everything is set
      flushInput();

      // go to send
      setStatus(DirectorState.DELAY_SEND);
      // Waits 500 ms before the send starts, so update() in DELAY_SEND does nothing until then.
      sendTime = Clock.millis() + 500l;
    }
    else {
      Log2.error("Error sending input data. Active status doesn't allow submission: " + getStatus());
    }
  }

  @Override
  public final long getTimeLeft() {
    // With a finished game or no time limit, the time is unlimited; otherwise the result can go
    // negative once the deadline has passed.
    return ((timeout == Long.MAX_VALUE) || getSettings().isFinished()? Long.MAX_VALUE: nextTime - Clock.millis());
  }
  
  
  
  // UPDATE
  
  @Override
  public final int update() {
    // progress (-1 if none)
    int result = -1;
    
    // now use the status for doing the right action
    switch (getStatus()) {
    case SAVER:
      // ignore while saving
      break;
      
    // Starts ExecTask once; later calls while it runs just return its progress (0 to 100, or -1).
    case DELAY_EXEC:
      boolean start = false;
      synchronized (lock2) {
        // get lock if possible
        if (busy || saving) {
          // update in progress
          start = false;
        }
        else {
          // start new update
          busy = true;
          start = true;
        }
      }
      // execute (if not started already...)
      if (start) {
        progress = -1;
        Services.getScreen().execute(new ExecTask(this));
      }
      // take result, if possible...
      result = progress;
      break;
      
    case DELAY_INIT:
      start = false;
      synchronized (lock2) {
        // get lock if possible
        if (busy || saving) {
          // update in progress
          start = false;
        }
        else {
          // start new update
          busy = true;
          start = true;
        }
      }
      // execute (if not started already...)
      if (start) {
        Services.getScreen().schedule(new InitTask(this, 500l));
      }
      break;

    case DELAY_SEND:
      // check if we're ready for the send
      if (Clock.millis() > sendTime) {
        // try starting
        start = false;
        synchronized (lock2) {
          // get lock if available
          if (busy || saving) {
            // saving in process 
            start = false;
          }
          else {
            // start new executing
            busy = true;
            start = true;
          }
        }
        // we're ready to start
        if (start) {
          Services.getScreen().execute(new StartTask(this));
        }
      }
      break;
      
    case DELAY_JOIN:
    case DELAY_QUIT:
    case DELAY_KICK:
      // when we get here, we have to enter a new state
      if (getStatus() == DirectorState.DELAY_JOIN) {
        if (selectHuman()) {
          setStatus(DirectorState.SETUP);
        }
        else {
          // No human in the joined state: the game starts directly, as it would after start().
          setStatus(DirectorState.DELAY_INIT);
          prepareGame();
        }
      }
      else {
        Log2.error("Coding error (" + getStatus() + "): we should never get here!");
      }
      break;
    
    case DELAY_UNDO:
      // load for undo
      start = false;
      synchronized (lock2) {
        // check lock
        if (busy || saving) {
          // saving in process 
          start = false;
        }
        else {
          // start new executing
          busy = true;
          start = true;
        }
      }
      if (start) {
        // load the new world
        loadWith(new EntryCallback(this), redoing);
      }
      break;
      
    case DELAY_SKIP:
      // do nothing, but don't check for time reached
      break;
      
    case DELAY_SWAP:
      start = false;
      synchronized (lock2) {
        // check lock
        if (busy || saving) {
          // saving in process 
          start = false;
        }
        else {
          // start new executing
          busy = true;
          start = true;
        }
      }
      if (start) {
        // load the new world after swap
        Services.getScreen().execute(new SwapTask(this, 500l));
      }
      break;
      
    case ENTRY: 
      // check if timeout reached
      if ((timeout != Long.MAX_VALUE) && (Clock.millis() > nextTime) && !getSettings().isFinished()) {
        // execute... (forward handling to send)
        send();
      }
      break;
      
    case SETUP:
      // do nothing... just the config-change phase
      break;

    case ENDED:
      // do nothing
      break;
      
    case BREAK:
      Log2.error("Illegal state for director intern: " + getStatus());
      break;
      
      
    default:
      Log2.error("Status not implemented: " + getStatus());
    }
    
    // return result
    return result;
  }

  @Override
  public final void save() {
    boolean start = false;
    synchronized (lock2) {
      // check saving lock
      if (saving || (gameFile == null)) {
        // saving in process or nothing to save to
        start = false;
      }
      else {
        // start new saving
        saving = true;
        start = true;
      }
    }
    if (start) {
      // now we can save
      if (getStatus() == DirectorState.DELAY_EXEC) {
        // we're saving while executing
        Report config = buildConfig(getConfig2());
        startSaving(new EndSaveListener(this), config, gameFile);
      }
      else {
        // remember the state to return to after saving
        DirectorState stay = getStatus();
        if (getStatus() == DirectorState.ENTRY) {
          setLoading(true);
        }
        setStatus(DirectorState.SAVER);
        // save
        Report config = getConfig2();
        startSaving(new SaveExitListener(this, stay), config, gameFile);
      }
    }
  }
  
  protected abstract void startSaving(Listener listener, Report config, Handle gameFile);

  protected abstract Report buildConfig(Report config);
  
  protected abstract Summary buildState(Ranking prefs, Summary config);
  
  protected abstract void prepareGame();

  protected abstract void initialize() throws TaskException;

  protected abstract void setLoading(boolean loading);

  protected abstract void setListener(Listener listener);
  
}
