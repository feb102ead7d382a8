/*
 * Renders one game event packet as a dialog page. showEvent hides the happiness row and both
 * amount rows built by onInit, picks title and subtitle by the packet's runtime type, and re-shows
 * only the rows that event fills. It then asks the owning listener to move the map, plays a sound
 * and builds a PanelState describing the event icon, which goes to show with a duration scaled by
 * the event speed setting. Nations and units are named relative to the session's player province,
 * which may be null. onInit must run before showEvent, which dereferences the widgets it creates,
 * and update re-enters showEvent with no packet.
 */
package com.elrefen.app.callback;

import com.elrefen.app.command.unit.BonusEffect;
import com.elrefen.app.command.unit.CeaseFire;
import com.elrefen.app.command.unit.ClaimEffect;
import com.elrefen.app.command.unit.ColonyEffect;
import com.elrefen.app.command.unit.DeclareWar;
import com.elrefen.app.game.logic.flow.command.unit.WeatherSpawn;
import com.elrefen.app.game.logic.flow.command.unit.MoraleShift;
import com.elrefen.app.command.unit.Movement;
import com.elrefen.app.command.unit.NationDissolution;
import com.elrefen.app.command.unit.PopulationEffect;
import com.elrefen.app.command.unit.RandomTribute;
import com.elrefen.app.command.unit.RelationEffect;
import com.elrefen.app.command.unit.ResearchEffect;
import com.elrefen.app.command.unit.ResetAction;
import com.elrefen.app.command.unit.ResourceEffect;
import com.elrefen.app.command.unit.SpawnEffect;
import com.elrefen.app.command.unit.TradeResponse;
import com.elrefen.app.command.unit.TransferEffect;
import com.elrefen.app.command.unit.WeatherPowerAction;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.diplomacy.DiplomaticAction;
import com.elrefen.app.diplomacy.Exchange;
import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.VisibilityGrid;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.formation.ActionType;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.component.WeatherType;
import com.elrefen.app.goal.CaptureTheFlagGoal;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.game.GameApp;
import com.elrefen.app.options.GameSettings;
import com.elrefen.app.sound.SoundBank;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.Duration;
import com.elrefen.app.ui.profile.FundsPanel;
import com.elvovex.lib.ai.training.runner.DialogPage;
import com.elvovex.lib.ai.training.runner.PanelState;
import com.elvovex.lib.game.director.GameSession2;
import com.elvovex.lib.boot.app.device.vibrate.Vibrator;
import com.elvovex.lib.format.quantity.Degree;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.TextUtil;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.Visibility;

public final class EventPanel extends DialogPage {

  /**
   * Casts the page's session to MapView, so a session of any other type makes this throw
   * ClassCastException. It calls super.getSession() rather than the override below, so the two
   * methods never recurse into each other.
   */
  protected MapView getGame() {
	  return (MapView) super.getSession();
  }
  /**
   * Overrides the base accessor so any code asking this page for its session gets the same MapView
   * that getGame returns.
   */
  @Override
  protected GameSession2 getSession() {
	  return getGame();
  }
  
  /**
   * Row holding the happiness label and value; hidden at the start of every showEvent and made
   * visible again only when an event has a nonzero happiness change for the viewer.
   */
  private WeightedLinearLayout messageLayout;
  /**
   * Receives the signed happiness change through setValue, always just before its row is made
   * visible.
   */
  private Duration changeText;
  
  /**
   * Row used for gains: a non-negative treasury or food amount, loot for the eliminating nation,
   * and the offer side of an accepted exchange.
   */
  private WeightedLinearLayout primaryRow;
  /**
   * Amount display for the primary row; each event first sets which matter it counts with
   * setFunds, then the signed amount with setAmount.
   */
  private FundsPanel primaryBar;
  /**
   * Row used for a negative treasury or food amount and for the demand side of an accepted
   * exchange.
   */
  private WeightedLinearLayout secondaryRow;
  private FundsPanel secondaryBar;
  
  /**
   * Listener that receives every map focus request; showPosition is the only method here that
   * calls it.
   */
  private PairListener owner;
  
  /**
   * Only stores the listener; the widget fields stay null until onInit builds them, so showEvent
   * must not be called before that.
   */
  EventPanel(PairListener owner) {
    this.owner = owner;
  }
  
  // ---------------------------------------------------------------------------------------------

  @Override
  protected void onInit() {
    super.onInit();
    
    // layout main view
    WeightedLinearLayout layout = Ui.createLayout();
    // The three rows are wrapped and appended to this layout in a fixed order: happiness, primary
    // amount, secondary amount. showEvent never adds or removes rows, it only toggles their
    // visibility.
    setContent(layout);
    
    // happiness change
    this.messageLayout = Ui.createLayout();
    layout.append2(Ui.wrap(this.messageLayout));
    
    // The label is translated once here with a colon and space appended, so the row reads as the
    // label followed by the number in changeText.
    ColorLabel message = new ColorLabel(Messages.translate("Happiness[i18n]: Happiness") + ": ");
    messageLayout.append2(message);
    
    this.changeText = new Duration();
    messageLayout.append2(this.changeText);
    messageLayout.append2(Ui.createSpacer(15));
    
    // primary result
    this.primaryRow = Ui.createLayout();
    layout.append2(Ui.wrap(this.primaryRow));
    
    // Both amount panels are built with the MapView from getGame and null as second argument; the
    // matter they count is chosen later, per event, through setFunds.
    this.primaryBar = new FundsPanel(getGame(), null);
    primaryRow.append2(this.primaryBar);
    primaryRow.append2(Ui.createSpacer(15));
    
    // secondary result
    this.secondaryRow = Ui.createLayout();
    layout.append2(Ui.wrap(this.secondaryRow));
    
    this.secondaryBar = new FundsPanel(getGame(), null);
    secondaryRow.append2(this.secondaryBar);
  }
  
