package com.elrefen.app.diplomacy;

import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.formation.Unit;
import com.elvovex.lib.a.task.KeyValueCodec;

public final class Exchange {
  public final static KeyValueCodec SERIALIZER = new ExchangeSerializer();



  Settlement giveType;
  int giveAmount;
  
  Settlement takeType;
  int takeAmount;

  Invention firstTarget;
  Invention secondTarget;

  Province partner;
  Unit location;
  
  int firstDelta;
  int secondDelta;
  int thirdDelta;



  Exchange() {
  }



  // factory methods

  public static Exchange create(Settlement giveType, int giveAmount, Settlement takeType, int takeAmount, 
                                Invention firstTarget, Invention secondTarget, 
                                Province partner, Unit location, 
                                int firstDelta, int secondDelta, int thirdDelta) {
    Exchange matter = new Exchange();

    matter.giveType = giveType;
    matter.giveAmount = giveAmount;
    matter.takeType = takeType;
    matter.takeAmount = takeAmount;

    matter.firstTarget = firstTarget;
    matter.secondTarget = secondTarget;

    matter.partner = partner;
    matter.location = location;
    
    matter.firstDelta = firstDelta;
    matter.secondDelta = secondDelta;
    matter.thirdDelta = thirdDelta;

    return matter;
  }




  // custom methods

  public Settlement getGiveType() {
    return giveType;
  }

  public int getGiveAmount() {
    return giveAmount;
  }

  public Settlement getTakeType() {
    return takeType;
  }

  public int getTakeAmount() {
    return takeAmount;
  }

  
  public Invention getFirstTarget() {
    return firstTarget;
  }

  public Invention getSecondTarget() {
    return secondTarget;
  }

 
  public Province getPartner() {
    return partner;
  }


  public int getFirstDelta() {
    return firstDelta;
  }

  public int getSecondDelta() {
    return secondDelta;
  }

  public int getThirdDelta() {
    return thirdDelta;
  }
  // names the message views read the exchange under

  /** The invention the first side hands over, as getFirstTarget. */
  public Invention getFirstResearch() {
    return getFirstTarget();
  }

  /** The invention the second side hands over, as getSecondTarget. */
  public Invention getSecondResearch() {
    return getSecondTarget();
  }

  /** The happiness change of the first side, as getFirstDelta. */
  public int getFirstHappiness() {
    return getFirstDelta();
  }

  /** The happiness change of the second side, as getSecondDelta. */
  public int getSecondHappiness() {
    return getSecondDelta();
  }

  /** Same as getGiveType. */
  public Settlement getFirstSettlement() {
    return getGiveType();
  }

  /** Same as getGiveAmount. */
  public int getFirstAmount() {
    return getGiveAmount();
  }

  /** Same as getTakeType. */
  public Settlement getSecondSettlement() {
    return getTakeType();
  }

  /** Same as getTakeAmount. */
  public int getSecondAmount() {
    return getTakeAmount();
  }

  /** The third nation of the exchange, as getPartner. */
  public Province getProvince() {
    return getPartner();
  }

  // names the AI reads the exchange under

  /** Same as getGiveAmount. */
  public int getAmount() {
    return getGiveAmount();
  }

  /** Same as getGiveType. */
  public Settlement getSettlement() {
    return getGiveType();
  }

  /** The settlement asked in return, as getTakeType. */
  public Settlement hasReadyItem() {
    return getTakeType();
  }

  /** The amount asked in return, as getTakeAmount. */
  public int getTradeValue() {
    return getTakeAmount();
  }

  /** The happiness change of the first side, as getFirstDelta. */
  public int getValue() {
    return getFirstDelta();
  }

  /** The third nation of the exchange, as getPartner. */
  public Province getTarget() {
    return getPartner();
  }

  // names the event panel reads the exchange under: the offer is what the sender gives, the
  // demand what it takes, the third party the nation a joined war is against

  /** Same as getPartner. */
  public Province getThirdParty() {
    return getPartner();
  }

  /** The sender's happiness change, as getFirstDelta. */
  public int getSenderHappiness() {
    return getFirstDelta();
  }

  /** The receiver's happiness change, as getSecondDelta. */
  public int getReceiverHappiness() {
    return getSecondDelta();
  }

  /** The third party's happiness change, as getThirdDelta. */
  public int getThirdPartyHappiness() {
    return getThirdDelta();
  }

  /** Same as getGiveAmount. */
  public int getOfferAmount() {
    return getGiveAmount();
  }

  /** Same as getGiveType. */
  public Settlement getOfferMatter() {
    return getGiveType();
  }

  /** Same as getTakeAmount. */
  public int getDemandAmount() {
    return getTakeAmount();
  }

  /** Same as getTakeType. */
  public Settlement getDemandMatter() {
    return getTakeType();
  }
}
