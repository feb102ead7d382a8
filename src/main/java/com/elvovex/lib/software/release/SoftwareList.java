/*
 * Fixed-size list of Software, searched by key or by position. The positional methods can skip
 * every entry whose key equals a given one.
 */
package com.elvovex.lib.software.release;

import java.util.Arrays;
import java.util.List;

public class SoftwareList {

	private List software;		// of Software
	
	public SoftwareList(Software[] software) {
		this.software = Arrays.asList(software);
	}
	
	/**
	 * Scans in order and returns the first entry whose key equals the argument, or null if none
	 * does.
	 */
	public Software findSoftware(SoftwareKey key) {
		for (int i = 0; i < software.size(); i++) {
			if (((Software) software.get(i)).getKey().equals(key)) {
				return (Software) software.get(i);
			}
		}
		// not found
		return null;
	}
	
	public Software getSoftware(int index) {
		return getSoftwareExcluding(index, null);
	}
	
	/**
	 * Counts only the entries that are not excluded; e.g. keys [a, b, c] excluding b with index 1
	 * gives c. Any index at or past countSoftwareExcluding throws RuntimeException.
	 */
	public Software getSoftwareExcluding(int index, SoftwareKey excludeKey) {
		for (int i = 0; i < software.size(); i++) {
			if (excludeKey == null || !((Software) software.get(i)).getKey().equals(excludeKey)) {
				if (index == 0) {
					return (Software) software.get(i);
				} else {
					index--;
				}
			}
		}
		throw new RuntimeException("Illegal software index.");
	}
	
	public int countSoftware() {
		return countSoftwareExcluding(null);
	}
	
	public int countSoftwareExcluding(SoftwareKey excludeKey) {
		int count = 0;
		for (int i = 0; i < software.size(); i++) {
			if (excludeKey == null || !((Software) software.get(i)).getKey().equals(excludeKey)) {
				count++;
			}
		}
		return count;
	}
	
}