  /**
   * Resets the page, fills it for the packet and shows it. Branches are tested with instanceof in
   * this order, so a packet matching several types takes the first. wait goes straight to show. A
   * null packet skips all filling: only the row reset and the show call happen. The display time
   * is 2700 divided by the event speed setting and truncated to long, so a speed of 1.0 gives
   * 2700, 2.0 gives 1350 and 0.5 gives 5400.
   */
  public void showEvent(Packet packet, boolean wait) {
    // Hide every optional row first so values from the previous event never stay on screen; each
    // branch below re-shows just the rows it fills.
    messageLayout.setVisibility(Visibility.INVISIBLE_GONE);
    primaryRow.setVisibility(Visibility.INVISIBLE_GONE);
    secondaryRow.setVisibility(Visibility.INVISIBLE_GONE);
    
    // Stays null for a null packet and for branches that never call createEvent: Movement,
    // WeatherPowerAction, ColonyEffect, SpawnEffect, TransferEffect, BonusEffect and WeatherSpawn;
    // show then receives null.
    PanelState state = null;
    if (packet != null) {
      // Each packet accessor below takes this game state to return its unit, nation or request.
      GameState game = getGame().getGameState();
      // The viewing nation, which can be null; several branches test it before using it and switch
      // to third-person text or skip the focus move.
      Province view = getGame().getPlayer();
      
      if (packet instanceof Movement) {
        Movement action = (Movement) packet;
        Unit lord = action.getUnit(game);
        
        // Attack and plain movement differ only in title and subtitle; this branch plays no sound,
        // moves no focus and builds no state.
        if (action.isAttack()) {
          this.setTitle(Messages.translate("Attack[i18n]: Attack"));
          this.setSubtitle(Messages.translateFormat("AttackByX[i18n]: Attack by {0}.", describeTroops(lord, false)));
        } else {
          this.setTitle(Messages.translate("Movement[i18n]: Movement"));
          this.setSubtitle(Messages.translateFormat("MovementByX[i18n]: Movement by {0}.", describeTroops(lord, false)));
        }
        
      } else if (packet instanceof WeatherPowerAction) {
        WeatherPowerAction action = (WeatherPowerAction) packet;
        Unit lord = action.getUnit(game);
        WeatherType powers = action.getPower();
        
        this.setTitle(Messages.translate("PowersUsed[i18n]: Powers Used"));
        // The unit's type name is used directly instead of describeTroops, so this subtitle
        // carries no owner or "your" wording.
        this.setSubtitle(Messages.translateFormat("XUsedPowerY[i18n]: {0} used power \"{1}\".", lord.getType().toString(), powers.toString()));
        
        // revamp lord
        getGame().getScene().createAnimation(lord, ActionType.REVAMP).start();
        // Focus moves to the unit's location after its REVAMP animation has been started.
        this.showTile(lord);
        
      } else if (packet instanceof DeclareWar) {
        DeclareWar action = (DeclareWar) packet;
        // The aggressor is capitalized as the sentence subject and the defender follows in lower
        // case, both worded by describePlayer relative to the player.
        Province first = action.getAggressor(game);
        Province second = action.getDefender(game);
        
        this.setTitle(Messages.translate("WarDeclared[i18n]: War Declared"));
        this.setSubtitle(Messages.translateFormat("XhavedeclaredwaronY[i18n]: {0} have declared war on {1}.", describePlayer(first, true), describePlayer(second, false)));
        
        // result
        int changes = action.getHappinessChange(game, view);
        if (changes != 0) {
          this.messageLayout.setVisibility(Visibility.VISIBLE);
          this.changeText.setValue(changes);
        }
        
        // Focus goes to the party showRelationSide picks, normally the side opposite the viewer.
        this.showRelationSide(view, first, second);
        
        GameApp.getSettings2().play(SoundBank.diploWarNewMusic);
        // The event icon carries both nations, aggressor first.
        state = createEvent(EventType.DIPLO_RELATION_WAR_DECLARED, first, second);
        
      } else if (packet instanceof CeaseFire) {
        CeaseFire action = (CeaseFire) packet;
        // Follows the war declaration pattern with cancel texts, sound and icon; the initiator
        // takes the first slot.
        Province first = action.getInitiator(game);
        Province second = action.getPartner(game);
        
        this.setTitle(Messages.translate("RelationCancelled[i18n]: Relation Cancelled"));
        this.setSubtitle(Messages.translateFormat("XhavecancelledthediplomaticrelationswithY[i18n]: {0} have cancelled the diplomatic relations with {1}.", describePlayer(first, true), describePlayer(second, false)));
        
        // result
        int changes = action.getHappinessChange(game, view);
        if (changes != 0) {
          this.messageLayout.setVisibility(Visibility.VISIBLE);
          this.changeText.setValue(changes);
        }
        
        this.showRelationSide(view, first, second);
        
        GameApp.getSettings2().play(SoundBank.diploCancelMusic);
        state = createEvent(EventType.DIPLO_RELATION_CANCEL, first, second);
        
      } else if (packet instanceof TradeResponse) {
        TradeResponse response = (TradeResponse) packet;
        // getRequest(game) is called again for every field. The subtitles make the receiver
        // (second) the subject that accepts, rejects or ignores and the sender (first) the
        // proposer.
        Province first = response.getRequest(game).getSender();
        Province second = response.getRequest(game).getReceiver();
        DiplomaticAction topic = response.getRequest(game).getTopic();
        // check selects the accepted texts, sounds and events; ignore is read only when check is
        // false, choosing the "ignored" wording over "rejected".
        boolean check = response.isWithCheck();
        boolean ignore = response.isSilent();
        
        // Joining a war is handled first and for every viewer, null included: the exchange's third
        // party is the common enemy, and the receiver is named as joining the sender against it.
        if (topic == DiplomaticAction.JOIN_WAR) {
          if (check) {
            Province view1 = response.getRequest(game).getExchange().getThirdParty();
            this.setTitle(Messages.translate("WarDeclared[i18n]: War Declared"));
            this.setSubtitle(Messages.translateFormat("XhavejoinedYinthewaragainstZ[i18n]: {0} have joined {1} in the war against {2}.", describePlayer(second, true), describePlayer(first, false), describePlayer(view1, false)));
            
            // focus on one of the parties
            this.showRelationSide(view, second, view1);
            
            GameApp.getSettings2().play(SoundBank.diploWarNewMusic);
            // Three icons go into the event: sender, receiver, then the common enemy.
            state = createEvent(EventType.DIPLO_RELATION_WAR_DECLARED, first, second, view1);
            
          } else {
            // A declined join names the same three nations; ignore picks between the two wordings,
            // and focus again goes through showRelationSide with the receiver and the enemy.
            Province view1 = response.getRequest(game).getExchange().getThirdParty();
            this.setTitle(Messages.translate("WarRejected[i18n]: War Rejected"));
            if (ignore) {
              this.setSubtitle(Messages.translateFormat("XhaveignoredYtojointhewaragainstZ[i18n]: {0} have ignored {1} in joining the war against {2}.", describePlayer(second, true), describePlayer(first, false), describePlayer(view1, false)));
            } else {
              this.setSubtitle(Messages.translateFormat("XhaverejectedYtojointhewaragainstZ[i18n]: {0} have rejected {1} in joining the war against {2}.", describePlayer(second, true), describePlayer(first, false), describePlayer(view1, false)));
            }
            
            // focus on one of the parties
            this.showRelationSide(view, second, view1);
            
            GameApp.getSettings2().play(SoundBank.diploRejectMusic);
            state = createEvent(EventType.DIPLO_RELATION_WAR_REJECTED, first, second, view1);
          }
          
        } else {
          // Outside JOIN_WAR the text depends on the viewer: none, the sender, or any other
          // nation.
          if (view == null) {
            // no player view: describe both parties
            switch (topic) {
              case ALLIANCE:
                if (check) {
                  this.setTitle(Messages.translate("AllianceAccepted[i18n]: Alliance Accepted"));
                  this.setSubtitle(Messages.translateFormat("XhavealliedwithY[i18n]: {0} have allied with {1}.", describePlayer(second, true), describePlayer(first, false)));
                } else {
                  this.setTitle(Messages.translate("AllianceRejected[i18n]: Alliance Rejected"));
                  if (ignore) {
                    this.setSubtitle(Messages.translateFormat("XhaveignoredtoallywithY[i18n]: {0} have ignored to ally with {1}.", describePlayer(second, true), describePlayer(first, false)));
                  } else {
                    this.setSubtitle(Messages.translateFormat("XhaverejectedtoallywithY[i18n]: {0} have rejected to ally with {1}.", describePlayer(second, true), describePlayer(first, false)));
                  }
                }
                break;
                
              case PEACE:
                if (check) {
                  this.setTitle(Messages.translate("PeaceAccepted[i18n]: Peace Accepted"));
                  this.setSubtitle(Messages.translateFormat("XhaveacceptedYpeacetreatyproposal[i18n]: {0} have accepted a peace treaty proposal from {1}.", describePlayer(second, true), describePlayer(first, false)));
                } else {
                  this.setTitle(Messages.translate("PeaceRejected[i18n]: Peace Rejected"));
                  if (ignore) {
                    this.setSubtitle(Messages.translateFormat("XhaveignoredYpeacetreatyproposal[i18n]: {0} have ignored a peace treaty proposal from {1}.", describePlayer(second, true), describePlayer(first, false)));
                  } else {
                    this.setSubtitle(Messages.translateFormat("XhaverejectedYpeacetreatyproposal[i18n]: {0} have rejected a peace treaty proposal from {1}.", describePlayer(second, true), describePlayer(first, false)));
                  }
                }
                break;
                
              case SUBMIT_DEMAND:
                if (check) {
                  this.setTitle(Messages.translate("ProtectionAccepted[i18n]: Protection Accepted"));
                  this.setSubtitle(Messages.translateFormat("XhaveacceptedtobecomeYprotectorate[i18n]: {0} have accepted to become a protectorate of {1}.", describePlayer(second, true), describePlayer(first, false)));
                } else {
                  this.setTitle(Messages.translate("ProtectionRejected[i18n]: Protection Rejected"));
                  if (ignore) {
                    this.setSubtitle(Messages.translateFormat("XhaveignoredtobecomeYprotectorate[i18n]: {0} have ignored to become a protectorate of {1}.", describePlayer(second, true), describePlayer(first, false)));
                  } else {
                    this.setSubtitle(Messages.translateFormat("XhaverejectedtobecomeYprotectorate[i18n]: {0} have rejected to become a protectorate of {1}.", describePlayer(second, true), describePlayer(first, false)));
                  }
                }
                break;
                
              case SUBMIT_OFFER:
                if (check) {
                  this.setTitle(Messages.translate("LeadershipAccepted[i18n]: Leadership Accepted"));
                  this.setSubtitle(Messages.translateFormat("XhaveacceptedtobecomeYprotector[i18n]: {0} have accepted to become the protector {1}.", describePlayer(second, true), describePlayer(first, false)));
                } else {
                  this.setTitle(Messages.translate("LeadershipRejected[i18n]: Leadership Rejected"));
                  if (ignore) {
                    this.setSubtitle(Messages.translateFormat("XhaveignoredtobecomeYprotector[i18n]: {0} have ignored to become the protector {1}.", describePlayer(second, true), describePlayer(first, false)));
                  } else {
                    this.setSubtitle(Messages.translateFormat("XhaverejectedtobecomeYprotector[i18n]: {0} have rejected to become the protector of {1}.", describePlayer(second, true), describePlayer(first, false)));
                  }
                }
                break;
  
              // All six cease-fire variants share one text; nothing here tells them apart.
              case CEASE_FIRE_2:
              case CEASE_FIRE_3:
              case CEASE_FIRE_4:
              case CEASE_FIRE_5:
              case CEASE_FIRE_6:
              case CEASE_FIRE_7:
                if (check) {
                  this.setTitle(Messages.translate("CeaseFireAccepted[i18n]: Ceasefire Accepted"));
                  this.setSubtitle(Messages.translateFormat("XhaveacceptedYceasefireproposal[i18n]: {0} have accepted a ceasefire proposal from {1}.", describePlayer(second, true), describePlayer(first, false)));
                } else {
                  this.setTitle(Messages.translate("CeaseFireRejected[i18n]: Ceasefire Rejected"));
                  if (ignore) {
                    this.setSubtitle(Messages.translateFormat("XhaveignoredYceasefireproposal[i18n]: {0} have ignored a ceasefire proposal from {1}.", describePlayer(second, true), describePlayer(first, false)));
                  } else {
                    this.setSubtitle(Messages.translateFormat("XhaverejectedYceasefireproposal[i18n]: {0} have rejected a ceasefire proposal from {1}.", describePlayer(second, true), describePlayer(first, false)));
                  }
                }
                break;
                
              // Topics not listed in this switch, including the support and trade topics handled
              // for the sender below, end in a RuntimeException naming the topic.
              default:
                throw new RuntimeException("Topic not implemented: " + topic);
            }
            // With a null view both statuses in showRelationSide count as NEUTRAL, so it reaches
            // its last branch and focuses on the sender.
            this.showRelationSide(view, first, second);
            
            // relation action
            if (check) {
              GameApp.getSettings2().play(SoundBank.diploAcceptMusic);
            } else {
              GameApp.getSettings2().play(SoundBank.diploRejectMusic);
            }
            // Every topic in this switch is a relation topic, so only relation accept or reject
            // events are built here.
            state = createEvent(check ? EventType.DIPLO_RELATION_ACCEPT : EventType.DIPLO_RELATION_REJECT, first, second);
            
          } else if (view.equals(first)) {
            // view is the initializer offering diplomacy
            boolean relation = false;
            // relation starts false and is set only for treaty topics; support and trade topics
            // leave it false, which selects trade sounds and trade events after the switch.
            switch (topic) {
              case ALLIANCE:
                if (check) {
                  this.setTitle(Messages.translate("AllianceAccepted[i18n]: Alliance Accepted"));
                  this.setSubtitle(Messages.translateFormat("Xhavealliedwithyou[i18n]: {0} have allied with you.", describePlayer(second, true)));
                } else {
                  this.setTitle(Messages.translate("AllianceRejected[i18n]: Alliance Rejected"));
                  if (ignore) {
                    this.setSubtitle(Messages.translateFormat("Xhaveignoredtoallywithyou[i18n]: {0} have ignored to ally with you.", describePlayer(second, true)));
                  } else {
                    this.setSubtitle(Messages.translateFormat("Xhaverejectedtoallywithyou[i18n]: {0} have rejected to ally with you.", describePlayer(second, true)));
                  }
                }
                relation = true;
                break;
                
              case PEACE:
                if (check) {
                  this.setTitle(Messages.translate("PeaceAccepted[i18n]: Peace Accepted"));
                  this.setSubtitle(Messages.translateFormat("Xhaveacceptedyourpeacetreatyproposal[i18n]: {0} have accepted your peace treaty proposal.", describePlayer(second, true)));
                } else {
                  this.setTitle(Messages.translate("PeaceRejected[i18n]: Peace Rejected"));
                  if (ignore) {
                    this.setSubtitle(Messages.translateFormat("Xhaveignoredyourpeacetreatyproposal[i18n]: {0} have ignored your peace treaty proposal.", describePlayer(second, true)));
                  } else {
                    this.setSubtitle(Messages.translateFormat("Xhaverejectedyourpeacetreatyproposal[i18n]: {0} have rejected your peace treaty proposal.", describePlayer(second, true)));
                  }
                }
                relation = true;
                break;
                
              case SUBMIT_DEMAND:
                if (check) {
                  this.setTitle(Messages.translate("ProtectionAccepted[i18n]: Protection Accepted"));
                  this.setSubtitle(Messages.translateFormat("Xhaveacceptedtobecomeyourprotectorate[i18n]: {0} have accepted to become your protectorate.", describePlayer(second, true)));
                } else {
                  this.setTitle(Messages.translate("ProtectionRejected[i18n]: Protection Rejected"));
                  if (ignore) {
                    this.setSubtitle(Messages.translateFormat("Xhaveignoredtobecomeyourprotectorate[i18n]: {0} have ignored to become your protectorate.", describePlayer(second, true)));
                  } else {
                    this.setSubtitle(Messages.translateFormat("Xhaverejectedtobecomeyourprotectorate[i18n]: {0} have rejected to become your protectorate.", describePlayer(second, true)));
                  }
                }
                relation = true;
                break;
                
              case SUBMIT_OFFER:
                if (check) {
                  this.setTitle(Messages.translate("LeadershipAccepted[i18n]: Leadership Accepted"));
                  this.setSubtitle(Messages.translateFormat("Xhaveacceptedtobecomeyourprotector[i18n]: {0} have accepted to become your protector.", describePlayer(second, true)));
                } else {
                  this.setTitle(Messages.translate("LeadershipRejected[i18n]: Leadership Rejected"));
                  if (ignore) {
                    this.setSubtitle(Messages.translateFormat("Xhaveignoredtobecomeyourprotector[i18n]: {0} have ignored to become your protector.", describePlayer(second, true)));
                  } else {
                    this.setSubtitle(Messages.translateFormat("Xhaverejectedtobecomeyourprotector[i18n]: {0} have rejected to become your protector.", describePlayer(second, true)));
                  }
                }
                relation = true;
                break;
  
              case CEASE_FIRE_2:
              case CEASE_FIRE_3:
              case CEASE_FIRE_4:
              case CEASE_FIRE_5:
              case CEASE_FIRE_6:
              case CEASE_FIRE_7:
                if (check) {
                  this.setTitle(Messages.translate("CeaseFireAccepted[i18n]: Ceasefire Accepted"));
                  this.setSubtitle(Messages.translateFormat("Xhaveacceptedyourceasefireproposal[i18n]: {0} have accepted your ceasefire proposal.", describePlayer(second, true)));
                } else {
                  this.setTitle(Messages.translate("CeaseFireRejected[i18n]: Ceasefire Rejected"));
                  if (ignore) {
                    this.setSubtitle(Messages.translateFormat("Xhaveignoredyourceasefireproposal[i18n]: {0} have ignored your ceasefire proposal.", describePlayer(second, true)));
                  } else {
                    this.setSubtitle(Messages.translateFormat("Xhaverejectedyourceasefireproposal[i18n]: {0} have rejected your ceasefire proposal.", describePlayer(second, true)));
                  }
                }
                relation = true;
                break;
                
              // Support topics get their own texts but leave relation false, so they are announced
              // with trade sounds and trade icons.
              case SUPPORT_OFFER:
                if (check) {
                  this.setTitle(Messages.translate("SupportAccepted[i18n]: Support Accepted"));
                  this.setSubtitle(Messages.translateFormat("Xhaveacceptedyoursupportoffer[i18n]: {0} have accepted your support offer.", describePlayer(second, true)));
                } else {
                  this.setTitle(Messages.translate("SupportRejected[i18n]: Support Rejected"));
                  if (ignore) {
                    this.setSubtitle(Messages.translateFormat("Xhaveignoredyoursupportoffer[i18n]: {0} have ignored your support offer.", describePlayer(second, true)));
                  } else {
                    this.setSubtitle(Messages.translateFormat("Xhaverejectedyoursupportoffer[i18n]: {0} have rejected your support offer.", describePlayer(second, true)));
                  }
                }
                break;
                
              case SUPPORT_QUERY:
                if (check) {
                  this.setTitle(Messages.translate("SupportAccepted[i18n]: Support Accepted"));
                  this.setSubtitle(Messages.translateFormat("Xhaveacceptedyoursupportrequest[i18n]: {0} have accepted your support request.", describePlayer(second, true)));
                } else {
                  this.setTitle(Messages.translate("SupportRejected[i18n]: Support Rejected"));
                  if (ignore) {
                    this.setSubtitle(Messages.translateFormat("Xhaveignoredyoursupportrequest[i18n]: {0} have ignored your support request.", describePlayer(second, true)));
                  } else {
                    this.setSubtitle(Messages.translateFormat("Xhaverejectedyoursupportrequest[i18n]: {0} have rejected your support request.", describePlayer(second, true)));
                  }
                }
                break;
                
              // Both trade topics share one text.
              case TRADE_CALL:
              case TRADE_SELL:
                if (check) {
                  this.setTitle(Messages.translate("TradeAccepted[i18n]: Trade Accepted"));
                  this.setSubtitle(Messages.translateFormat("Xhaveacceptedyourtradeproposal[i18n]: {0} have accepted your trade proposal.", describePlayer(second, true)));
                } else {
                  this.setTitle(Messages.translate("TradeRejected[i18n]: Trade Rejected"));
                  if (ignore) {
                    this.setSubtitle(Messages.translateFormat("Xhaveignoredyourtradeproposal[i18n]: {0} have ignored your trade proposal.", describePlayer(second, true)));
                  } else {
                    this.setSubtitle(Messages.translateFormat("Xhaverejectedyourtradeproposal[i18n]: {0} have rejected your trade proposal.", describePlayer(second, true)));
                  }
                }
                break;
  
              default:
                throw new RuntimeException("Topic not implemented: " + topic);
            }
            // The viewer is the sender in this branch, so showRelationSide focuses on the
            // receiver.
            this.showRelationSide(view, first, second);
            
            // trade or relation action
            if (relation) {
              if (check) {
                GameApp.getSettings2().play(SoundBank.diploAcceptMusic);
              } else {
                GameApp.getSettings2().play(SoundBank.diploRejectMusic);
              }
              state = createEvent(check ? EventType.DIPLO_RELATION_ACCEPT : EventType.DIPLO_RELATION_REJECT, first, second);
            } else {
              // Non-relation topics play the trade sounds and build trade accept or reject events
              // with sender and receiver icons.
              if (check) {
                GameApp.getSettings2().play(SoundBank.tradeAcceptMusic);
              } else {
                GameApp.getSettings2().play(SoundBank.tradeRejectMusic);
              }
              state = createEvent(check ? EventType.DIPLO_TRADE_ACCEPT : EventType.DIPLO_TRADE_REJECT, first, second);
            }
            
          } else {
            // Every other viewer, the receiver included, lands here. Text is produced only when
            // sender and receiver are currently AT_WAR with each other, and it announces the end
            // of that war whatever the topic or check value.
            if (first.getRelations().getStatus(second) == DiplomacyStatus.AT_WAR) {
              // war between two other nations
              this.setTitle(Messages.translate("WarEnded[i18n]: War Ended"));
              this.setSubtitle(Messages.translateFormat("ThewarbetweenXandYhasended[i18n]: The war between {0} and {1} has ended.", describePlayer(first, false), describePlayer(second, false)));
              
              // focus on one of the parties
              this.showRelationSide(view, first, second);
              
              GameApp.getSettings2().play(SoundBank.diploWarEndMusic);
              state = createEvent(EventType.DIPLO_RELATION_WAR_FINISHED, first, second);
              
            } else {
              this.setTitle("ERROR: not implemented!");
              this.setSubtitle("Event " + packet + " is not implemented for " + topic);
            }
          }
        }
        
        // happiness change for the viewing nation
        int happinessChange = 0;
        // Happiness needs a viewer and an accepted response. The viewer is matched against sender,
        // receiver and third party in that order, and the first match picks the exchange amount; a
        // viewer matching none keeps 0, so the row stays hidden.
        if (view != null && check) {
          if (view.equals(first)) {
            happinessChange = response.getRequest(game).getExchange().getSenderHappiness();
          } else if (view.equals(second)) {
            happinessChange = response.getRequest(game).getExchange().getReceiverHappiness();
          } else if (view.equals(response.getRequest(game).getExchange().getThirdParty())) {
            happinessChange = response.getRequest(game).getExchange().getThirdPartyHappiness();
          }
        }
        
        if (happinessChange != 0) {
          this.messageLayout.setVisibility(Visibility.VISIBLE);
          this.changeText.setValue(happinessChange);
        }
        
        if (view != null && check) {
          Exchange exchange = response.getRequest(game).getExchange();
          
          // factor flips signs for the sender only. Example: an offer of 100 of one matter and a
          // demand of 40 of another show the sender -100 in the primary row and +40 in the
          // secondary, while the receiver and any other viewer see +100 and -40.
          int factor;
          if (view.equals(first)) {
            factor = -1;
          } else {
            factor = 1;
          }
          
          // Each row appears only for a nonzero amount, so a one-sided exchange shows a single
          // row.
          if (exchange.getOfferAmount() != 0) {
            this.primaryRow.setVisibility(Visibility.VISIBLE);
            this.primaryBar.setFunds(exchange.getOfferMatter());
            this.primaryBar.setAmount(factor * exchange.getOfferAmount());
          }
          
          if (exchange.getDemandAmount() != 0) {
            this.secondaryRow.setVisibility(Visibility.VISIBLE);
            this.secondaryBar.setFunds(exchange.getDemandMatter());
            this.secondaryBar.setAmount(-factor * exchange.getDemandAmount());
          }
        }
        
      } else if (packet instanceof NationDissolution) {
        NationDissolution action = (NationDissolution) packet;
        Province nation2 = action.getNation(game);
        // A null parent gives the plain "perished" text; otherwise the parent is named as the
        // nation that eliminated it.
        Province parent = nation2.getParent();
        
        this.setTitle(Messages.translate("NationPerished[i18n]: Nation Perished"));
        if (parent == null) {
          this.setSubtitle(Messages.translateFormat("Xhaveperished[i18n]: {0} have perished.", describePlayer(nation2, true)));
        } else {
          this.setSubtitle(Messages.translateFormat("XhaveeliminatedYETC[i18n]: {0} have eliminated {1}.", describePlayer(parent, true), describePlayer(nation2, false)));
        }
        
        // happiness change for the viewing nation
        int happinessChange = action.getHappinessChange(game, view);
        if (happinessChange != 0) {
          this.messageLayout.setVisibility(Visibility.VISIBLE);
          this.changeText.setValue(happinessChange);
        }
        
        // show loot for the eliminating nation
        if (parent != null) {
          // Loot appears only when the viewer is the eliminating nation, counted in the game's
          // default unit with the amount getLoot returns.
          if (parent.equals(view)) {
            this.primaryRow.setVisibility(Visibility.VISIBLE);
            this.primaryBar.setFunds(game.getDefaultUnit());
            this.primaryBar.setAmount(action.getLoot(game));
          }
        }
        
        // show position of perished nation
        this.showProvince(nation2);
        
        GameApp.getSettings2().play(SoundBank.deathMusic);
        
        // vibrate if there is no player view or the player's nation perished
        if (getGame().getPlayer() == null || nation2.equals(getGame().getPlayer())) {
        	// The vibrator is looked up from the input services by its label; a null result skips
        	// the vibration.
        	Vibrator vibrator = (Vibrator) com.elvovex.lib.boot.app.Services.getInput().lookup(Vibrator.label);
        	if (vibrator != null) {
        		vibrator.vibrate();
        	}
        }
        
        // Only the perished nation's icon goes into the event.
        state = createEvent(EventType.ACTOR_DEATH, nation2);
        
      } else if (packet instanceof PopulationEffect) {
        PopulationEffect action = (PopulationEffect) packet;
        
        this.setTitle(Messages.translate("Treasury[i18n]: Treasury"));
        // getTile carries a signed amount here: zero or more is a gain, below zero a loss.
        // Example: -30 puts -30 in the secondary row and picks the cash-decrease sound and event,
        // while 0 counts as a gain and shows 0 in the primary row.
        int random = action.getTile();
        if (random >= 0) {
          this.setSubtitle(Messages.translate("Youraccountanthasfoundalargechestwithmoney[i18n]: Your accountant has found a large chest with money."));
        } else {
          this.setSubtitle(Messages.translate("Youraccountanthasdisappearedwithpartofyourtreasury[i18n]: Your accountant has disappeared with part of your treasury."));
        }
        
        // show gained or lost amount
        if (random >= 0) {
          this.primaryRow.setVisibility(Visibility.VISIBLE);
          this.primaryBar.setFunds(game.getDefaultUnit());
          this.primaryBar.setAmount(random);
        } else {
          this.secondaryRow.setVisibility(Visibility.VISIBLE);
          this.secondaryBar.setFunds(game.getDefaultUnit());
          this.secondaryBar.setAmount(random);
        }
        
        // show position of view
        this.showProvince(view);
        
        // The same sign test picks the sound and the event, and the event carries the viewer's
        // icon.
        GameApp.getSettings2().play(random >= 0 ? SoundBank.eventMatterCashIncMusic : SoundBank.eventMatterCashDecMusic);
        state = createEvent(random >= 0 ? EventType.ACTOR_MATTER_CASH_INC : EventType.ACTOR_MATTER_CASH_DEC, view);
        
      } else if (packet instanceof ResourceEffect) {
        ResourceEffect action = (ResourceEffect) packet;
        
        this.setTitle(Messages.translate("Provisions[i18n]: Provisions"));
        // Same sign rule as the treasury event, but the amount is counted in the matter
        // findActiveMatter returns.
        int random = action.getTile();
        if (random >= 0) {
          this.setSubtitle(Messages.translate("LargeHarvestETC[i18n]: Your have an extraordinarily large harvest."));
        } else {
          this.setSubtitle(Messages.translate("RottenFoodETC[i18n]: A large amount of food has been found rotten."));
        }
        
        // show gained or lost amount
        if (random >= 0) {
          this.primaryRow.setVisibility(Visibility.VISIBLE);
          this.primaryBar.setFunds(game.findActiveMatter());
          this.primaryBar.setAmount(random);
        } else {
          this.secondaryRow.setVisibility(Visibility.VISIBLE);
          this.secondaryBar.setFunds(game.findActiveMatter());
          this.secondaryBar.setAmount(random);
        }
        
        // show position of view
        this.showProvince(view);
        
        GameApp.getSettings2().play(random >= 0 ? SoundBank.eventMatterFoodIncMusic : SoundBank.eventMatterFoodDecMusic);
        state = createEvent(random >= 0 ? EventType.ACTOR_MATTER_FOOD_INC : EventType.ACTOR_MATTER_FOOD_DEC, view);
        
      } else if (packet instanceof ColonyEffect) {
        ColonyEffect action = (ColonyEffect) packet;
          
        this.setTitle(Messages.translate("Follow[i18n]: Follow"));
        // The settlement is named through its toString with no nation wording; focus goes to the
        // position from getTile, and no state is built.
        this.setSubtitle(Messages.translateFormat("NeutralXhavedecidedtojoinedyournation[i18n]: Neutral {0} have decided to join your nation.", action.getSettlement(game).toString()));
        
        // zoom on new settlement
        this.showPosition(action.getTile());
        
        GameApp.getSettings2().play(SoundBank.eventCreateMusic);
        
      } else if (packet instanceof SpawnEffect) {
        SpawnEffect action = (SpawnEffect) packet;
          
        this.setTitle(Messages.translate("SettlementFounded[i18n]: Settlement Founded"));
        this.setSubtitle(Messages.translateFormat("ANewXHasBeenFoundedByYourCitizens[i18n]: A new {0} has been founded by your citizens.", action.getSettlement(game).toString()));
        
        // zoom on new city
        this.showPosition(action.getTile());
        
        GameApp.getSettings2().play(SoundBank.eventCreateMusic);
        
      } else if (packet instanceof RandomTribute) {
        RandomTribute action = (RandomTribute) packet;
        
        // The change is read twice, once for the wording and once for the row. Zero picks the
        // "increased" wording and sound but leaves the happiness row hidden.
        int happiness = action.getChange();
        this.setTitle(Messages.translate("NationsHappiness[i18n]: Nation's Happiness"));
        if (happiness >= 0) {
          this.setSubtitle(Messages.translate("Yournationshappinesshasunexpectedlyincreased[i18n]: Your nation's happiness has unexpectedly increased."));
        } else {
          this.setSubtitle(Messages.translate("Yournationshappinesshasunexpectedlydecreased[i18n]: Your nation's happiness has unexpectedly decreased."));
        }
        
        // result
        int changes = action.getChange();
        if (changes != 0) {
          this.messageLayout.setVisibility(Visibility.VISIBLE);
          this.changeText.setValue(changes);
        }
        
        // show position of view
        this.showProvince(view);
        
        if (happiness >= 0) {
          GameApp.getSettings2().play(SoundBank.eventMoraleIncMusic);
        } else {
          GameApp.getSettings2().play(SoundBank.eventMoraleDecMusic);
        }
        state = createEvent(happiness >= 0 ? EventType.ACTOR_MORALE_INC : EventType.ACTOR_MORALE_DEC, view);
        
      } else if (packet instanceof ClaimEffect) {
        ClaimEffect action = (ClaimEffect) packet;
        // The unit is focused while its location is still read, before the REMOVE animation is
        // started; the resulting event carries no nation or invention pictures.
        Unit unit = action.getUnit(game);
          
        this.setTitle(Messages.translate("UnitVanished[i18n]: Vanished"));
        this.setSubtitle(Messages.translateFormat("XvanishedETC[i18n]: {0} have reached their distance limit and vanished.", describeTroops(unit, true)));
        
        // show position of unit
        this.showTile(unit);
        
        // remove unit
        getGame().getScene().createAnimation(unit, ActionType.REMOVE).start();
        
        state = createEvent(EventType.PIECE_DEATH);
        
      } else if (packet instanceof TransferEffect) {
        TransferEffect action = (TransferEffect) packet;
        Unit lord = action.getUnit(game);
        Province nation = action.getNewOwner(game);
          
        this.setTitle(Messages.translate("Revolt[i18n]: Revolt"));
        // A null new owner gives the independence wording. Settlements are named by their
        // settlement, other units through describeTroops.
        if (lord.isSettlement()) {
          if (nation == null) {
            this.setSubtitle(Messages.translateFormat("RevoltSettlementNeutralETC[i18n]: The peasants in {0} have revolted and declared independence.", lord.getSettlement().toString()));
          } else {
            this.setSubtitle(Messages.translateFormat("RevoltSettlementJoinOtherETC[i18n]: The peasants in {0} have revolted and joined {1}.", lord.getSettlement().toString(), describePlayer(nation, false)));
          }
        } else {
          if (nation == null) {
            this.setSubtitle(Messages.translateFormat("RevoltMoveableNeutralETC[i18n]: {0} have revolted and declared independence.", describeTroops(lord, true)));
          } else {
            this.setSubtitle(Messages.translateFormat("RevoltMoveableJoinOtherETC[i18n]: {0} have revolted and joined {1}.", describeTroops(lord, true), describePlayer(nation, false)));
          }
        }
        
        // show position of revolting unit
        this.showTile(lord);
        
        GameApp.getSettings2().play(SoundBank.eventRevoltMusic);
        
      } else if (packet instanceof BonusEffect) {
        BonusEffect action = (BonusEffect) packet;
        Unit lord = action.getUnit(game);
        
        // Works like the nation-wide happiness event but names the unit's settlement and focuses
        // on its tile; no state is built.
        int happiness = action.getChange();
        this.setTitle(Messages.translate("LocalHappiness[i18n]: Local Happiness"));
        if (happiness >= 0) {
          this.setSubtitle(Messages.translateFormat("ThehappinessInXhasunexpectedlyincreased[i18n]: The happiness in {0} has unexpectedly increased.", lord.getSettlement().toString()));
        } else {
          this.setSubtitle(Messages.translateFormat("ThehappinessInXhasunexpectedlydecreased[i18n]: The happiness in {0} has unexpectedly decreased.", lord.getSettlement().toString()));
        }
        
        // result
        int changes = action.getChange();
        if (changes != 0) {
          this.messageLayout.setVisibility(Visibility.VISIBLE);
          this.changeText.setValue(changes);
        }
        
        // show position of lord
        this.showTile(lord);
        
        if (happiness >= 0) {
          GameApp.getSettings2().play(SoundBank.eventMoraleIncMusic);
        } else {
          GameApp.getSettings2().play(SoundBank.eventMoraleDecMusic);
        }
        
      } else if (packet instanceof ResetAction) {
        ResetAction action = (ResetAction) packet;
        // The invention shown is the nation's latest one at the moment the panel is filled; it
        // also supplies the event icon.
        Invention invention = action.getNation(game).getLatestInvention();
        
        this.setTitle(Messages.translate("ResearchCompleted[i18n]: Research Completed"));
        this.setSubtitle(Messages.translateFormat("YouhaveinventedX[i18n]: You have invented {0}.", invention.toString()));
        
        // show view
        this.showProvince(view);

        GameApp.getSettings2().play(SoundBank.eventResearchMusic);

        state = createEvent(EventType.WORLD_RESEARCH, invention);
        
      } else if (packet instanceof MoraleShift) {
        MoraleShift action = (MoraleShift) packet;
        // Zero counts as warming. The change is formatted as a signed degree value, and focus
        // moves to the viewer only when there is one.
        int change = action.getChange();
        
        this.setTitle(change >= 0 ? Messages.translate("GlobalWarming[i18n]: Global Warming") : Messages.translate("GlobalCooling[i18n]: Global Cooling"));
        this.setSubtitle(Messages.translateFormat("TheglobaltemperaturehaschangedbyX[i18n]: The global temperature has changed by {0}.", Degree.SIGNED_DEGREE_0.format(change)));
        
        // show view
        if (view != null) {
          this.showProvince(view);
        }

        if (change >= 0) {
          GameApp.getSettings2().play(SoundBank.eventWeatherWarmerMusic);
        } else {
          GameApp.getSettings2().play(SoundBank.eventWeatherColderMusic);
        }
        state = createEvent(change >= 0 ? EventType.WORLD_WEATHER_WARMING : EventType.WORLD_WEATHER_COOLING);
        
      } else if (packet instanceof WeatherSpawn) {
        WeatherSpawn action = (WeatherSpawn) packet;
          
        this.setTitle(Messages.translate("WeatherFront[i18n]: Weather Front"));
        this.setSubtitle(Messages.translate("WeatherFrontETC[i18n]: A new massive weather front has emerged."));

        // zoom position, prefer the last one visible to or owned by view
        HexPosition position = null;
        // Without a viewer nothing can be visible or owned, so the first position is used
        // directly.
        if (view == null) {
          position = action.getPosition(0);
        } else {
          VisibilityGrid biggie = view.getVisibility();
          // The loop never breaks, so each qualifying position replaces an earlier one. Example:
          // with three positions of which 0 and 2 qualify, position 2 is shown.
          for (int t = 0; t < action.getPositionCount(); t++) {
            HexPosition at = action.getPosition(t);
            // A position qualifies if the viewer sees it or owns the tile at it.
            if (biggie.isVisible(at) || view.equals(game.getBoard().getTile(at).getOwner())) {
              position = at;
            }
          }
          if (position == null) {
            position = action.getPosition(0);  // fall back to the first position
          }
        }
        this.showPosition(position);

        GameApp.getSettings2().play(SoundBank.eventWeatherStormMusic);
        
      } else if (packet instanceof ResearchEffect) {
        ResearchEffect action = (ResearchEffect) packet;
        // Only the turn count enters the text; focus moves to the viewer when there is one.
        int turns = action.getTurns();

        this.setTitle(Messages.translate("Drought[i18n]: Drought"));
        this.setSubtitle(Messages.translateFormat("AdroughtisineffectlastingforXturns[i18n]: A drought is in effect lasting for {0} turns.", turns));
          
        // show view
        if (view != null) {
          this.showProvince(view);
        }

        GameApp.getSettings2().play(SoundBank.eventDroughtMusic);
        state = createEvent(EventType.WORLD_DROUGHT);
        
      } else if (packet instanceof RelationEffect) {
        RelationEffect action = (RelationEffect) packet;
        // The flag position comes from casting the game goal to CaptureTheFlagGoal, which throws
        // ClassCastException for any other goal type.
        Province from = action.getPreviousHolder(game);
        Province to = action.getNewHolder(game);
        
        boolean positive;
        // A missing new holder counts as a loss; a missing previous holder with a new one is a
        // fresh capture; otherwise the flag changed hands. Only the loss plays the failure sound.
        if (to == null) {
          positive = false;
          this.setTitle(Messages.translate("FlagLost[i18n]: Flag Lost"));
          // Flag texts use getName directly, without the translation and "you" substitution that
          // describePlayer applies.
          this.setSubtitle(Messages.translateFormat("Xhavelosttheflag[i18n]: {0} have lost the flag.", from.getPeople().getName()));
        } else if (from == null) {
          positive = true;
          this.setTitle(Messages.translate("FlagTaken[i18n]: Flag Taken"));
          this.setSubtitle(Messages.translateFormat("Xhavetakentheflag[i18n]: {0} have taken the flag.", to.getPeople().getName()));
        } else {
          positive = true;
          this.setTitle(Messages.translate("FlagTaken[i18n]: Flag Taken"));
          this.setSubtitle(Messages.translateFormat("XhavetakentheflagFromY[i18n]: {0} have taken the flag from {1}.", to.getPeople().getName(), from.getPeople().getName()));
        }

        // zoom to flag
        this.showPosition(((CaptureTheFlagGoal) game.getGoal()).getFlagPosition());

        // Both outcomes build the same goal-capture event; only the sound depends on the outcome.
        if (positive) {
          GameApp.getSettings2().play(SoundBank.eventGoalSuccessMusic);
        } else {
          GameApp.getSettings2().play(SoundBank.eventGoalFailureMusic);
        }
        state = createEvent(EventType.WORLD_GOAL_CAPTURE);
        
      } else {
        this.setTitle("ERROR: not implemented!");
        this.setSubtitle("Event " + packet + " is not implemented!");
      }
    }
    
    // show state, display duration scaled by the event speed setting
    show(state, wait, (long) (2700.0F / ((GameSettings) GameApp.releaseAudio().getSettings()).getEventSpeed()));
  }
  
