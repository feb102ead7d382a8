/*
 * Client side of the account protocol. Each operation opens a sync request, writes a one-byte
 * command from the table below, then writes its fields in a fixed order that the server must read
 * back the same way. The last write hands the request an OrderCallback, chosen per operation,
 * which decodes the reply and reports to the caller's Callback or Listener. A TaskException raised
 * while building or sending goes to that same listener, except in logout, which only logs it. The
 * AuthState passed in is kept as session so logout can clear it locally.
 */
package com.elvovex.lib.session.callback;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.pairs.Contact;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.AccountDetails;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailBox;
import com.elvovex.lib.account.access.MailFilter;
import com.elvovex.lib.account.access.MailServer;
import com.elvovex.lib.account.access.MailSettings;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.AuthState;
import com.elvovex.lib.auth.key.Role;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.xio.xo.AbstractClient;
import com.elvovex.lib.b.a.cache.ServiceQuery;

/**
 * Final, so no subclass can change the request layouts defined here.
 */
public final class ClientConnectionImpl extends AbstractClient implements ClientConnection {
    
    /**
     * The same AuthState object that was handed to the superclass constructor.
     */
    AuthState session;
    
    /** Creates the client connection. */
    public ClientConnectionImpl(Animation animation, SecretKey pairing, AuthState auth) {
        super(animation, pairing, auth);
        // Stored so that logout can clear the object the connection authenticated with.
        this.session = auth;
    }
    
    /**
     * Looks up the channel by name alone, unlike RapportService and SettingService, which also
     * pass a service label.
     */
    public static ClientConnectionImpl create(ServiceQuery services, String name, SecretKey pairing, AuthState auth) {
        // connect
        Animation animation = services.request(name);
        return new ClientConnectionImpl(animation, pairing, auth);
    }
    
    // ----------------------- REQUESTS -----------------------
    
    private static final byte REGISTER = 0x01;
    
    /**
     * Each constant is the single command byte that opens a request. The values are not in
     * declaration order (CREATE_ACCOUNT is 0x31, CREATE_SETTINGS is 0x32), so check a new one
     * against every existing value instead of taking the next number.
     */
    private static final byte UNREGISTER = 0x02;
    
    private static final byte UPDATE_ADDRESS = 0x0A;
    
    private static final byte UPDATE_BOX = 0x0B;
    
    private static final byte UPDATE_ACCOUNT = 0x0C;
    
    private static final byte UPDATE_CONTACT = 0x28;
    
    /**
     * The only command whose reply is decoded as a pair of strings, through PairCallback.
     */
    private static final byte CREATE_SETTINGS = 0x32;
    
    private static final byte CREATE_ACCOUNT = 0x31;
    
    /**
     * Used by the four-argument createAccount, whose request lays out its fields differently from
     * CREATE_ACCOUNT's.
     */
    private static final byte CREATE_ACCOUNT_2 = 0x2B;
    
    private static final byte CREATE_BOX = 0x2C;
    
    private static final byte CREATE_MAIL = 0x2D;
    
    private static final byte UPDATE_MAIL = 0x2E;
    
    private static final byte LOGOUT = 0x30;
    
    private static final byte UPDATE_MEMBER = 0x3C;
    
    private static final byte ASSIGN_ROLE = 0x3D;
    
    private static final byte ASSIGN_NICKNAME = 0x3E;
    
    private static final byte LINK = 0x3F;
    
    private static final byte GET_PROFILE = 0x50;
    
    private static final byte ADD_FILTER = 0x51;
    
    private static final byte REMOVE_FILTER = 0x52;
    
    private static final byte UPDATE_SERVER = 0x53;
    
    // ---------------------------------------------------------
    
    @Override
    public void register(Callback listener, String type) {
        // The reply goes through BooleanCallback, so onSuccess receives the server's boolean
        // answer.
        try {
            if (false) throw new TaskException(""); // hack so compiler doesn't complain about exception being thrown further down
            OrderWriter writer = this.createSyncRequest();
            
            // register request
            writer.writeByte(REGISTER);
            writer.writeString(type);
        
            // create callback
            writer.write(new BooleanCallback(this, listener));
            
        } catch (TaskException e) {
            // Build and send failures come back through the same listener as server-side failures,
            // so the caller handles both in one place.
            listener.onError(e);
        }
    }
    
