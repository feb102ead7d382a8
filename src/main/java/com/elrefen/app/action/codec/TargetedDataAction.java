/*
 * Carries a Percentage value aimed at one province, which is held by its id. create stores the id
 * and the value, and getTarget resolves the id through the game state on each call. onApply passes
 * the province and value to RoleAction.apply, and buildEvent obtains its packet from
 * RoleAction.create. onFinish does nothing, and setData can swap the value before the action is
 * applied.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.game.rules.Percentage;
import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.command.unit.RoleAction;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

import java.util.List;

public final class TargetedDataAction extends Event {

  public final static ObjectSerializer serializer = new TargetedDataActionSerializer();

  public static TargetedDataAction create(GameState state, Province target, Percentage info) {
    TargetedDataAction action = new TargetedDataAction(state.getCurrentDate().getTime());
    // The target's id is read at once, so a null target throws NullPointerException, while info is
    // stored as given.
    action.target = target.getId();
    action.data = info;
    return action;
  }

  TargetedDataAction(long incarnation) {
    super(incarnation);
  }

  @Override
  protected int typeCode() {
    return 300;
  }

  /**
   * Looked up on each call, so the province reflects the state argument rather than the state when
   * the action was created.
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
    RoleAction.apply(state, getTarget(state), getData());
  }

  @Override
  protected void onFinish(GameState state) {
    // do nothing
  }

    @Override
    protected Packet buildEvent(Province from, GameState state, PathFinder pathfinder, List locales) {
        return RoleAction.create(from, state, pathfinder, getTarget(state), getData());
    }

}