  // ---------------------------------------------------------------------------------------------

  private String describePlayer(Province province, boolean firstInSentence) {
    // Builds a nation's name for a subtitle relative to the session's player: null is the neutral
    // people's translated name, the player itself is "you", and any other nation gets its
    // translated name with a prefix from the player's status toward it.
    String describe;

    if (province == null) {
      describe = Messages.translate(getGame().getGameState().getNeutralPeople().getName());  // neutral people name
    } else {
      if (getGame().getPlayer() != null && getGame().getPlayer().equals(province)) {
        describe = Messages.translate("you[i18n]: you");
      } else {
        String name = Messages.translate(province.getPeople().getName());
      
        DiplomacyStatus diplomacy;
        // With no player the status counts as NEUTRAL, so the name appears without any prefix.
        if (getGame().getPlayer() != null) {
          diplomacy = getGame().getPlayer().getRelations().getStatus(province);
        } else {
          diplomacy = DiplomacyStatus.NEUTRAL;
        }
        
        // Only ALLIANCE, AT_WAR, PROTECTOR and PROTECTORATE add a prefix, and the last two share
        // "federate". Example: a player at war with a nation gets "enemy" before its name.
        if (diplomacy == DiplomacyStatus.ALLIANCE) {
          describe = Messages.translateFormat("alliedPeopleX[i18n]: allied {0}", name);
        } else if (diplomacy == DiplomacyStatus.AT_WAR) {
          describe = Messages.translateFormat("enemyPeopleX[i18n]: enemy {0}", name);
        } else if (diplomacy == DiplomacyStatus.PROTECTOR || diplomacy == DiplomacyStatus.PROTECTORATE) {
          describe = Messages.translateFormat("federatePeopleX[i18n]: federate {0}", name);
        } else {
          describe = name;
        }
      }
    }
    
    // take care of upper case
    if (firstInSentence) {
      // Capitalization runs after the prefix is added, so at sentence start it applies to the
      // prefix or to "you", giving "Enemy ..." or "You".
      describe = TextUtil.capitalize(describe);
    }
    
    return describe;
  }
  
