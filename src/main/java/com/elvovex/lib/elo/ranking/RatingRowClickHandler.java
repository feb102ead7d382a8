/*
 * Turns a click on the row's link into a rating change event that carries the mandate and rank
 * stored by the row's last bind.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.text.editor.field.UrlHandler;

class RatingRowClickHandler implements UrlHandler {
  
  // instance
  
  final RatingRowPanel owner;

  RatingRowClickHandler(RatingRowPanel owner) {
    this.owner = owner;
  }
  
  // implement UrlHandler

  @Override
  public void open(String s) {
    // The link's URL string is not used.
    owner.listener.onRatingChanged(owner.mandate, owner.user);
  }

}
