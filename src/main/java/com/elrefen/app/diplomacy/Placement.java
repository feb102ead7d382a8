package com.elrefen.app.diplomacy;

import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.economy.pricing.Settlement;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.KeyValueCodec;

/**
 * Holds the parameters of a pending action. Settlements, kinds, units, paths and provinces are
 * saved as keys and resolved against the game state on load.
 */
public final class Placement {

    public static final KeyValueCodec SERIALIZER = new PlacementSerializer();

    Settlement source;
    int sourceId;
    Settlement target;
    int targetId;
    Invention kind;
    int strength;
    int turns;
    Unit unit;
    ComputerPosition path;
    UnsignedInt owner;
    HexPosition status;
    Province first;
    Province second;

    Placement() {
    }

    /**
     * Every argument is stored as given; none is checked, so any reference may be null.
     */
    public static Placement create(Settlement source, int sourceId, Settlement target, int targetId, Invention kind, int strength, int turns, Unit unit, ComputerPosition path, UnsignedInt owner, HexPosition status, Province first, Province second) {
        final Placement result = new Placement();
        result.source = source;
        result.sourceId = sourceId;
        result.target = target;
        result.targetId = targetId;
        result.kind = kind;
        result.strength = strength;
        result.turns = turns;
        result.unit = unit;
        result.path = path;
        result.owner = owner;
        result.status = status;
        result.first = first;
        result.second = second;
        return result;
    }

    public Settlement getSource() {
        return source;
    }

    public int getSourceId() {
        return sourceId;
    }

    public Settlement getTarget() {
        return target;
    }

    public int getTargetId() {
        return targetId;
    }

    public Invention getKind() {
        return kind;
    }

    public int getStrength() {
        return strength;
    }

    public int getTurns() {
        return turns;
    }

    public Unit getUnit() {
        return unit;
    }

    public ComputerPosition getPath() {
        return path;
    }

    public UnsignedInt getOwner() {
        return owner;
    }

    public HexPosition getStatus() {
        return status;
    }

    public Province getFirst() {
        return first;
    }

    public Province getSecond() {
        return second;
    }
    // names the message views read the parameters under

    /** Same as getKind. */
    public Invention getInvention() {
        return getKind();
    }

    /** The happiness given, as getStrength. */
    public int getHappiness() {
        return getStrength();
    }

    /** The experience given, as getTurns. */
    public int getExperience() {
        return getTurns();
    }

    /** The settlement offered, as getSource. */
    public Settlement getSettlement() {
        return getSource();
    }

    /** The amount offered, as getSourceId. */
    public int getTradeAmount() {
        return getSourceId();
    }

    /** The settlement asked in return, as getTarget. */
    public Settlement getOpposingSettlement() {
        return getTarget();
    }

    /** The amount asked in return, as getTargetId. */
    public int getOpposingAmount() {
        return getTargetId();
    }

    // names the AI reads an advice's request under

    /** The amount offered, as getTradeAmount. */
    public int getAmount() {
        return getTradeAmount();
    }

    /** The amount asked in return, as getOpposingAmount. */
    public int getTradeValue() {
        return getOpposingAmount();
    }

    /** The settlement asked in return, as getOpposingSettlement. */
    public Settlement getFirstSettlement() {
        return getOpposingSettlement();
    }

    /** The first nation, whose holdings bound the request. */
    public Province getLimits() {
        return getFirst();
    }
}