  /**
   * Unowned units use the neutral people's adjective. The player's own units are written as "your
   * ...".
   */
  private String describeTroops(Unit lord, boolean firstInSentence) {
    // The owner is taken from the unit's ownership only when hasOwner is true; otherwise it stays
    // null and the neutral people's adjective is used.
    Province owner;
    
    if (lord.hasOwner()) {
      owner = lord.getOwnership().getNation();
    } else {
      owner = null;
    }
    
    String name = lord.getType().toString();
    String describe;
    if (owner == null) {
      describe = Messages.translateFormat("AdjectiveXTroopsY[i18n]: {0} {1}", Messages.translate(getGame().getGameState().getNeutralPeople().getAdjective()), name);
    } else {
      // Foreign owners get their people's adjective with no diplomatic prefix, unlike
      // describePlayer; neutral and foreign units share one format key with the adjective first.
      if (getGame().getPlayer() != null && getGame().getPlayer().equals(owner)) {
        describe = Messages.translateFormat("yourTroopsY[i18n]: your {0}", name);
  
      } else {
        describe = Messages.translateFormat("AdjectiveXTroopsY[i18n]: {0} {1}", Messages.translate(owner.getPeople().getAdjective()), name);
      }
    }
    
    // take care of upper case
    if (firstInSentence) {
      describe = TextUtil.capitalize(describe);
    }
    
    return describe;
  }
  
