package com.elvovex.lib.inventory;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.billing.Purchase;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * An account links the exchange account with the profile, product info and expiry from the backend server.
 */
public final class Account implements Keyed {

    /**
     * Account object serializer.
     */
    public static final ObjectSerializer serializer = new AccountSerializer();
    
    /**
     * This is the account at the billing exchange.
     */
    Purchase account;

    /**
     * This is the individual profile information from the inventory store backend.
     */
    Member profile;
    
    /**
     * The product info.
     */
    ProductInfo info;
    
    /**
     * The expiry time.
     */
    long expiry;
    
    // -- methods ----
    
    @Override
    public Key getKey() {
        return createEntry();
    }
    
    /**
     * The profile, info and expiry start as null and 0 until they are set by the package or by
     * deserialization.
     */
    public Account(final Purchase account) {
        this.account = account;
    }
    
    public AccountEntry createEntry() {
        return new AccountEntry(account);
    }

    public Purchase getAccount() {
        return account;
    }
    
    /**
     * This is false when the purchase carries no payload, so it was not bought as a gift.
     */
    public boolean hasSession() {
        return (account.getPayload() != null);
    }

    public ProductInfo getInfo() {
        return info;
    }
    
    public long getExpiry() {
        return expiry;
    }

    /**
     * Hash and equality depend only on the purchase; profile, info and expiry are ignored, so a
     * null purchase makes both throw.
     */
    @Override
    public int hashCode() {
        return account.hashCode();
    }
    
    @Override
    public boolean equals(Object obj) {
        if ((obj != null) && (obj instanceof Account)) {
            Account other = (Account)obj;
            return account.equals(other.account);
        } else {
            return false;
        }
    }
    
    @Override
    public String toString() {
        return account.toString();
    }
    
}
