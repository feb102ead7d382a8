/*
 * Routes every cash request through one object: create opens a RemoteServiceClient and several
 * typed stores from a single ServiceQuery under the service name "cash", and each request method
 * forwards its arguments plus a Listener or Callback to one of them. Request methods return
 * nothing, so results reach the caller only through that listener. Many requests go to the remote
 * handler held by AsyncBase, while queries and ranges go to the product, bargain, balance or
 * invoice store. transferAll sends one transfer query per product info and merges the answers
 * through TransferAllCallback.
 */
package com.elvovex.lib.cash.service;

import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.b.a.cache.NetworkDiscovery;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.b.a.async.AsyncBase;
import com.elvovex.lib.b.a.async.ManagerType;
import com.elvovex.lib.trade.order.Balance;
import com.elvovex.lib.trade.order.BalanceItem;
import com.elvovex.lib.trade.order.Bargain;
import com.elvovex.lib.trade.order.BargainOffer;
import com.elvovex.lib.trade.order.Invoice;
import com.elvovex.lib.trade.order.InvoiceItem;
import com.elvovex.lib.trade.order.ProductLookup;
import com.elvovex.lib.trade.order.Voucher;
import com.elvovex.lib.trade.order.VoucherItem;
import com.elvovex.lib.app.store.inventory.cash.remote.RemoteService;
import com.elvovex.lib.app.store.inventory.cash.remote.RemoteServiceClient;
import com.elvovex.lib.inventory.OrderItem;
import com.elvovex.lib.inventory.Product2;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.inventory.ProductName;
import com.elvovex.lib.inventory.ProductInfo;
import com.elvovex.lib.inventory.ProductType;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.news.section.NewsSection;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.billing.Purchase;

public final class CashService extends AsyncBase {

  /**
   * Key under which forAccount finds the cash service in network discovery.
   */
  public static final ManagerType CASH = new ManagerType("cash");
  
  /**
   * Field names do not follow the types: store is the Product store, ledger the Balance store,
   * transfers the Bargain store, balances the Invoice store and limits the Voucher store, as
   * create passes them in.
   */
  private ProductLookup store;
  private BalanceItem ledger;
  private BargainOffer transfers;
  private InvoiceItem balances;
  private VoucherItem limits;
  private NewsSection payments;
  
  @Override
  protected RemoteService getHandler() {
    // Returns the handler with the narrower RemoteService type; getRequests reads it through
    // super.getHandler, so this override and getRequests do not call each other.
    return getRequests();
  }
  
  /**
   * Private: instances come only from create or forAccount, which open every store before this
   * runs.
   */
  private CashService(UserManager pUserManager, RemoteService pRequests, ProductLookup pStore, BalanceItem pLedger, BargainOffer pTransfers, InvoiceItem pBalances, VoucherItem pLimits, NewsSection pPayments) {
    super(pUserManager, pRequests);
    store = pStore;
    ledger = pLedger;
    transfers = pTransfers;
    balances = pBalances;
    limits = pLimits;
    payments = pPayments;
  }
  
  @Override
  public String getName() {
    return "cash";
  }

  public static CashService forAccount(UserManager pUserManager, NetworkDiscovery pDiscovery) {
    return create(pUserManager,pDiscovery.getDiscovery().find(CASH));
  }
  
  public static CashService create(UserManager pUserManager, ServiceQuery pQuery) {
    // Every remote object shares the query, the name "cash", the query's encryption and the user
    // manager, except NewsSection, which takes only the user manager and query; the argument order
    // must match the constructor's.
    return new CashService(pUserManager,
        RemoteServiceClient.create(pQuery,"cash",pQuery.getEncryption(),pUserManager),
        com.elvovex.lib.trade.order.Product.openProduct(pQuery,"cash",pQuery.getEncryption(),pUserManager),
        Balance.openBalance(pQuery,"cash",pQuery.getEncryption(),pUserManager),
        Bargain.openBargain(pQuery,"cash",pQuery.getEncryption(),pUserManager),
        Invoice.openInvoice(pQuery,"cash",pQuery.getEncryption(),pUserManager),
        Voucher.openVoucher(pQuery,"cash",pQuery.getEncryption(),pUserManager),
        NewsSection.create(pUserManager,pQuery));
  }
  
  public void reset() {
  }
  
  protected RemoteService getRequests() {
    // The cast holds because the constructor hands a RemoteService to AsyncBase.
    return (RemoteService) super.getHandler();
  }
  

  public void queue(Listener pCallback, Purchase pPurchase) {
    getRequests().sendItem(pCallback,pPurchase);
  }

  public void queueAll(Listener pCallback, Purchase[] pPurchase) {
    getRequests().sendItems(pCallback,pPurchase);
  }

  public void queueKey(Listener pCallback, String pKey) {
    getRequests().sendString(pCallback,pKey);
  }

  /** Same as queueKey: sends the promotion code to be redeemed for the account. */
  public void redeem(Listener pCallback, String pCode) {
    queueKey(pCallback,pCode);
  }
  
  public void loadAll(Callback pCallback) {
    // Lists every balance (Deadline) of the account, from the ledger, from offset zero with no upper bound on count.
    listLedger(pCallback,0L,Long.MAX_VALUE,getIdentity());
  }

  /**
   * The two-argument load sends to the remote handler by sendValue, while the three-argument
   * overload below queries the Product store.
   */
  public void load(Callback pCallback, ProductInfo pInfo) {
    getRequests().sendValue(pCallback,pInfo);
  }

  public void loadWith(Callback pCallback, ProductType pInfo) {
    getRequests().sendHandle(pCallback,pInfo);
  }

