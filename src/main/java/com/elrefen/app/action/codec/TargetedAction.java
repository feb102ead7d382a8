/*
 * Carries a Percentage value aimed at one province, which is held by its id. create stores the
 * province's id and the value, and getTarget resolves the id through the game state on each call.
 * onApply passes the province and value to LeaderAction.apply, and buildEvent asks
 * LeaderAction.create for the packet. onFinish does nothing, and setData may replace the value
 * after creation.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.game.rules.Percentage;
import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.command.unit.LeaderAction;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

import java.util.List;

public final class TargetedAction extends Event {

  public final static ObjectSerializer serializer = new TargetedActionSerializer();

  public static TargetedAction create(GameState state, Province target, Percentage info) {
    TargetedAction action = new TargetedAction(state.getCurrentDate().getTime());
    // The target's id is read at once, so a null target throws NullPointerException, while info is
    // stored as given.
    action.target = target.getId();
    action.data = info;
    return action;
  }

  TargetedAction(long incarnation) {
    super(incarnation);
  }
  
  @Override
  protected int typeCode() {
    return 301;
  }
  
  /**
   * A fresh lookup each call, so the province comes from whichever state is passed, not the one at
   * creation.
   */
  public Province getTarget(GameState state) {
    return state.lookup(target);
  }

  UnsignedInt target;
  Percentage data;
  
  public Percentage getData() {
    return data;
  }

  public void setData(Percentage data) {
    this.data = data;
  }

  @Override
  protected void onApply(GameState state) {
    LeaderAction.apply(state, getTarget(state), getData());
  }

  @Override
  protected void onFinish(GameState state) {
    // do nothing
  }

    @Override
    protected Packet buildEvent(Province from, GameState state, PathFinder pathfinder, List locales) {
        return LeaderAction.create(from, state, pathfinder, getTarget(state), getData());
    }

}