    @Override
    public void unregister(Callback listener, String type) {
        
        // Same layout as register apart from the 0x02 command byte, but the reply goes through
        // DataCallback instead of BooleanCallback.
        try {
            if (false) throw new TaskException(""); // hack so compiler doesn't complain about exception being thrown further down
            OrderWriter writer = this.createSyncRequest();
            
            // unregister request
            writer.writeByte(UNREGISTER);
            writer.writeString(type);
        
            // create callback
            writer.write(new DataCallback(this, listener));
            
        } catch (TaskException e) {
            listener.onError(e);
        }        	
    }
    
    @Override
    public void updateAddress(Listener listener, MailAddress mailAdd) {
        try {
            if (false) throw new TaskException(""); // hack so compiler doesn't complain about exception being thrown further down
            OrderWriter writer = this.createSyncRequest();
            
            // command
            writer.writeByte(UPDATE_ADDRESS);
            // A null address is not rejected here; it goes to the nullable serializer as is.
            MailAddress.SERIALIZER.writeNullable(writer, mailAdd);
            
            // create callback
            writer.write(new StatusCallback(this, listener));
            
        } catch (TaskException e) {
            listener.onError(e);
        }    	
    }
    
    @Override
    public void updateMailBox(Listener listener, MailBox mailBox) {
        try {
            if (false) throw new TaskException(""); // hack so compiler doesn't complain about exception being thrown further down
            OrderWriter writer = this.createSyncRequest();
            
            // command
            writer.writeByte(UPDATE_BOX);
            MailBox.SERIALIZER.writeNullable(writer, mailBox);
            
            // create callback
            writer.write(new ResetCallback(this, listener));
            
        } catch (TaskException e) {
            listener.onError(e);
        }
    }
    
    @Override
    public void updateAccount(Listener listener, AccountDetails account) {
        try {
            if (false) throw new TaskException(""); // hack so compiler doesn't complain about exception being thrown further down
            OrderWriter writer = this.createSyncRequest();
            
            // command
            writer.writeByte(UPDATE_ACCOUNT);
            AccountDetails.SERIALIZER.writeNullable(writer, account);
            
            // create callback
            writer.write(new CloseCallback(this,listener));
            
        } catch (TaskException e) {
            listener.onError(e);
        } 
    }
    
    @Override
    public void updateContact(Listener listener, String contactname, Contact contactDetails) { 
        
        try {
            if (false) throw new TaskException(""); // hack so compiler doesn't complain about exception being thrown further down
            OrderWriter writer = this.createSyncRequest();
            // command
            writer.writeByte(UPDATE_CONTACT);
            // The contact name comes before the serialized contact; swapping these writes changes
            // the request layout.
            writer.writeString(contactname);
            Contact.serializer.writeNullable(writer, contactDetails);
            
            // create callback
            writer.write(new VoidCallback(this,listener));
            
        } catch (TaskException e) {
            listener.onError(e);
        } 
    }
    
    @Override
    public void createSettings(Callback callback) {
        
        try {
            if (false) throw new TaskException("");
            OrderWriter writer = this.createSyncRequest();
            writer.writeByte(CREATE_SETTINGS);
            
            // A fresh default settings object is built for each call and sent whole; nothing from
            // the caller goes into it.
            MailSettings settings = MailSettings.createDefault();
            MailSettings.SERIALIZER.writeNullable(writer, settings);
            
            // create callback
            writer.write(new PairCallback(this,callback));
            
        } catch (TaskException e) {
            callback.onError(e);
        }  
        
    }
    
    @Override
    public void createAccount(Listener listener, String email, String password) {
        
        try {
            if (false) throw new TaskException(""); 
            OrderWriter writer = this.createSyncRequest();
            
            // new request
            writer.writeByte(CREATE_ACCOUNT);
            // This overload writes email and password before the default settings, and its reply
            // goes through PlainCallback. The four-argument overload writes the settings first and
            // uses TimeSyncCallback.
            writer.writeString(email);
            writer.writeString(password);
            
            // create default settings
            MailSettings settings = MailSettings.createDefault();
            MailSettings.SERIALIZER.writeNullable(writer, settings);
            
            // create callback
            writer.write(new PlainCallback(this,listener));
            
        } catch (TaskException e) {
            listener.onError(e);
        }
    }

