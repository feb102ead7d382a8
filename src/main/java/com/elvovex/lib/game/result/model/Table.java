/*
 * Named table with fixed column captions and a growing row list. The constructor's rows argument
 * only sets the list's starting capacity.
 */
package com.elvovex.lib.game.result.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Embedded subtable view.
 */
public final class Table implements Cell {

	// table name
	
	private String name;
	
	
	// table row elements and columns
	
	private List rows;
	
	private String[] columns;

	
	public Table(String title, int rows, String... columns) {
		this.name = title;
		this.rows = new ArrayList(rows);
		this.columns = columns;
	}

	public String getName() {
		return name;
	}

	
	public Row getRow(int i) {
		return (Row) rows.get(i);
	}

	public int getRowCount() {
		return rows.size();
	}
	
	public void addRow(Row row) {
		// A row must have exactly one value per column: with 3 columns, a 2-value row throws
		// "expected 3 but was 2.".
		if (row.values.length != columns.length) {
			throw new RuntimeException("Column count does not match: expected "+columns.length+" but was "+row.values.length+".");
		}
		rows.add(row);
	}
	
	
	public String getColumn(int j) {
		return columns[j];
	}
	
	public int getColumnCount() {
		return columns.length;
	}
	
	
}