  /**
   * Picks which of two related nations to focus on, aiming at the one other than the viewer. Tests
   * run in order: viewer is between2 gives between1; viewer is between1 gives between2; at war
   * with between1 gives between2; at war with between2 gives between1; allied, protector or
   * protectorate with between1 gives between2; the same with between2 gives between1; otherwise
   * between1.
   */
  private void showRelationSide(Province view, Province between1, Province between2) {
    // which is the antagonists?
    if (view != null && view.equals(between2)) {
      // view is second
      this.showProvince(between1);
      
    } else if (view != null && view.equals(between1)) {
      // view is first
      this.showProvince(between2);
      
    } else {
      // compare diplomatic status
      DiplomacyStatus diploView1;
      // A null viewer makes both statuses NEUTRAL, which matches none of the tests below and ends
      // on between1.
      if (view != null) {
        diploView1 = view.getRelations().getStatus(between1);
      } else {
        diploView1 = DiplomacyStatus.NEUTRAL;
      }
      DiplomacyStatus diploView2;
      if (view != null) {
        diploView2 = view.getRelations().getStatus(between2);
      } else {
        diploView2 = DiplomacyStatus.NEUTRAL;
      }
      
      // War outranks friendship. Example: a viewer at war with between1 and allied with between2
      // is shown between2, because the war test runs first.
      if (diploView1 == DiplomacyStatus.AT_WAR) {
        // view at war with first: show second
        this.showProvince(between2);
        
      } else if (diploView2 == DiplomacyStatus.AT_WAR) {
        // view at war with second: show first
        this.showProvince(between1);
        
      } else if (diploView1 == DiplomacyStatus.ALLIANCE || diploView1 == DiplomacyStatus.PROTECTOR || diploView1 == DiplomacyStatus.PROTECTORATE) {
        // view friendly with first: show second
        this.showProvince(between2);
        
      } else if (diploView2 == DiplomacyStatus.ALLIANCE || diploView2 == DiplomacyStatus.PROTECTOR || diploView2 == DiplomacyStatus.PROTECTORATE) {
        // view friendly with second: show first
        this.showProvince(between1);
        
      } else {
        // not related to view
        this.showProvince(between1);
      }
    }
  }
  
