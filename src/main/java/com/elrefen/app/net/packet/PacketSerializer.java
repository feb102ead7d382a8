/*
 * Turns packets into stream data and back, using each packet's integer type ID to pick the
 * class-specific serializer that handles its fields. The two body hooks overridden from
 * ObjectSerializer forward to write and read, and Packet.serializer holds a shared instance. write
 * emits a count and the type ID and then hands the packet to its class serializer; read takes the
 * ID and dispatches to the same serializer. Both switches must map every ID to the same class, and
 * read turns retired or unknown IDs into an EmptyPacket instead of failing.
 */
package com.elrefen.app.net.packet;

import com.elrefen.app.command.unit.AcceptEventState;
import com.elrefen.app.command.unit.AllianceEffect;
import com.elrefen.app.command.unit.AssaultOrder;
import com.elrefen.app.command.unit.Assault;
import com.elrefen.app.command.unit.AssignFortCommand;
import com.elrefen.app.command.unit.AssignFortForcedCommand;
import com.elrefen.app.command.unit.AssignUnit;
import com.elrefen.app.command.unit.AssignmentAction;
import com.elrefen.app.command.unit.Attack;
import com.elrefen.app.command.unit.AttackOrder;
import com.elrefen.app.game.logic.flow.command.unit.WeatherTurn;
import com.elrefen.app.command.unit.BonusEffect;
import com.elrefen.app.command.unit.CancelBuild;
import com.elrefen.app.command.unit.CancelMove;
import com.elrefen.app.command.unit.CeaseFire;
import com.elrefen.app.command.unit.ClaimEffect;
import com.elrefen.app.command.unit.ClaimReward;
import com.elrefen.app.game.logic.flow.command.unit.MoraleShift;
import com.elrefen.app.command.unit.ColonyEffect;
import com.elrefen.app.command.unit.DeclareWar;
import com.elrefen.app.command.unit.DefensivePact;
import com.elrefen.app.command.unit.DiplomaticMessage;
import com.elrefen.app.command.unit.DiplomaticOrder;
import com.elrefen.app.command.unit.Encamp;
import com.elrefen.app.command.unit.EntrenchAction;
import com.elrefen.app.command.unit.ExploreOrder;
import com.elrefen.app.command.unit.FlagAction;
import com.elrefen.app.command.unit.FormationAction;
import com.elrefen.app.command.unit.FortifyAction;
import com.elrefen.app.command.unit.ProvinceFortifyAction;
import com.elrefen.app.command.unit.Garrison;
import com.elrefen.app.command.unit.GoToTileOrder;
import com.elrefen.app.command.unit.LeaderAction;
import com.elrefen.app.command.unit.LegacyMoveCommand;
import com.elrefen.app.command.unit.LegacyRateAction;
import com.elrefen.app.command.unit.LegacyTargetCommand;
import com.elrefen.app.command.unit.LootDistributionAction;
import com.elrefen.app.command.unit.MemoEvent;
import com.elrefen.app.command.unit.MilitaryAlliance;
import com.elrefen.app.command.unit.Movement;
import com.elrefen.app.command.unit.MoveOrder;
import com.elrefen.app.command.unit.NationDissolution;
import com.elrefen.app.game.logic.flow.command.unit.EmptyEvent;
import com.elrefen.app.command.unit.OrderEventState;
import com.elrefen.app.command.unit.PactCommand;
import com.elrefen.app.command.unit.PolicyAction;
import com.elrefen.app.command.unit.PopulationEffect;
import com.elrefen.app.command.unit.ProductionAction;
import com.elrefen.app.command.unit.RandomTribute;
import com.elrefen.app.command.unit.RecallTroops;
import com.elrefen.app.command.unit.RelationEffect;
import com.elrefen.app.command.unit.RemoveUnit;
import com.elrefen.app.game.logic.flow.command.unit.WeatherSpawn;
import com.elrefen.app.command.unit.ResearchEffect;
import com.elrefen.app.command.unit.ResetAction;
import com.elrefen.app.command.unit.ResourceDeposit;
import com.elrefen.app.command.unit.ResourceEffect;
import com.elrefen.app.command.unit.ResourceGatherAction;
import com.elrefen.app.command.unit.ResourceWithdraw;
import com.elrefen.app.command.unit.RetreatCommand;
import com.elrefen.app.command.unit.RoleAction;
import com.elrefen.app.command.unit.SetStateCommand;
import com.elrefen.app.command.unit.SetTaxRate;
import com.elrefen.app.game.logic.flow.command.unit.EconomyUpdate;
import com.elrefen.app.command.unit.SpawnEffect;
import com.elrefen.app.command.unit.TradeDeal;
import com.elrefen.app.command.unit.TradeResponse;
import com.elrefen.app.command.unit.TransferCommand;
import com.elrefen.app.command.unit.TransferEffect;
import com.elrefen.app.command.unit.TroopTransferAction;
import com.elrefen.app.command.unit.TurnCheckAction;
import com.elrefen.app.command.unit.TurnEventState;
import com.elrefen.app.command.unit.UnitAttackAction;
import com.elrefen.app.command.unit.WeatherPowerAction;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * A stream serializer for packets: writes the type ID followed by
 * the packet's own data.
 */
