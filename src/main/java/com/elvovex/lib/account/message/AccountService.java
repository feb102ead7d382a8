/*
 * Account block store contract, adding nothing to RemoteBlockStore.
 */
package com.elvovex.lib.account.message;

import com.elvovex.lib.remote.blockstore.RemoteBlockStore;

public interface AccountService extends RemoteBlockStore {

}