    @Override
    public void createAccount(Listener listener, String email, String password, boolean multiMailbox) {
        
        try {
            if (false) throw new TaskException(""); 
            OrderWriter writer = this.createSyncRequest();
            
            // new request
            writer.writeByte(CREATE_ACCOUNT_2);
            
            // create default settings
            MailSettings settings = MailSettings.createDefault();
            MailSettings.SERIALIZER.writeNullable(writer, settings);
            
            writer.writeString(email);
            writer.writeString(password);
            
            // The local time is read while the request is built; it goes only into the callback,
            // never into the request.
            long nowsec = Services.getScreen().getTime();
            
            // multiMailbox is likewise kept in the callback and never written to the request.
            writer.write(new TimeSyncCallback(this,nowsec,multiMailbox,listener));
            
        } catch (TaskException e) {
            listener.onError(e);
        }        	
    }

    @Override
    public void createMailBox(Listener listener, Store store, String boxname, String email, String password, boolean overwrite) {
        
        
        try {
            if (false) throw new TaskException(""); 
            OrderWriter writer = this.createSyncRequest();
            
            // new request
            writer.writeByte(CREATE_BOX);
            
            // create default settings
            MailSettings settings = MailSettings.createDefault();
            // Field order for a new box: default settings, box name, nullable store, email,
            // password.
            MailSettings.SERIALIZER.writeNullable(writer, settings);
            
            writer.writeString(boxname);
            Store.SERIALIZER.writeNullable(writer, store);
            writer.writeString(email);
            writer.writeString(password);
            
            // As in the four-argument createAccount, the send time and the overwrite flag stay in
            // the callback. Only the store is both written and handed to the callback.
            long nowsec = Services.getScreen().getTime();
            
            writer.write(new TimeSyncRequestCallback(this, store, nowsec, overwrite, listener));
            
        } catch (TaskException e) {
            listener.onError(e);
        }        	
        
    }
    
    @Override
    public void createMail(Listener listener, String email, String password, String boxname) {
        
        try {
            if (false) throw new TaskException(""); 
            OrderWriter writer = this.createSyncRequest();
            
            // new request
            writer.writeByte(CREATE_MAIL);
            // Arguments bind by position: the interface's title, from and to arrive here as email,
            // password and boxname, and are written in that order.
            writer.writeString(email);
            writer.writeString(password);
            writer.writeString(boxname);
            
            writer.write(new SyncCallback(this, listener));
            
        } catch (TaskException e) {
            listener.onError(e);
        }        	
    }

    @Override
    public void updateMail(Listener listener, Store store, String email, String password, String boxname) {
        
        try {
            if (false) throw new TaskException(""); 
            OrderWriter writer = this.createSyncRequest();
            
            // new request
            writer.writeByte(UPDATE_MAIL);
            // Arguments bind by position: the interface's title, password and email arrive as
            // email, password and boxname. Unlike createMail, the store sits between the first two
            // strings.
            writer.writeString(email);
            Store.SERIALIZER.writeNullable(writer, store);
            writer.writeString(password);
            writer.writeString(boxname);
            
            // The store is also handed to the callback, as in createMailBox.
            writer.write(new RequestSyncCallback(this, store, listener));
            
        } catch (TaskException e) {
            listener.onError(e);
        }        	
    }

    /**
     * Nothing is reported to the caller. A failure while building or sending is only logged, and
     * the local session is cleared afterwards in every case, so the client is logged out locally
     * even when the request could not be sent.
     */
    @Override
    public void logout() {
        
        try {
            if (false) throw new TaskException(""); // hack so compiler doesn't complain about exception being thrown further down
            OrderWriter writer = this.createSyncRequest();
            
            // logout request
            writer.writeByte(LOGOUT);
            
            // create callback
            writer.write(new LogoutCallback(this));
            
        } catch (TaskException e) {
            // ignore it, only log the problem
            Log2.error("Error during logout.", e);
        }
        
        // we do clear it locally
        session.clear();
    }
    

