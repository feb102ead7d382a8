/*
 * Builds the key for an account by wrapping the purchase's exchange and exchange code in a
 * ComparablePair held by the Tag base class.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.boot.billing.Purchase;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.node.link.Tag;
import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Key entry for an account (exchange and exchange code).
 */
public final class AccountEntry extends Tag {

    /**
     * Object serializer.
     */
    public static final ObjectSerializer serializer = new AccountEntrySerializer();

    public AccountEntry(final Purchase account) {
        this(account.getExchange(), account.getExchangeCode());
    }
    
    /**
     * AccountEntrySerializer reads the pair back as exchange first and code second, so this order
     * must not change.
     */
    public AccountEntry(final Store exchange, final String exchangeCode) {
        super(new ComparablePair(exchange, exchangeCode));
    }

}
