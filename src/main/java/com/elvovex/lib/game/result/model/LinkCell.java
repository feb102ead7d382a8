/*
 * Table cell that points to a ChartData object and may carry a label.
 */
package com.elvovex.lib.game.result.model;

import com.elvovex.lib.ui.chart.ChartData;

/**
 * Link to a data object.
 */
public final class LinkCell implements Cell {

	// data object
	
	private ChartData value;
	
	
	// optional label
	
	private String label;
	
	
	public LinkCell(ChartData value) {
		// The one-argument form leaves the label null, so getLabel can return null.
		this(value, null);
	}
	
	public LinkCell(ChartData value, String label) {
		this.value = value;
		this.label = label;
	}

	public ChartData getValue() {
		return value;
	}
	
	public String getLabel() {
		return label;
	}
	
}