final class PacketSerializer extends ObjectSerializer {
   
   /**
    * The object must be a Packet; anything else fails the cast with ClassCastException before
    * anything is written.
    */
   @Override
   protected void writeBody(Writer stream, Object object) {
      write(stream, (Packet) object);
   }
   
   /**
    * Returns whatever read produces, which may be an EmptyPacket created in place of a retired or
    * unrecognised type ID rather than the packet that was written.
    */
   @Override
   protected Object readBody(SerialDecoder stream, int version) throws TaskException {
      return read(stream, version);
   }

   /**
    * Same constant for every packet class; which packet class the stream holds is told apart by
    * the type ID that write puts into the stream, not by this tag.
    */
   @Override
   protected int typeTag() {
      return 4;
   }
   
   /**
    * Layout produced: a count of 1, the type ID, then the body written by that class's own
    * serializer. Each case casts to the class tied to its ID, so a packet whose getTypeId
    * disagrees with its class throws ClassCastException with the count and ID already written.
    * getTypeId is called twice, so it has to return the same value on each call.
    */
   protected void write(Writer stream, Packet state) {
      stream.writeCount(1);
      
      // The ID written here is the key read uses to choose the serializer, so an ID must not be
      // reused for a different class while streams written under the old mapping may still be
      // read.
      stream.writeLength(state.getTypeId());

      // IDs are grouped by hundreds (100s, 200, 300s, 400s, 500s, 900s); 419 and 919 are listed in
      // neither switch, so a packet reporting either one is rejected by the default branch here
      // and would be read back as an EmptyPacket.
      switch (state.getTypeId()) {
         // Each case casts to its class and passes it to that class's static serializer; the field
         // name differs by class (serializer, SERIALIZER, CODEC, codec, MOVEMENT_TYPE) and must be
         // the same field the read switch uses for that ID.
         case 100: WeatherTurn.serializer.writeNullable(stream, (WeatherTurn)state); break;
         case 101: TurnEventState.SERIALIZER.writeNullable(stream, (TurnEventState)state); break;
         case 102: OrderEventState.SERIALIZER.writeNullable(stream, (OrderEventState)state); break;
         case 200: MemoEvent.SERIALIZER.writeNullable(stream, (MemoEvent)state); break;
         case 300: RoleAction.SERIALIZER.writeNullable(stream, (RoleAction)state); break;
         case 301: LeaderAction.SERIALIZER.writeNullable(stream, (LeaderAction)state); break;
         case 302: SetTaxRate.SERIALIZER.writeNullable(stream, (SetTaxRate)state); break;
         case 303: LegacyRateAction.SERIALIZER.writeNullable(stream, (LegacyRateAction)state); break;
         case 304: AcceptEventState.SERIALIZER.writeNullable(stream, (AcceptEventState)state); break;
         case 305: SetStateCommand.CODEC.writeNullable(stream, (SetStateCommand)state); break;
         case 306: ProductionAction.SERIALIZER.writeNullable(stream, (ProductionAction)state); break;
         case 307: AssignmentAction.SERIALIZER.writeNullable(stream, (AssignmentAction)state); break;
         case 308: PolicyAction.SERIALIZER.writeNullable(stream, (PolicyAction)state); break;
         // Cases 309 to 311, 513, 514 and 920 wrap the body between a count of 2 and a count of 1;
         // this wrapping belongs to the ID, so moving a class to another ID must carry its counts
         // with it.
         case 309:
            stream.writeCount(2);
            FlagAction.SERIALIZER.writeNullable(stream, (FlagAction) state);
            stream.writeCount(1);
            break;
         case 310:
            stream.writeCount(2);
            ProvinceFortifyAction.SERIALIZER.writeNullable(stream, (ProvinceFortifyAction) state);
            stream.writeCount(1);
            break;
         case 311:
            stream.writeCount(2);
            EntrenchAction.SERIALIZER.writeNullable(stream, (EntrenchAction) state);
            stream.writeCount(1);
            break;
         case 400: Encamp.SERIALIZER.writeNullable(stream, (Encamp) state); break;
         case 401: Movement.MOVEMENT_TYPE.writeNullable(stream, (Movement) state); break;
         case 402: Attack.SERIALIZER.writeNullable(stream, (Attack)state); break;
         case 403: Assault.SERIALIZER.writeNullable(stream, (Assault)state); break;
         case 404: LootDistributionAction.codec.writeNullable(stream, (LootDistributionAction)state); break;
         case 405: CancelBuild.SERIALIZER.writeNullable(stream, (CancelBuild)state); break;
         case 406: FortifyAction.codec.writeNullable(stream, (FortifyAction)state); break;
         case 407: MoveOrder.CODEC.writeNullable(stream, (MoveOrder)state); break;
         case 408: CancelMove.SERIALIZER.writeNullable(stream, (CancelMove)state); break;
         case 409: UnitAttackAction.codec.writeNullable(stream, (UnitAttackAction)state); break;
         case 410: RemoveUnit.SERIALIZER.writeNullable(stream, (RemoveUnit)state); break;
         case 411: AssignUnit.SERIALIZER.writeNullable(stream, (AssignUnit)state); break;
         case 412: Garrison.SERIALIZER.writeNullable(stream, (Garrison)state); break;
         case 413: AttackOrder.CODEC.writeNullable(stream, (AttackOrder)state); break;
         case 414: AssaultOrder.CODEC.writeNullable(stream, (AssaultOrder)state); break;
         case 415: ResourceGatherAction.codec.writeNullable(stream, (ResourceGatherAction)state); break;
         case 416: RecallTroops.SERIALIZER.writeNullable(stream, (RecallTroops)state); break;
         case 417: GoToTileOrder.CODEC.writeNullable(stream, (GoToTileOrder)state); break;
         case 418: ExploreOrder.CODEC.writeNullable(stream, (ExploreOrder)state); break;
         case 420: WeatherPowerAction.codec.writeNullable(stream, (WeatherPowerAction)state); break;
         // 421 is the only case with a leading count of 3; it closes with 1 like the other wrapped
         // cases.
         case 421:
            stream.writeCount(3);
            ClaimReward.SERIALIZER.writeNullable(stream, (ClaimReward)state);
            stream.writeCount(1);
            break;
         case 500: DiplomaticMessage.SERIALIZER.writeNullable(stream, (DiplomaticMessage) state); break;
         case 501: TradeDeal.SERIALIZER.writeNullable(stream, (TradeDeal)state); break;
         case 502: TradeResponse.SERIALIZER.writeNullable(stream, (TradeResponse)state); break;
         case 503: PactCommand.CODEC.writeNullable(stream, (PactCommand)state); break;
         case 504: AssignFortForcedCommand.CODEC.writeNullable(stream, (AssignFortForcedCommand) state); break;
         case 505: AssignFortCommand.CODEC.writeNullable(stream, (AssignFortCommand) state); break;
         case 506: TransferCommand.CODEC.writeNullable(stream, (TransferCommand) state); break;
         case 507: DeclareWar.SERIALIZER.writeNullable(stream, (DeclareWar)state); break;
         case 508: CeaseFire.SERIALIZER.writeNullable(stream, (CeaseFire) state); break;
         // 509 to 512 are still written in full even though read discards them after decoding, so
         // a packet with one of these IDs written here and read back comes out as an EmptyPacket.
         case 509: LegacyMoveCommand.CODEC.writeNullable(stream, (LegacyMoveCommand)state); break;
         case 510: LegacyTargetCommand.CODEC.writeNullable(stream, (LegacyTargetCommand)state); break;
         case 511: MilitaryAlliance.SERIALIZER.writeNullable(stream, (MilitaryAlliance) state); break;
         case 512: DefensivePact.SERIALIZER.writeNullable(stream, (DefensivePact) state); break;
         case 513:
            stream.writeCount(2);
            DiplomaticOrder.CODEC.writeNullable(stream, (DiplomaticOrder)state);
            stream.writeCount(1);
            break;
         case 514:
            stream.writeCount(2);
            RetreatCommand.CODEC.writeNullable(stream, (RetreatCommand)state);
            stream.writeCount(1);
            break;
         // 515 and 516 share a leading count of 4, the highest used in this method, and also close
         // with 1.
         case 515:
            stream.writeCount(4);
            ResourceWithdraw.SERIALIZER.writeNullable(stream, (ResourceWithdraw)state);
            stream.writeCount(1);
            break;
         case 516:
            stream.writeCount(4);
            ResourceDeposit.SERIALIZER.writeNullable(stream, (ResourceDeposit)state);
            stream.writeCount(1);
            break;
         // Adding an ID anywhere needs a case in both write and read: without the write case the
         // default below throws, without the read case the packet becomes an EmptyPacket after a
         // warning.
         case 900: EmptyEvent.serializer.writeNullable(stream, (EmptyEvent)state); break;
         case 901: TurnCheckAction.SERIALIZER.writeNullable(stream, (TurnCheckAction)state); break;
         case 902: ResetAction.SERIALIZER.writeNullable(stream, (ResetAction)state); break;
         case 903: EconomyUpdate.serializer.writeNullable(stream, (EconomyUpdate)state); break;
         case 904: FormationAction.SERIALIZER.writeNullable(stream, (FormationAction)state); break;
         case 905: TroopTransferAction.SERIALIZER.writeNullable(stream, (TroopTransferAction)state); break;
         case 906: MoraleShift.serializer.writeNullable(stream, (MoraleShift)state); break;
         case 907: WeatherSpawn.serializer.writeNullable(stream, (WeatherSpawn)state); break;
         case 908: ResearchEffect.SERIALIZER.writeNullable(stream, (ResearchEffect)state); break;
         case 909: NationDissolution.SERIALIZER.writeNullable(stream, (NationDissolution)state); break;
         case 910: PopulationEffect.SERIALIZER.writeNullable(stream, (PopulationEffect)state); break;
         case 911: ResourceEffect.SERIALIZER.writeNullable(stream, (ResourceEffect)state); break;
         case 912: ColonyEffect.SERIALIZER.writeNullable(stream, (ColonyEffect)state); break;
         case 913: SpawnEffect.SERIALIZER.writeNullable(stream, (SpawnEffect)state); break;
         case 914: RandomTribute.SERIALIZER.writeNullable(stream, (RandomTribute)state); break;
         case 915: ClaimEffect.SERIALIZER.writeNullable(stream, (ClaimEffect)state); break;
         case 916: TransferEffect.SERIALIZER.writeNullable(stream, (TransferEffect)state); break;
         case 917: BonusEffect.SERIALIZER.writeNullable(stream, (BonusEffect)state); break;
         case 918: RelationEffect.SERIALIZER.writeNullable(stream, (RelationEffect)state); break;
         case 920:
            stream.writeCount(2);
            AllianceEffect.SERIALIZER.writeNullable(stream, (AllianceEffect)state);
            stream.writeCount(1);
            break;
         default:
            // Only EmptyPacket may fall through: its ID 0 has no case, so it is written as the
            // count and the ID with no body, which read later maps back to an EmptyPacket through
            // its own default.
            if (!(state instanceof EmptyPacket)) {
               // Any other class with an unlisted ID throws here, after the count and ID are
               // already in the stream, so the caller gets an exception rather than a packet
               // written without its body.
               throw new RuntimeException("Class not serializable: " + state);
            }
            break;
         
      }

   }

