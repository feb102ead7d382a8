/*
 * Declares the rating operations a client can request, as a Session that is also an
 * Authentication. Every method returns void and reports through the object passed first: fetches
 * take a Callback whose onSuccess receives the data, while submit, update and reset operations
 * take a Listener that receives onDone or onError.
 */
package com.elvovex.lib.rating.remote;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.account.Status;
import com.elvovex.lib.xio.xo.Session;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.suid.ItemStyle;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.pict.Pict;

/**
 * The Rating interface.
 */
public interface RatingService extends Session, Authentication {

  public void fetchAllRatings(Callback callback);
  
  public void submitRating(Listener listener, PackKey account, Version version, String expiration, Rank rank, Member member, String name, String address, Pict photo, int number, String shortDescription, String description, byte[] properties, Pict[] attachments);
  
  public void updateRating(Listener listener, PackKey account, Version version, Status status);

  public void resetRating(Listener listener, PackKey account, Version version);
  
  public void fetchRatingHistory(Callback callback, Status status);
  
  public void submitGame(Listener listener, PackKey account, ItemStyle configuration);

}
