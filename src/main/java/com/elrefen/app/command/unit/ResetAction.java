package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.net.packet.Packet;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

/**
 * Completes the research of a province's current governor (its research target) when the action finishes.
 */
public final class ResetAction extends Packet {

  public static final ObjectSerializer SERIALIZER = new ResetActionSerializer();

  UnsignedInt target;

  ResetAction() {
    // used for deserialization
  }

  /**
   * Only the province id is kept, so the province is looked up again when the action is applied.
   */
  public static ResetAction create(Province target) {
    ResetAction action = new ResetAction();
    action.target = target.getId();
    return action;
  }

  @Override
  protected int getTypeId() {
    return 902;
  }

  public Province getTarget(GameState state) {
    return state.getNationById(target);
  }

  @Override
  protected void onPrepare(GameState state) {
    //nothing
  }

  @Override
  protected void onFinish(GameState state) {
    Province target = getTarget(state);
    // The research is completed: the governor (the invention being researched) becomes an
    // invention of the province; the economy update then clears it and the progress.
    target.addInvention(target.getGovernor());
    target.setGovernor(target.getGovernor()); //re-assign the current governor
  }

  /** Same as getTarget. */
  public Province getNation(GameState state) {
    return getTarget(state);
  }
}
