package com.elvovex.lib.boot.app.animation.ipaddress;

import com.elvovex.lib.text.TextUtil;

/**
 * Validates an IP address.
 */
public final class IpAddressValidator {

	public IpAddressValidator() {
	}

	/**
	 * Checks if a String is an IP address. Allows "*" as valid values as well (but they always indicate
	 * all possible values for the fragment, such as 203.0.113.* which indicates all IP numbers in that
	 * network/subdomain).
	 */
	public static boolean isIpAddress(String value) {
		// Any parse failure, such as a non-numeric or empty part, is caught and reported as false.
		try {
			if ((value == null) || (value.length() == 0)) {
				return false;
			}
			else {
				// Exactly four dot-separated parts are required, e.g. "203.0.113.*".
				String[] s = TextUtil.splitChar(value, '.');
				if (s.length != 4) {
					return false;
				}
				else {
					// Once a "*" appears, every later part must also be "*", so "1.*.3.4" fails
					// while "1.2.*.*" passes.
					boolean wildcard = false;
					for (int i = 0; i < s.length; i++) {
						if ((s[i].length() == 1) && (s[i].charAt(0) == '*')) {
							wildcard = true;
						}
						else if (wildcard) {
							// can't follow after a "*"
							return false;
						}
						else {
							// check bounds
							int n = Integer.parseInt(s[i]);
							// Each numeric part must be 0 to 255. A sign like "+1" still parses.
							if ((n < 0) || (n > 255)) {
								return false;
							}
						}
					}
					
					// Trailing-dot check that runs after the part checks.
					if (value.endsWith(".")) {
						return false;
					}
					else {
						// all checks have passed
						return true;
					}
				}
			}
		}
		catch (Exception ex) {
			// not a valid IP address
			return false;
		}
	}
	
}