   /**
    * Reads the type ID, then lets that class's serializer decode the body. The cast to Packet
    * expects the matching serializer to return a Packet; if readNullable yields null, the cast
    * passes and null is returned. IDs 509 to 512 and every unlisted ID come back as a fresh
    * EmptyPacket, which when run only marks the session finished.
    */
   protected Packet read(SerialDecoder stream, int version) throws TaskException {
      // Assigned on every path through the switch, including the default, so the return below
      // always has a definite value.
      Packet state;
      
      // This value alone selects the case below; for example 402 decodes an Attack, 510 decodes a
      // LegacyTargetCommand that is then dropped, and 0 from an EmptyPacket reaches the default.
      int typeId = stream.readInt();

      switch (typeId) {
         // Cases mirror the write switch one to one; the same class and the same static serializer
         // field must appear under the same ID in both.
         case 100: state = (Packet) WeatherTurn.serializer.readNullable(stream); break;
         case 101: state = (Packet) TurnEventState.SERIALIZER.readNullable(stream); break;
         case 102: state = (Packet) OrderEventState.SERIALIZER.readNullable(stream); break;
         case 200: state = (Packet) MemoEvent.SERIALIZER.readNullable(stream); break;
         case 300: state = (Packet) RoleAction.SERIALIZER.readNullable(stream); break;
         case 301: state = (Packet) LeaderAction.SERIALIZER.readNullable(stream); break;
         case 302: state = (Packet) SetTaxRate.SERIALIZER.readNullable(stream); break;
         case 303: state = (Packet) LegacyRateAction.SERIALIZER.readNullable(stream); break;
         case 304: state = (Packet) AcceptEventState.SERIALIZER.readNullable(stream); break;
         case 305: state = (Packet) SetStateCommand.CODEC.readNullable(stream); break;
         case 306: state = (Packet) ProductionAction.SERIALIZER.readNullable(stream); break;
         case 307: state = (Packet) AssignmentAction.SERIALIZER.readNullable(stream); break;
         case 308: state = (Packet) PolicyAction.SERIALIZER.readNullable(stream); break;
         case 309: state = (Packet) FlagAction.SERIALIZER.readNullable(stream); break;
         case 310: state = (Packet) ProvinceFortifyAction.SERIALIZER.readNullable(stream); break;
         case 311: state = (Packet) EntrenchAction.SERIALIZER.readNullable(stream); break;
         case 400: state = (Packet) Encamp.SERIALIZER.readNullable(stream); break;
         case 401: state = (Packet) Movement.MOVEMENT_TYPE.readNullable(stream); break;
         case 402: state = (Packet) Attack.SERIALIZER.readNullable(stream); break;
         case 403: state = (Packet) Assault.SERIALIZER.readNullable(stream); break;
         case 404: state = (Packet) LootDistributionAction.codec.readNullable(stream); break;
         case 405: state = (Packet) CancelBuild.SERIALIZER.readNullable(stream); break;
         case 406: state = (Packet) FortifyAction.codec.readNullable(stream); break;
         case 407: state = (Packet) MoveOrder.CODEC.readNullable(stream); break;
         case 408: state = (Packet) CancelMove.SERIALIZER.readNullable(stream); break;
         case 409: state = (Packet) UnitAttackAction.codec.readNullable(stream); break;
         case 410: state = (Packet) RemoveUnit.SERIALIZER.readNullable(stream); break;
         case 411: state = (Packet) AssignUnit.SERIALIZER.readNullable(stream); break;
         case 412: state = (Packet) Garrison.SERIALIZER.readNullable(stream); break;
         case 413: state = (Packet) AttackOrder.CODEC.readNullable(stream); break;
         case 414: state = (Packet) AssaultOrder.CODEC.readNullable(stream); break;
         case 415: state = (Packet) ResourceGatherAction.codec.readNullable(stream); break;
         case 416: state = (Packet) RecallTroops.SERIALIZER.readNullable(stream); break;
         case 417: state = (Packet) GoToTileOrder.CODEC.readNullable(stream); break;
         case 418: state = (Packet) ExploreOrder.CODEC.readNullable(stream); break;
         case 420: state = (Packet) WeatherPowerAction.codec.readNullable(stream); break;
         case 421: state = (Packet) ClaimReward.SERIALIZER.readNullable(stream); break;
         case 500: state = (Packet) DiplomaticMessage.SERIALIZER.readNullable(stream); break;
         case 501: state = (Packet) TradeDeal.SERIALIZER.readNullable(stream); break;
         case 502: state = (Packet) TradeResponse.SERIALIZER.readNullable(stream); break;
         case 503: state = (Packet) PactCommand.CODEC.readNullable(stream); break;
         case 504: state = (Packet) AssignFortForcedCommand.CODEC.readNullable(stream); break;
         case 505: state = (Packet) AssignFortCommand.CODEC.readNullable(stream); break;
         case 506: state = (Packet) TransferCommand.CODEC.readNullable(stream); break;
         case 507: state = (Packet) DeclareWar.SERIALIZER.readNullable(stream); break;
         case 508: state = (Packet) CeaseFire.SERIALIZER.readNullable(stream); break;

         // Decoding the body before discarding it keeps the stream positioned at the next value;
         // skipping the readNullable call would leave these bytes to be misread as whatever
         // follows.
         case 509:          // no longer executed: read, then replaced by an empty packet
            LegacyMoveCommand.CODEC.readNullable(stream);
            state = EmptyPacket.create();
            break;
         case 510:          // no longer executed: read, then replaced by an empty packet
            LegacyTargetCommand.CODEC.readNullable(stream);
            state = EmptyPacket.create();
            break;
         case 511:          // no longer executed: read, then replaced by an empty packet
            MilitaryAlliance.SERIALIZER.readNullable(stream);
            state = EmptyPacket.create();
            break;
         case 512:          // no longer executed: read, then replaced by an empty packet
            DefensivePact.SERIALIZER.readNullable(stream);
            state = EmptyPacket.create();
            break;
         // From 513 on, the decoded packet is returned again rather than replaced.
         case 513: state = (Packet) DiplomaticOrder.CODEC.readNullable(stream); break;
         case 514: state = (Packet) RetreatCommand.CODEC.readNullable(stream); break;
         case 515: state = (Packet) ResourceWithdraw.SERIALIZER.readNullable(stream); break;
         case 516: state = (Packet) ResourceDeposit.SERIALIZER.readNullable(stream); break;

         // 900 to 920 decode like the earlier ranges; 919 has no case and falls to the default.
         case 900: state = (Packet) EmptyEvent.serializer.readNullable(stream); break;
         case 901: state = (Packet) TurnCheckAction.SERIALIZER.readNullable(stream); break;
         case 902: state = (Packet) ResetAction.SERIALIZER.readNullable(stream); break;
         case 903: state = (Packet) EconomyUpdate.serializer.readNullable(stream); break;
         case 904: state = (Packet) FormationAction.SERIALIZER.readNullable(stream); break;
         case 905: state = (Packet) TroopTransferAction.SERIALIZER.readNullable(stream); break;
         case 906: state = (Packet) MoraleShift.serializer.readNullable(stream); break;
         case 907: state = (Packet) WeatherSpawn.serializer.readNullable(stream); break;
         case 908: state = (Packet) ResearchEffect.SERIALIZER.readNullable(stream); break;
         case 909: state = (Packet) NationDissolution.SERIALIZER.readNullable(stream); break;
         case 910: state = (Packet) PopulationEffect.SERIALIZER.readNullable(stream); break;
         case 911: state = (Packet) ResourceEffect.SERIALIZER.readNullable(stream); break;
         case 912: state = (Packet) ColonyEffect.SERIALIZER.readNullable(stream); break;
         case 913: state = (Packet) SpawnEffect.SERIALIZER.readNullable(stream); break;
         case 914: state = (Packet) RandomTribute.SERIALIZER.readNullable(stream); break;
         case 915: state = (Packet) ClaimEffect.SERIALIZER.readNullable(stream); break;
         case 916: state = (Packet) TransferEffect.SERIALIZER.readNullable(stream); break;
         case 917: state = (Packet) BonusEffect.SERIALIZER.readNullable(stream); break;
         case 918: state = (Packet) RelationEffect.SERIALIZER.readNullable(stream); break;
         case 920: state = (Packet) AllianceEffect.SERIALIZER.readNullable(stream); break;
         // Covers ID 0 from EmptyPacket and any other unlisted value such as 419 or 919. Nothing
         // after the ID is consumed here, so any body written under an unlisted ID stays in the
         // stream.
         default:
            // Logs on every fallback, including ID 0, which write emits for each EmptyPacket.
            Log2.warn("Version not up-do-date; using dummy for " + typeId);
            state = EmptyPacket.create();
      }

      // Never null from the retired or default branches; null only if a class serializer's
      // readNullable returns null.
      return state;
   }

}
