package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.ActionQueue;
import com.elrefen.app.diplomacy.DiplomaticAction;
import com.elrefen.app.diplomacy.Exchange;
import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

/**
 * Command that proposes an agreement to another province. 
 *
 */
public final class TradeDeal extends Packet {

	public static final ObjectSerializer serializer = new TradeDealIO();
	public static final ObjectSerializer SERIALIZER = serializer;
	
	UnsignedInt fromPlace, toPlace;
	UnsignedInt fromOwner, toOwner;
	DiplomaticAction kind;
	UnsignedInt ref1;
	int amount;
	UnsignedInt ref2;
	int amount2;
	UnsignedInt cargo1, cargo2;
	UnsignedInt extra, extraMission;
	int ratioA, ratioB, ratioC;
	
	TradeDeal()  {
	}
	
	/** Creates the proper operation or null if it is not allowed. */
	public static TradeDeal create(Province player, GameState state, PathFinder pathFinder, UnsignedInt fromPlace, 
								   UnsignedInt toPlace, Province owner, Province other, 
								   DiplomaticAction kind, Settlement ref1, int amount, Settlement ref2, int amount2, 
								   Invention cargo1, Invention cargo2, Province extra, Unit extraMission,
								   int ratioA, int ratioB, int ratioC) {
		TradeDeal operation = null;
		
		if (player.equals(owner) == false) {
            // only the owner can propose
		} else if (owner == null || owner.isActive() == false) {
            // owner is not active
        } else if (other == null || other.isActive() == false) {
            // other is not active
        } else if (owner.equals(other) == true) {
            // can not deal with self
        } else if (kind == null) {
            // no such deal
        } else if (kind.isTakeover() == true && state.getRules().allowsTakeover() == false) {
            // takeover not allowed by the rules
        } else if (kind.isTakeover() == true && owner.getMessages().hasMessage(other, state.getCalendar().getTurn()) == true) {
            // takeover blocked by an existing message with the other side
        } else if (amount != 0 && (owner.getStock(ref1) < amount || amount < 0)) {
            // can not offer what not available
        } else if (amount2 < 0) {
            // can not demand/request negative amount
        } else if (owner.getContacts().contains(other) == false) {
            // can only deal with known contacts
        } else if (owner.getMessages().find(fromPlace) != null) {
            // a message already exists at the proposing place
        } else if (other.getMessages().find(toPlace) != null) {
            // a message already exists at the receiving place
        } else {
            operation = new TradeDeal();
            
            operation.fromPlace = fromPlace;
            operation.toPlace = toPlace;
            operation.fromOwner = owner.getId();
            operation.toOwner = other.getId();

            operation.kind = kind;
            operation.ref1 = ref1==null ? null : ref1.getId();
            operation.amount = amount;
            operation.ref2 = ref2==null ? null : ref2.getId();
            operation.amount2 = amount2;
            operation.cargo1 = cargo1==null ? null : cargo1.getId();
            operation.cargo2 = cargo2==null ? null : cargo2.getId();
            operation.extra = extra==null ? null : extra.getId();
            operation.extraMission = extraMission==null ? null : extraMission.getId();
            operation.ratioA = ratioA;
            operation.ratioB = ratioB;
            operation.ratioC = ratioC;
		}
		
		// return the resulting command
		return operation;
	}

	@Override
	protected int getTypeId() {
		return 501;
	}

    /** Returns the loc where the proposal is made. */
	public UnsignedInt getFromPlace() {
        return fromPlace;
    }

    /** Returns the loc where the proposal should go. */
	public UnsignedInt getToPlace() {
        return toPlace;
    }

    /** Returns the proposing owner ref. */
	public Province getFromOwner(GameState state) {
		return state.getProvince(fromOwner);
	}
	
    /** Returns the receiving owner ref. */
	public Province getToOwner(GameState state) {
		return state.getProvince(toOwner);
	}
	
    /** Returns the kind of action */
	public DiplomaticAction getKind() {
		return kind;
	}
	
    /** Returns the asked or proposed item. */
	public Settlement getRef1(GameState state) {
		return ref1 != null ? state.readUnit(ref1) : null;
	}

	/** Returns the amount proposed. */
	public int getAmount() {
		return amount;
	}
	
    /** Returns the inbound item. */
	public Settlement getRef2(GameState state) {
		return ref2 != null ? state.readUnit(ref2) : null;
	}
	
    /** Returns the inbound amount. */
	public int getAmount2() {
		return amount2;
	}
	
	/** Returns the outbound invention. */
	public Invention getCargo1(GameState state) {
		return cargo1 != null ? state.readCity(cargo1) : null;
	}
	
	/** Returns the inbound invention. */
	public Invention getCargo2(GameState state) {
		return cargo2 != null ? state.readCity(cargo2) : null;
	}
	
	/** Returns the partner province. */
	public Province getExtra(GameState state)  {
		return extra != null ? state.getProvince(extra) : null;
	}
	
	/** Returns the target unit. */
	public Unit getExtraMission(GameState state) {
		return extraMission != null ? state.readFormation(extraMission) : null;
	}
	
	/** Returns the first ratio. */
	public int getRatioA() {
		return ratioA;
	}
	/** Returns the second ratio. */
	public int getRatioB() {
		return ratioB;
	}
	/** Returns the third ratio. */
	public int getRatioC() {
		return ratioC;
	}
	
	// applies the new agreement operation...
	public static void apply(GameState state, UnsignedInt fromPlace, UnsignedInt toPlace, 
							 Province owner, Province other, DiplomaticAction kind, Settlement ref1, int amount, 
							 Settlement ref2, int amount2, Invention cargo1, Invention cargo2, Province extra, Unit extraMission, 
							 int ratioA, int ratioB, int ratioC) {
		// remove any standing messages at both places
        owner.getMessages().remove(fromPlace);
        other.getMessages().remove(toPlace);

        // update meta-data with the proposed event
        if (kind != null) {
            if (amount != 0) {
            	// take the offered amount from the owner's stock
            	owner.setStock(ref1, owner.getStock(ref1) - amount);
            }
            
    		// add the proposal event
            ActionQueue.createEvent(fromPlace, toPlace, state.getCalendar().getTurn(), owner, other, kind, 
            			  		    Exchange.create(ref1, amount, ref2, amount2, cargo1, cargo2, extra, extraMission, ratioA, ratioB, ratioC));        
        }
	}

	@Override
	protected void onPrepare(GameState state) {
		// apply changes on game state
		apply(state, getFromPlace(), getToPlace(), getFromOwner(state), getToOwner(state), getKind(), getRef1(state), getAmount(), getRef2(state), getAmount2(), 
			  getCargo1(state), getCargo2(state), getExtra(state), getExtraMission(state), getRatioA(), getRatioB(), getRatioC());
	}

	@Override
	protected void onFinish(GameState state) {
		// nothing to do here!
	}
}
