/*
 * Receives the page value that WallFeedView reads from its wall on each update.
 */
package com.elvovex.lib.b.e.d.refresh;

public interface TimeListener {
  
  public void onPage(long page);

}