    // member
    @Override
    public void updateMember (Listener listener, String email, boolean overwrite, Member member){
        
        try {
            if (false) throw new TaskException(""); 
            OrderWriter writer = this.createSyncRequest();
            
            // new request
            writer.writeByte(UPDATE_MEMBER);
            writer.writeString(email);
            writer.writeBoolean(overwrite);
            // The overwrite flag sits between the email and the nullable member.
            Member.serializer.writeNullable(writer, member);
            
            writer.write(new ReturnCallback(this, listener));
            
        } catch (TaskException e) {
            listener.onError(e);
        }        	
    }
    
    @Override
    public void assignRole (Listener listener, Member authorizer, Member runner, Role role){
        
        try {
            if (false) throw new TaskException(""); 
            OrderWriter writer = this.createSyncRequest();
            
            // new request
            writer.writeByte(ASSIGN_ROLE);
            // Order matters: authorizer, then runner, then role, each through its nullable
            // serializer.
            Member.serializer.writeNullable(writer, authorizer);
            Member.serializer.writeNullable(writer, runner);
            Role.serializer.writeNullable(writer, role);

            writer.write(new CompletionCallback(this, listener));
            
        } catch (TaskException e) {
            listener.onError(e);
        }        	
        
    }
    
    @Override
    public void assignNickname (Listener listener, Member authorizer, Member patron, String persona){
        
        try {
            if (false) throw new TaskException(""); 
            OrderWriter writer = this.createSyncRequest();
            
            // new request
            writer.writeByte(ASSIGN_NICKNAME);
            // Same two-member prefix as assignRole, followed by the nickname as a plain string.
            Member.serializer.writeNullable(writer, authorizer);
            Member.serializer.writeNullable(writer, patron);
            writer.writeString(persona);
            
            writer.write(new ConfirmCallback(this, listener));
            
        } catch (TaskException e) {
            listener.onError(e);
        }        	
        
    }
    
    @Override
    public void link (Listener listener, Member owner, Member offer){
        
        try {
            if (false) throw new TaskException(""); 
            OrderWriter writer = this.createSyncRequest();
            
            // new request
            writer.writeByte(LINK);
            // Only the two members are written; AckCallback handles the reply.
            Member.serializer.writeNullable(writer, owner);
            Member.serializer.writeNullable(writer, offer);
            
            writer.write(new AckCallback(this, listener));
            
        } catch (TaskException e) {
            listener.onError(e);
        }        	
        
    }
    
    @Override
    public void getProfile (Callback listener){
        try {
            if (false) throw new TaskException(""); 
            // The request carries nothing after the command byte; whatever ProfileDataCallback
            // decodes goes to the Callback.
            OrderWriter writer = this.createSyncRequest();
            
            // new request
            writer.writeByte(GET_PROFILE);
            writer.write(new ProfileDataCallback(this, listener));
            
        } catch (TaskException e) {
            listener.onError(e);
        }        	
        
    }
    
    @Override
    public void addFilter (Listener listener, MailFilter content){
        try {
            if (false) throw new TaskException(""); 
            OrderWriter writer = this.createSyncRequest();
            
            // new request
            writer.writeByte(ADD_FILTER);
            // addFilter and removeFilter send the same layout and differ only in the command byte
            // and the reply callback: NotifyCallback here, UpdateCallback for removal.
            MailFilter.SERIALIZER.writeNullable(writer, content);
            writer.write(new NotifyCallback(this, listener));
            
        } catch (TaskException e) {
            listener.onError(e);
        }        	
        
    }
    
    @Override
    public void removeFilter (Listener listener, MailFilter medium){
        try {
            if (false) throw new TaskException(""); 
            OrderWriter writer = this.createSyncRequest();
            
            // new request
            writer.writeByte(REMOVE_FILTER);
            MailFilter.SERIALIZER.writeNullable(writer, medium);
            writer.write(new UpdateCallback(this, listener));
            
        } catch (TaskException e) {
            listener.onError(e);
        }        	
        
    }
    
    @Override
    public void updateServer (Listener listener, MailServer provider){
        
        try {
            if (false) throw new TaskException(""); 
            OrderWriter writer = this.createSyncRequest();
            
            // new request
            writer.writeByte(UPDATE_SERVER);
            // The server description is the only field after the command.
            MailServer.SERIALIZER.writeNullable(writer, provider);
            
            writer.write(new RefreshCallback(this, listener));
            
        } catch (TaskException e) {
            listener.onError(e);
        }        	
        
    }
    
}
