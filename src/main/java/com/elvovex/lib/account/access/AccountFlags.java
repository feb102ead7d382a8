/*
 * Keeps a set of AccountFlag values as bits of one byte, with the bit position equal to the flag's
 * ordinal, plus the time the first flag was added. of builds a set by adding flags one at a time,
 * and equality, hashing and formatting look only at the bits.
 */
package com.elvovex.lib.account.access;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * A set of account flags together with the time the first flag was set.
 * 
 */
@SuppressWarnings("serial")
public final class AccountFlags {

	public static final ObjectSerializer SERIALIZER = new AccountFlagsSerializer();
	public static final AccountFlags NONE = none();
	
	byte bits;
	Time details;

	public AccountFlags(byte bits, Time details) {
		this.bits = bits;
		this.details = details;
	}
	
	public static AccountFlags none() {
		return of();
	}
	
	public static AccountFlags of(AccountFlag ... flags) {
		AccountFlags result = new AccountFlags((byte)0, (Time)null);

		for (int i=0; i<flags.length; i++) {
			result.addFlag(flags[i]);
		}

		return result;
	}
	
	public boolean hasFlags() {
		return (bits != 0);
	}

	public boolean hasFlag(AccountFlag flag) {
		return ((bits & (1 << flag.ordinal())) != 0);
	}
	
	public void addFlag(AccountFlag flag) {
		// track creation time
		if (this.bits == 0) {
			this.details = Time.now();
		}
		
		// Example: of(RUDE, SPAM) sets 1 << 1 and 1 << 2, giving bits 6; adding a flag that is
		// already present leaves bits unchanged.
		this.bits = (byte)(this.bits | (1 << flag.ordinal()));
	}
	
	@Override
	public int hashCode() {
		return (int)bits;
	}

	@Override
	public boolean equals(Object other) {
		if ((other == null) || !(other instanceof AccountFlags)) return false;

		AccountFlags otherFlags = (AccountFlags)other;

		// only the bits are compared
		return (this.bits == otherFlags.bits);
	}
	
	public String format(LocaleSettings locale) {
		String result;
		
		// An empty set formats as a dash; otherwise the localized titles of the set flags are
		// joined with commas in enum order.
		if (this.bits == 0) {
			result = "-";
		} else {
			result = null;
			for (int i=0; i<AccountFlag.getAll().length; i++) {
				if (this.hasFlag(AccountFlag.getAll()[i])) {
					result = (result == null ? "" : result + ", ") + AccountFlag.getAll()[i].localizedTitle(locale);
				}
			}
		}
		
		return result;
	}
	
	public String toString() {
		return this.format(LocaleSettings.getDefault());
	}
	
}
