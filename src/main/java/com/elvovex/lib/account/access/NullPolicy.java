package com.elvovex.lib.account.access;

/**
 * Resolver that allows no account and passes everything through unchanged.
 * 
 */
final class NullPolicy implements MailResolver {

	/**
	 * No account is ever allowed, so normalize and format below always pass input through.
	 */
	public boolean isAllowed(Member account) {
		return false;
	}
	
	public MailAddress normalize(MailAddress target) {
		return target;
	}

	public String format(Member account, String text) {
		return text;
	}

}