  // ---------------------------------------------------------------------------------------------
  
  public void showProvince(Province province) {
    // Focuses on the capital of the province's domain by way of the Unit overload of showTile.
    this.showTile(province.getDomain().getCapital());
  }
  
  public void showTile(Unit lord) {
    this.showPosition(lord.getLocation().getPosition());
  }
  
  public void showPosition(HexPosition position) {
    // Every focus request in this panel ends here and goes to the listener given at construction;
    // the y value handed on is one more than the position's.
    owner.onChange(position.getX(), position.getY() + 1);
  }
  
  // ---------------------------------------------------------------------------------------------

  private PanelState createEvent(EventType event) {
    // These overloads fill the unused nation slots and the invention with null; in the full
    // version a null slot just leaves its picture null.
    return createEvent(event, null, null, null, null);
  }
  
  private PanelState createEvent(EventType event, Province first) {
    return createEvent(event, first, null, null, null);
  }
  
  private PanelState createEvent(EventType event, Province first, Province second) {
    return createEvent(event, first, second, null, null);
  }
  
  private PanelState createEvent(EventType event, Province first, Province second, Province third) {
    return createEvent(event, first, second, third, null);
  }
  
  /**
   * Research events use this form, leaving all three nation slots empty.
   */
  private PanelState createEvent(EventType event, Invention invention) {
    return createEvent(event, null, null, null, invention);
  }
  
