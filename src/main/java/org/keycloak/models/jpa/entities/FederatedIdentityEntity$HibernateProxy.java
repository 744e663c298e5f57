/*
 * Stands in for a FederatedIdentityEntity by subclassing it, so it can be passed anywhere that
 * entity type is expected without holding the entity's data itself. Each intercepted method packs
 * its arguments into an Object array and hands them to
 * ProxyDispatcher.intercept, together with a cached reflective Method and
 * the per-instance interceptor. The interceptor is the only state a proxy instance adds, and it
 * must be installed through $$_hibernate_set_interceptor before intercepted calls can reach it.
 * The Method handles are static, shared by every instance and resolved once during class
 * initialization. The entity-tracking and dirty-tracking methods skip the interceptor and run the
 * inherited code on the proxy object itself.
 */
package org.keycloak.models.jpa.entities;

import java.lang.reflect.Method;

import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

/**
 * Implementing HibernateProxy makes writeReplace and getHibernateLazyInitializer part of the
 * contract, and ProxyConfiguration is what lets the interceptor be injected after construction.
 */
public class FederatedIdentityEntity$HibernateProxy extends FederatedIdentityEntity
    implements HibernateProxy, ProxyConfiguration
{
    /**
     * The single piece of per-instance state. It stays null until $$_hibernate_set_interceptor
     * runs and is passed unchanged as the last argument of every intercepted call.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    /**
     * Each static Method field identifies, for the interceptor, which operation a call stands for.
     * It is final and assigned exactly once in the static initializer, so a failed lookup there
     * stops the class from initializing at all.
     */
    private static final Method getRealmIdMethod;
    private static final Method getTokenMethod;
    private static final Method setUserNameMethod;
    private static final Method hibernateWriteIdentityProviderMethod;
    private static final Method getUserIdMethod;
    private static final Method getUserNameMethod;
    private static final Method hashCodeMethod;
    private static final Method hibernateWriteUserNameMethod;
    private static final Method toStringMethod;
    private static final Method getUserMethod;
    private static final Method setUserIdMethod;
    private static final Method setRealmIdMethod;
    private static final Method writeReplaceMethod;
    private static final Method setTokenMethod;
    private static final Method hibernateReadTokenMethod;
    private static final Method hibernateReadRealmIdMethod;
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method hibernateWriteUserIdMethod;
    private static final Method setUserMethod;
    private static final Method getIdentityProviderMethod;
    private static final Method cloneMethod;
    private static final Method hibernateReadUserMethod;
    private static final Method hibernateWriteTokenMethod;
    private static final Method hibernateReadIdentityProviderMethod;
    private static final Method hibernateReadUserNameMethod;
    private static final Method hibernateWriteRealmIdMethod;
    private static final Method equalsMethod;
    private static final Method hibernateWriteUserMethod;
    private static final Method setIdentityProviderMethod;
    private static final Method hibernateReadUserIdMethod;
    
    protected Object clone()
        throws CloneNotSupportedException
    {
        // Even clone is routed through the interceptor, so it follows the same path as the
        // entity's getters rather than running Object's copy directly.
        return ProxyDispatcher.intercept(this, cloneMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    
    public String toString() {
        // The Object result is cast to the declared return type. A result of another type would
        // fail here with ClassCastException, not inside the interceptor.
        return ((String) ProxyDispatcher.intercept(this, toStringMethod, new Object[0], null, $$_hibernate_interceptor));
    }
    
    public UserEntity getUser() {
        // Getters pass an empty argument array and null as the fourth value, which is acceptable
        // because the return type is a reference that may be null.
        return ((UserEntity) ProxyDispatcher.intercept(this, getUserMethod, new Object[0], null, $$_hibernate_interceptor));
    }
    
    public void setUser(UserEntity user) {
        // Setters wrap their single argument in a one-element array and discard whatever the
        // dispatcher returns.
        ProxyDispatcher.intercept(this, setUserMethod, new Object[] { user }, null, $$_hibernate_interceptor);
    }
    
    public String getIdentityProvider() {
        return ((String) ProxyDispatcher.intercept(this, getIdentityProviderMethod, new Object[0], null, $$_hibernate_interceptor));
    }
    
    public void setIdentityProvider(String identityProvider) {
        ProxyDispatcher.intercept(this, setIdentityProviderMethod, new Object[] { identityProvider }, null, $$_hibernate_interceptor);
    }
    
    public String getUserId() {
        return ((String) ProxyDispatcher.intercept(this, getUserIdMethod, new Object[0], null, $$_hibernate_interceptor));
    }
    
    public void setUserId(String userId) {
        ProxyDispatcher.intercept(this, setUserIdMethod, new Object[] { userId }, null, $$_hibernate_interceptor);
    }
    
    public String getUserName() {
        return ((String) ProxyDispatcher.intercept(this, getUserNameMethod, new Object[0], null, $$_hibernate_interceptor));
    }
    
    public void setUserName(String userName) {
        ProxyDispatcher.intercept(this, setUserNameMethod, new Object[] { userName }, null, $$_hibernate_interceptor);
    }
    
    public String getRealmId() {
        return ((String) ProxyDispatcher.intercept(this, getRealmIdMethod, new Object[0], null, $$_hibernate_interceptor));
    }
    
    public void setRealmId(String realmId) {
        ProxyDispatcher.intercept(this, setRealmIdMethod, new Object[] { realmId }, null, $$_hibernate_interceptor);
    }
    
    public void setToken(String token) {
        ProxyDispatcher.intercept(this, setTokenMethod, new Object[] { token }, null, $$_hibernate_interceptor);
    }
    
    public String getToken() {
        return ((String) ProxyDispatcher.intercept(this, getTokenMethod, new Object[0], null, $$_hibernate_interceptor));
    }
    
    public boolean equals(Object other) {
        // The fourth argument is false rather than null because the result is unboxed to a
        // primitive boolean. If null came back, the cast would throw NullPointerException.
        return ((boolean) ProxyDispatcher.intercept(this, equalsMethod, new Object[] { other }, false, $$_hibernate_interceptor));
    }
    
    public int hashCode() {
        // 0 is supplied for the same reason as false in equals: the int cast unboxes the result
        // and cannot accept null.
        return ((int) ProxyDispatcher.intercept(this, hashCodeMethod, new Object[0], 0, $$_hibernate_interceptor));
    }
    
    public Object $$_hibernate_getEntityInstance() {
        // From here through $$_hibernate_getCollectionTracker, every method calls super directly
        // with no interception. Entity entry, neighbouring managed entities, instance id,
        // interceptor and dirty state are therefore read and written on this proxy object's own
        // inherited fields.
        return super.$$_hibernate_getEntityInstance();
    }
    
    public EntityEntry $$_hibernate_getEntityEntry() {
        return super.$$_hibernate_getEntityEntry();
    }
    
    public void $$_hibernate_setEntityEntry(EntityEntry entityEntry) {
        super.$$_hibernate_setEntityEntry(entityEntry);
    }
    
    public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        return super.$$_hibernate_getPreviousManagedEntity();
    }
    
    public void $$_hibernate_setPreviousManagedEntity(ManagedEntity previous) {
        super.$$_hibernate_setPreviousManagedEntity(previous);
    }
    
    public ManagedEntity $$_hibernate_getNextManagedEntity() {
        return super.$$_hibernate_getNextManagedEntity();
    }
    
    public void $$_hibernate_setNextManagedEntity(ManagedEntity next) {
        super.$$_hibernate_setNextManagedEntity(next);
    }
    
    public boolean $$_hibernate_useTracker() {
        return super.$$_hibernate_useTracker();
    }
    
    public void $$_hibernate_setUseTracker(boolean useTracker) {
        super.$$_hibernate_setUseTracker(useTracker);
    }
    
    public int $$_hibernate_getInstanceId() {
        return super.$$_hibernate_getInstanceId();
    }
    
    public void $$_hibernate_setInstanceId(int instanceId) {
        super.$$_hibernate_setInstanceId(instanceId);
    }
    
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entry, ManagedEntity previous, ManagedEntity next, int instanceId) {
        // Sets entry, previous, next and instance id in one call on the inherited implementation
        // and returns its result unchanged.
        return super.$$_hibernate_setPersistenceInfo(entry, previous, next, instanceId);
    }
    
    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        // This PersistentAttributeInterceptor belongs to the inherited field-level interception.
        // It is separate from the ProxyConfiguration.Interceptor held in $$_hibernate_interceptor.
        return super.$$_hibernate_getInterceptor();
    }
    
    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
        super.$$_hibernate_setInterceptor(interceptor);
    }
    
    public void $$_hibernate_trackChange(String attributeName) {
        // Change tracking is recorded on the proxy's inherited tracker, not passed to the
        // interceptor, so attribute names marked here stay with this object.
        super.$$_hibernate_trackChange(attributeName);
    }
    
    public String[] $$_hibernate_getDirtyAttributes() {
        return super.$$_hibernate_getDirtyAttributes();
    }
    
    public boolean $$_hibernate_hasDirtyAttributes() {
        return super.$$_hibernate_hasDirtyAttributes();
    }
    
    public void $$_hibernate_clearDirtyAttributes() {
        super.$$_hibernate_clearDirtyAttributes();
    }
    
    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        super.$$_hibernate_suspendDirtyTracking(suspend);
    }
    
    public CollectionTracker $$_hibernate_getCollectionTracker() {
        return super.$$_hibernate_getCollectionTracker();
    }
    
    public UserEntity $$_hibernate_read_user() {
        // Unlike the tracking methods above, the per-field read and write accessors for user,
        // realmId, identityProvider, userId, userName and token all go through the interceptor, in
        // the same way as the public getters and setters.
        return ((UserEntity) ProxyDispatcher.intercept(this, hibernateReadUserMethod, new Object[0], null, $$_hibernate_interceptor));
    }
    
    public void $$_hibernate_write_user(UserEntity value) {
        // A write accessor uses the same one-element array and null stub as the setters, and its
        // dispatcher result is ignored.
        ProxyDispatcher.intercept(this, hibernateWriteUserMethod, new Object[] { value }, null, $$_hibernate_interceptor);
    }
    
    public String $$_hibernate_read_realmId() {
        return ((String) ProxyDispatcher.intercept(this, hibernateReadRealmIdMethod, new Object[0], null, $$_hibernate_interceptor));
    }
    
    public void $$_hibernate_write_realmId(String value) {
        ProxyDispatcher.intercept(this, hibernateWriteRealmIdMethod, new Object[] { value }, null, $$_hibernate_interceptor);
    }
    
    public String $$_hibernate_read_identityProvider() {
        return ((String) ProxyDispatcher.intercept(this, hibernateReadIdentityProviderMethod, new Object[0], null, $$_hibernate_interceptor));
    }
    
    public void $$_hibernate_write_identityProvider(String value) {
        ProxyDispatcher.intercept(this, hibernateWriteIdentityProviderMethod, new Object[] { value }, null, $$_hibernate_interceptor);
    }
    
    public String $$_hibernate_read_userId() {
        return ((String) ProxyDispatcher.intercept(this, hibernateReadUserIdMethod, new Object[0], null, $$_hibernate_interceptor));
    }
    
    public void $$_hibernate_write_userId(String value) {
        ProxyDispatcher.intercept(this, hibernateWriteUserIdMethod, new Object[] { value }, null, $$_hibernate_interceptor);
    }
    
    public String $$_hibernate_read_userName() {
        return ((String) ProxyDispatcher.intercept(this, hibernateReadUserNameMethod, new Object[0], null, $$_hibernate_interceptor));
    }
    
    public void $$_hibernate_write_userName(String value) {
        ProxyDispatcher.intercept(this, hibernateWriteUserNameMethod, new Object[] { value }, null, $$_hibernate_interceptor);
    }
    
    public String $$_hibernate_read_token() {
        return ((String) ProxyDispatcher.intercept(this, hibernateReadTokenMethod, new Object[0], null, $$_hibernate_interceptor));
    }
    
    public void $$_hibernate_write_token(String value) {
        ProxyDispatcher.intercept(this, hibernateWriteTokenMethod, new Object[] { value }, null, $$_hibernate_interceptor);
    }
    
    public Object writeReplace() {
        // writeReplace is the hook Java serialization looks for to substitute another object. Here
        // the substitute is whatever the interceptor returns for writeReplaceMethod, and it is
        // returned without a cast.
        return ProxyDispatcher.intercept(this, writeReplaceMethod, new Object[0], null, $$_hibernate_interceptor);
    }
    
    public LazyInitializer getHibernateLazyInitializer() {
        // The result is cast to LazyInitializer, so the interceptor must answer this Method with a
        // LazyInitializer or null.
        return ((LazyInitializer) ProxyDispatcher.intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, $$_hibernate_interceptor));
    }
    
    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        // This is a plain field assignment with no checks. Calling it again replaces the
        // interceptor for every later intercepted call, and passing null clears it.
        $$_hibernate_interceptor = interceptor;
    }
    
    // Rethrows the given throwable unchanged, without wrapping or declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is not checked at run time, so the original throwable
        // is thrown as is. At the call site T is inferred as an unchecked type, so no throws
        // clause is needed.
        throw (T) thrown;
    }
    
    static {
        // All lookups share one try block. The first missing method aborts the block and leaves
        // the later fields unassigned, which is acceptable only because the catch always throws.
        try {
            getRealmIdMethod = FederatedIdentityEntity.class.getMethod("getRealmId", new Class[0]);
            getTokenMethod = FederatedIdentityEntity.class.getMethod("getToken", new Class[0]);
            // getMethod matches parameter types exactly, so each setter is looked up with its
            // declared parameter type. For example, if setUserName took another type, this line
            // would throw NoSuchMethodException.
            setUserNameMethod = FederatedIdentityEntity.class.getMethod("setUserName", new Class[] {String.class});
            hibernateWriteIdentityProviderMethod = FederatedIdentityEntity.class.getMethod("$$_hibernate_write_identityProvider", new Class[] {String.class});
            getUserIdMethod = FederatedIdentityEntity.class.getMethod("getUserId", new Class[0]);
            getUserNameMethod = FederatedIdentityEntity.class.getMethod("getUserName", new Class[0]);
            hashCodeMethod = FederatedIdentityEntity.class.getMethod("hashCode", new Class[0]);
            hibernateWriteUserNameMethod = FederatedIdentityEntity.class.getMethod("$$_hibernate_write_userName", new Class[] {String.class});
            // toString is resolved on Object rather than on FederatedIdentityEntity, so the
            // interceptor receives the Object declaration of the method.
            toStringMethod = Object.class.getMethod("toString", new Class[0]);
            getUserMethod = FederatedIdentityEntity.class.getMethod("getUser", new Class[0]);
            setUserIdMethod = FederatedIdentityEntity.class.getMethod("setUserId", new Class[] {String.class});
            setRealmIdMethod = FederatedIdentityEntity.class.getMethod("setRealmId", new Class[] {String.class});
            // writeReplace and getHibernateLazyInitializer are resolved on the HibernateProxy
            // interface, since they belong to the proxy contract rather than to the entity.
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace", new Class[0]);
            setTokenMethod = FederatedIdentityEntity.class.getMethod("setToken", new Class[] {String.class});
            hibernateReadTokenMethod = FederatedIdentityEntity.class.getMethod("$$_hibernate_read_token", new Class[0]);
            hibernateReadRealmIdMethod = FederatedIdentityEntity.class.getMethod("$$_hibernate_read_realmId", new Class[0]);
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer", new Class[0]);
            hibernateWriteUserIdMethod = FederatedIdentityEntity.class.getMethod("$$_hibernate_write_userId", new Class[] {String.class});
            // The user setter and write accessor take UserEntity, so UserEntity.class is the
            // lookup key here and again for $$_hibernate_write_user.
            setUserMethod = FederatedIdentityEntity.class.getMethod("setUser", new Class[] {UserEntity.class});
            getIdentityProviderMethod = FederatedIdentityEntity.class.getMethod("getIdentityProvider", new Class[0]);
            // clone uses getDeclaredMethod because Object.clone is protected, and getMethod only
            // finds public methods. A getMethod lookup here would throw NoSuchMethodException.
            cloneMethod = Object.class.getDeclaredMethod("clone", new Class[0]);
            hibernateReadUserMethod = FederatedIdentityEntity.class.getMethod("$$_hibernate_read_user", new Class[0]);
            hibernateWriteTokenMethod = FederatedIdentityEntity.class.getMethod("$$_hibernate_write_token", new Class[] {String.class});
            hibernateReadIdentityProviderMethod = FederatedIdentityEntity.class.getMethod("$$_hibernate_read_identityProvider", new Class[0]);
            hibernateReadUserNameMethod = FederatedIdentityEntity.class.getMethod("$$_hibernate_read_userName", new Class[0]);
            hibernateWriteRealmIdMethod = FederatedIdentityEntity.class.getMethod("$$_hibernate_write_realmId", new Class[] {String.class});
            // equals is found by its Object parameter. An overload taking FederatedIdentityEntity
            // would not match this lookup.
            equalsMethod = FederatedIdentityEntity.class.getMethod("equals", new Class[] {Object.class});
            hibernateWriteUserMethod = FederatedIdentityEntity.class.getMethod("$$_hibernate_write_user", new Class[] {UserEntity.class});
            setIdentityProviderMethod = FederatedIdentityEntity.class.getMethod("setIdentityProvider", new Class[] {String.class});
            hibernateReadUserIdMethod = FederatedIdentityEntity.class.getMethod("$$_hibernate_read_userId", new Class[0]);

        } catch (Throwable e) {throw rethrow(e);
        }
    }
}
