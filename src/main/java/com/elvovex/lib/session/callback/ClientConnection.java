/*
 * Declares the operations a client session can ask of the account server, each answered
 * asynchronously. Operations that take a Callback deliver a result value, and those that take a
 * Listener report completion or an error. It extends both Session and Authentication, so one
 * object serves as the session and as its credentials.
 */
package com.elvovex.lib.session.callback;

import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.pairs.Contact;
import com.elvovex.lib.account.access.AccountDetails;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailBox;
import com.elvovex.lib.account.access.MailFilter;
import com.elvovex.lib.account.access.MailServer;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.Role;
import com.elvovex.lib.xio.xo.Session;

/** Client-side connection to the account server. */
public interface ClientConnection extends Session, Authentication {

    /**
     * Sends the group name; the callback receives the server's boolean answer.
     */
    public void register(Callback callback, String group);
    
    public void unregister(Callback callback, String group);

    public void updateAddress(Listener listener, MailAddress usage);
    public void updateMailBox(Listener listener, MailBox mailBox);
    public void updateAccount(Listener listener, AccountDetails details);
    public void updateContact(Listener listener, String password, Contact contact);
    
    public void createSettings(Callback callback);
    public void createAccount(Listener listener, String email, String password);
    /**
     * multiMailBox is not sent; the implementation keeps it in the reply callback together with
     * the local time.
     */
    public void createAccount(Listener listener, String email, String password, boolean multiMailBox);
    
    /**
     * Arguments bind by position: the implementation writes nameFrom as the box name and nameTo as
     * the email.
     */
    public void createMailBox(Listener listener, Store store, String nameFrom, String nameTo, String password, boolean overwrite);
    
    public void createMail(Listener listener, String title, String from, String to);
    public void updateMail(Listener listener, Store store, String title, String password, String email);
    
    /**
     * Takes no listener, and the local session state is cleared even if sending the request fails.
     */
    public void logout();
    
    // member
    
    public void updateMember(Listener listener, String email, boolean update, Member member);
    public void assignRole(Listener listener, Member component, Member property, Role object);
    public void assignNickname(Listener listener, Member component, Member property, String text);
    public void link(Listener listener, Member part, Member material);
    public void getProfile(Callback callback);    
    
    // filter
    
    public void addFilter(Listener listener, MailFilter matches);
    public void removeFilter(Listener listener, MailFilter text);
    
    // server
    
    public void updateServer(Listener listener, MailServer user);
}
