package com.elvovex.lib.game.result;

/**
 * Groups a marker, a summary and a ranking.
 * 
 */
public interface Result2 {

	/**
	 * Groups a marker, a summary and a ranking returned together as one result.
	 */
	public Marker getMarker();
	
	
	public Summary getSummary();
	
	
	public Ranking getRanking();
	
}
