package com.elvovex.lib.inventory;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.boot.billing.Deal;
import com.elvovex.lib.boot.billing.Offer;
import com.elvovex.lib.boot.billing.OfferType;
import com.elvovex.lib.boot.billing.ProductReference;
import com.elvovex.lib.core.locale.country.Currency;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.core.pict.Pictured;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.time.Time;

/**
 * Identified by key and carrying a picture, as the interfaces state.
 */
public final class Product2 implements Keyed, Pictured {
	
  /** The serializer for instances of this class. */
  public final static ProductSerializer2 SERIALIZER_HOLDER_UNUSED = null;
}