  /**
   * subscribe and unsubscribe are the sendContext and cancelContext pair for a Product; attach and
   * detach are the matching pair for a Product2 filter.
   */
  public void subscribe(Listener pCallback, Product pList) {
    getRequests().sendContext(pCallback,pList);
  }

  public void unsubscribe(Listener pCallback, Product pList) {
    getRequests().cancelContext(pCallback,pList);
  }
  
  public void publish(Callback pCallback, ProductName pSym) {
    getRequests().sendKey(pCallback,pSym);
  }

  public void attach(Listener pCallback, Product2 pFilter) {
    getRequests().sendRecord(pCallback,pFilter);
  }

  public void detach(Listener pCallback, Product2 pFilter) {
    getRequests().cancelRecord(pCallback,pFilter);
  }
  
  public void remove(Callback pCallback, Member pMember) {
    getRequests().lookupMember(pCallback,pMember);
  }

  /**
   * Goes to the Bargain store's putObjects, not to the remote handler.
   */
  public void emit(Callback pCallback, KeyList pKeyList) {
    transfers.putObjects(pCallback,pKeyList);
  }

  public void sync(Listener pCallback, Member pMember, ProductInfo pType, long pAmount, ProductInfo pCash) {
    getRequests().sendRange(pCallback,pMember,pType,pAmount,pCash);
  }
  
  public void process(Callback pCallback, Rank pID, OrderItem[] pSales, String pCategory, int pSupply) {
    getRequests().sendBatch(pCallback,pID,pSales,pCategory,pSupply);
  }
  
  public void cancel(Listener pCallback, String pID) {
    // The identity of the current session travels with the request.
    getRequests().sendNamed(pCallback,pID,getIdentity());
  }
  
  /**
   * open, close, apply and fetch query the Product store in the store field and never touch the
   * remote handler.
   */
  public void open(Callback pCallback, String pName) {
    store.findProduct(pCallback,pName);
  }

  public void close(Callback pCallback, ProductInfo pType) {
    store.queryEntry(pCallback,pType);
  }

  public void apply(Callback pCallback, ProductInfo pType, boolean pRegex) {
    store.queryStatusFlagged(pCallback,pType,pRegex);
  }

  public void fetch(Callback pCallback, long pOffset, long pCount, boolean pRegex) {
    store.getRangeFlagged(pCallback,pOffset,pCount,pRegex);
  }
  
  /**
   * Queries the Bargain store in transfers, not the store field.
   */
  public void store(Callback pCallback, ProductName pID) {
    transfers.queryEntry(pCallback,pID);
  }
  
  /**
   * sweep and scan both read ranges from the Bargain store; sweep passes pRegex to
   * getRangeFlagged, scan uses the unflagged getRange.
   */
  public void sweep(Callback pCallback, long pOffset, long pCount, boolean pRegex) {
    transfers.getRangeFlagged(pCallback,pOffset,pCount,pRegex);
  }
  
  /**
   * Same updateRange shape as listLedger, but on the Invoice store in balances instead of the
   * Balance store in ledger.
   */
  public void archive(Callback pCallback, long pOffset, long pCount, Member pMember) {
    balances.updateRange(pCallback,pOffset,pCount,pMember);
  }
  
  public void scan(Callback pCallback, long pOffset, long pCount) {
    transfers.getRange(pCallback,pOffset,pCount);
  }
  
  public void transfer(Callback pCallback, long pOffset, long pCount, ProductInfo pType, boolean pRegex) {
    transfers.offer(pCallback,pOffset,pCount,pType,pRegex);
  }
  
  /**
   * Runs a transfer query for each product info and hands the merged result to the callback.
   */
  public void transferAll(Callback pCallback, long pOffset, long pCount, ProductInfo[] pType, boolean pRegex) {
    // helpers
    SettableValueHolder[] part = new SettableValueHolder[pType.length];
    // group gathers one result holder per query and reports to a single progress listener.
    ResourceLoader group = new ResourceLoader();   
    
    // run all calls
    for (int i=0; i<pType.length; i++) {
      // Holder i pairs with pType[i]: addResult registers it with the group and gives back the
      // callback this transfer reports to, so the merged list follows pType order, not the order
      // in which answers arrive.
      part[i] = new SettableValueHolder();
      // Example: three infos whose queries leave 2 items, nothing and 4 items give pCallback one
      // list of 6, the first two followed by the last four.
      transfer(group.addResult(part[i]),pOffset,pCount,pType[i],pRegex);
    }
    
    // merge the results once all calls are done
    group.setProgressListener(new TransferAllCallback(this,part,pCallback));
  }

  public void listLedger(Callback pCallback, long pOffset, long pCount, Member pMember) {
    ledger.updateRange(pCallback,pOffset,pCount,pMember);
  }

  // the same requests under the names the store screens use

  /** Same as process: generates promotion codes for the product. */
  public void generate(Callback pCallback, Rank pID, OrderItem[] pSales, String pCategory, int pSupply) {
    process(pCallback,pID,pSales,pCategory,pSupply);
  }

  /** Same as publish: whether the store sells the bargain of the name. */
  public void purchase(Callback pCallback, ProductName pName) {
    publish(pCallback,pName);
  }

  /** Same as apply. */
  public void load(Callback pCallback, ProductInfo pInfo, boolean pRegex) {
    apply(pCallback,pInfo,pRegex);
  }

  /** Same as fetch: the products in the range. */
  public void queryProducts(Callback pCallback, long pOffset, long pCount, boolean pRegex) {
    fetch(pCallback,pOffset,pCount,pRegex);
  }

  /** Same as listLedger: the member's purchases in the range. */
  public void schedule(Callback pCallback, long pOffset, long pCount, Member pMember) {
    listLedger(pCallback,pOffset,pCount,pMember);
  }

}