  /**
   * Maps the event type to a fixed set of icon numbers, fetches a picture for each non-null nation
   * and the invention, and passes all of it to getOptions().configure. The numbers are constants
   * per case and are passed on unchanged.
   */
  private PanelState createEvent(EventType event, Province first, Province second, Province third, Invention invention) {
    // which event and source and target
    int icon, iconY, iconWidth, iconHeight, iconOffsetX, iconOffsetY;
    boolean iconB;
    int iconBX, iconBY, iconBWidth, iconBHeight;
    int iconBOffsetX, iconBOffsetY;
    
    // Each case assigns every int and iconB, which Java's definite-assignment rule needs before
    // the configure call; the default throw covers any other event type. When iconB is false all
    // six iconB numbers are set to 0.
    switch (event) {
      case DIPLO_RELATION_WAR_DECLARED:
        icon = 0;
        iconY = 0;
        iconWidth = 75;
        iconHeight = 80;
        iconOffsetX = 3;
        iconOffsetY = 0;
        
        iconB = false;
        iconBX = iconBY = iconBWidth = iconBHeight = iconBOffsetX = iconBOffsetY = 0;
        break;
      case DIPLO_RELATION_WAR_REJECTED:
        icon = 76;
        iconY = 0;
        iconWidth = 67;
        iconHeight = 80;
        iconOffsetX = 0;
        iconOffsetY = 0;
        
        iconB = false;
        iconBX = iconBY = iconBWidth = iconBHeight = iconBOffsetX = iconBOffsetY = 0;
        break;
      case DIPLO_RELATION_WAR_FINISHED:
        icon = 144;
        iconY = 0;
        iconWidth = 80;
        iconHeight = 80;
        iconOffsetX = 0;
        iconOffsetY = 8;
        
        iconB = false;
        iconBX = iconBY = iconBWidth = iconBHeight = iconBOffsetX = iconBOffsetY = 0;
        break;
      // Accept and reject share every primary number and the iconB offsets; they differ only in
      // iconBY, 0 here and 27 for reject.
      case DIPLO_RELATION_ACCEPT:
        icon = 225;
        iconY = 0;
        iconWidth = 74;
        iconHeight = 80;
        iconOffsetX = 0;
        iconOffsetY = 0;
        
        iconB = true;
        iconBX = 300;
        iconBY = 0;
        iconBWidth = 30;
        iconBHeight = 26;
        iconBOffsetX = 20;
        iconBOffsetY = 48;
        break;
      case DIPLO_RELATION_REJECT:
        icon = 225;
        iconY = 0;
        iconWidth = 74;
        iconHeight = 80;
        iconOffsetX = 0;
        iconOffsetY = 0;
        
        iconB = true;
        iconBX = 300;
        iconBY = 27;
        iconBWidth = 30;
        iconBHeight = 26;
        iconBOffsetX = 20;
        iconBOffsetY = 48;
        break;
      case DIPLO_RELATION_CANCEL:
        icon = 331;
        iconY = 0;
        iconWidth = 76;
        iconHeight = 80;
        iconOffsetX = 0;
        iconOffsetY = 0;
        
        iconB = false;
        iconBX = iconBY = iconBWidth = iconBHeight = iconBOffsetX = iconBOffsetY = 0;
        break;
      // Trade accept and reject share the primary numbers and iconB offsets; they differ in iconBX
      // and iconBY, 300 and 54 here against 490 and 0 for reject.
      case DIPLO_TRADE_ACCEPT:
        icon = 408;
        iconY = 0;
        iconWidth = 81;
        iconHeight = 80;
        iconOffsetX = 0;
        iconOffsetY = -7;
        
        iconB = true;
        iconBX = 300;
        iconBY = 54;
        iconBWidth = 30;
        iconBHeight = 26;
        iconBOffsetX = 26;
        iconBOffsetY = 55;
        break;
      case DIPLO_TRADE_REJECT:
        icon = 408;
        iconY = 0;
        iconWidth = 81;
        iconHeight = 80;
        iconOffsetX = 0;
        iconOffsetY = -7;
        
        iconB = true;
        iconBX = 490;
        iconBY = 0;
        iconBWidth = 30;
        iconBHeight = 26;
        iconBOffsetX = 26;
        iconBOffsetY = 55;
        break;
        
      case ACTOR_DEATH:
        icon = 521;
        iconY = 0;
        iconWidth = 70;
        iconHeight = 80;
        iconOffsetX = 0;
        iconOffsetY = 0;
        
        iconB = false;
        iconBX = iconBY = iconBWidth = iconBHeight = iconBOffsetX = iconBOffsetY = 0;
        break;
      case ACTOR_MATTER_CASH_INC:
        icon = 597;
        iconY = 0;
        iconWidth = 76;
        iconHeight = 80;
        iconOffsetX = 0;
        iconOffsetY = 0;
        
        iconB = false;
        iconBX = iconBY = iconBWidth = iconBHeight = iconBOffsetX = iconBOffsetY = 0;
        break;
      case ACTOR_MATTER_CASH_DEC:
        icon = 669;
        iconY = 0;
        iconWidth = 79;
        iconHeight = 80;
        iconOffsetX = 0;
        iconOffsetY = 0;
        
        iconB = false;
        iconBX = iconBY = iconBWidth = iconBHeight = iconBOffsetX = iconBOffsetY = 0;
        break;
      case ACTOR_MATTER_FOOD_INC:
        icon = 749;
        iconY = 0;
        iconWidth = 78;
        iconHeight = 80;
        iconOffsetX = 0;
        iconOffsetY = 0;
        
        iconB = false;
        iconBX = iconBY = iconBWidth = iconBHeight = iconBOffsetX = iconBOffsetY = 0;
        break;
      // The only case with a nonzero iconY and a height other than 80.
      case ACTOR_MATTER_FOOD_DEC:
        icon = 828;
        iconY = 26;
        iconWidth = 76;
        iconHeight = 54;
        iconOffsetX = 0;
        iconOffsetY = 0;
        
        iconB = false;
        iconBX = iconBY = iconBWidth = iconBHeight = iconBOffsetX = iconBOffsetY = 0;
        break;
      case ACTOR_MORALE_INC:
        icon = 905;
        iconY = 0;
        iconWidth = 79;
        iconHeight = 80;
        iconOffsetX = 0;
        iconOffsetY = 0;
        
        iconB = false;
        iconBX = iconBY = iconBWidth = iconBHeight = iconBOffsetX = iconBOffsetY = 0;
        break;
      case ACTOR_MORALE_DEC:
        icon = 985;
        iconY = 0;
        iconWidth = 79;
        iconHeight = 80;
        iconOffsetX = 0;
        iconOffsetY = 0;
        
        iconB = false;
        iconBX = iconBY = iconBWidth = iconBHeight = iconBOffsetX = iconBOffsetY = 0;
        break;
      case PIECE_DEATH:
        icon = 1065;
        iconY = 0;
        iconWidth = 79;
        iconHeight = 80;
        iconOffsetX = 0;
        iconOffsetY = 0;
        
        iconB = false;
        iconBX = iconBY = iconBWidth = iconBHeight = iconBOffsetX = iconBOffsetY = 0;
        break;
      case WORLD_RESEARCH:
        icon = 1145;
        iconY = 0;
        iconWidth = 81;
        iconHeight = 80;
        iconOffsetX = -2;
        iconOffsetY = 3;
        
        iconB = false;
        iconBX = iconBY = iconBWidth = iconBHeight = iconBOffsetX = iconBOffsetY = 0;
        break;
      case WORLD_WEATHER_COOLING:
        icon = 1308;
        iconY = 0;
        iconWidth = 80;
        iconHeight = 80;
        iconOffsetX = 0;
        iconOffsetY = 0;
        
        iconB = false;
        iconBX = iconBY = iconBWidth = iconBHeight = iconBOffsetX = iconBOffsetY = 0;
        break;
      case WORLD_WEATHER_WARMING:
        icon = 1227;
        iconY = 0;
        iconWidth = 80;
        iconHeight = 80;
        iconOffsetX = 0;
        iconOffsetY = 0;
        
        iconB = false;
        iconBX = iconBY = iconBWidth = iconBHeight = iconBOffsetX = iconBOffsetY = 0;
        break;
      case WORLD_DROUGHT:
        icon = 1389;
        iconY = 0;
        iconWidth = 80;
        iconHeight = 80;
        iconOffsetX = 0;
        iconOffsetY = 0;
        
        iconB = false;
        iconBX = iconBY = iconBWidth = iconBHeight = iconBOffsetX = iconBOffsetY = 0;
        break;
      case WORLD_GOAL_CAPTURE:
        icon = 1470;
        iconY = 0;
        iconWidth = 63;
        iconHeight = 80;
        iconOffsetX = 4;
        iconOffsetY = 0;
        
        iconB = false;
        iconBX = iconBY = iconBWidth = iconBHeight = iconBOffsetX = iconBOffsetY = 0;
        break;
        
      default:
        throw new RuntimeException("Icon not implemented: " + event);
    }
    
    // colors or icons
    Pict img1 = null;
    // Each non-null province gets its picture from the scene's nation view, so img1 to img3 keep
    // the order the caller passed the nations in.
    if (first != null) {
      img1 = getGame().getScene().getNationView(first).getIcon();
    }
    Pict img2 = null;
    if (second != null) {
      img2 = getGame().getScene().getNationView(second).getIcon();
    }
    Pict img3 = null;
    if (third != null) {
      img3 = getGame().getScene().getNationView(third).getIcon();
    }
    Pict img4 = null;
    // The invention picture comes from a separate scene lookup and goes last; in the configure
    // call iconB follows the six iconB numbers rather than preceding them.
    if (invention != null) {
      img4 = getGame().getScene().getInventionView(invention).getIcon();
    }
    
    // create
    return getOptions().configure(icon, iconY, iconWidth, iconHeight, iconOffsetX, iconOffsetY, iconBX, iconBY, iconBWidth, iconBHeight, iconBOffsetX, iconBOffsetY, iconB, img1, img2, img3, img4);
  }

  /** Clears the event shown; the session then moves on and shows the next one. */
  public void update() {
    // Passing null skips all packet handling: the three rows are hidden and show gets a null
    // state, wait false and the usual speed-scaled duration.
    showEvent(null, false);
  }

  /** Shows the given tile (a nation's home tile). */
  public void showTile(com.elrefen.app.map.Tile tile) {
    // Takes the position straight from the tile, while the Unit overload reads it from the unit's
    // location; both end in showPosition.
    this.showPosition(tile.getPosition());
  }
}
