/*
 * Sets a province's rate to a given percentage when applied; the class is marked deprecated.
 * create yields an action only when target is non-null and equals source. onPrepare resolves the
 * stored id and passes it to applyRate, which keeps the value only if the rule set has tributes
 * and otherwise pins the rate at 100%.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.game.rules.Percentage;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

@Deprecated
public final class LegacyRateAction extends Packet {

  public static final ObjectSerializer SERIALIZER = new DemandEventSerializer();

  UnsignedInt source;
  Percentage value;

  LegacyRateAction() {
    // used for deserialization
  }

  /**
   * In every other case the result is null, for example when target differs from source, so
   * callers must check what comes back.
   */
  public static LegacyRateAction create(
      Province source, GameState state,
      PathFinder finder,
      Province target,
      Percentage value) {
    LegacyRateAction action = null;
    if (target != null) {
      if (target.equals(source)) {
        action = new LegacyRateAction();
        action.source = target.getId();
        action.value = value;
      }
    }
    return action;
  }

  @Override
  protected int getTypeId() {
    return 303;
  }

  public Province getSource(GameState state) {
    return state.getNationById(source);
  }

  public Percentage getValue() {
    return value;
  }

  /**
   * Being public and static, the same rule can be applied without an action. With tributes off,
   * any requested value, say 50%, is replaced by 100%.
   */
  public static void applyRate(GameState state, Province source, Percentage value) {
    if (state.getRuleSet().hasTributes()) {
      source.setRate(value);
    } else {
      source.setRate(Percentage.VAL_100); //ensure 100%
    }
  }

  @Override
  protected void onPrepare(GameState state) {
    //update rate
    applyRate(state, getSource(state), getValue());
  }

  @Override
  protected void onFinish(GameState state) {
    //nothing
  }
}
