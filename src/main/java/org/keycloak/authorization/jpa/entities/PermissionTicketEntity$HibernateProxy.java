/*
 * Subclasses the permission ticket entity as a Hibernate proxy. Nearly every public entity method,
 * including the $$_hibernate_read_ and $$_hibernate_write_ field accessors, equals, hashCode,
 * toString and clone, hands its work to ProxyDispatcher.intercept. Each
 * call passes a cached Method, the arguments boxed into an Object array, a stub return value and
 * this instance's interceptor. The Method objects are resolved once in the static initializer, and
 * the interceptor is installed through $$_hibernate_set_interceptor and read afresh on every
 * routed call. The ManagedEntity and dirty-tracking methods skip the interceptor and run the
 * superclass code on this instance.
 */
package org.keycloak.authorization.jpa.entities;

import java.lang.reflect.Method;

import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;
import org.keycloak.models.jpa.entities.ProxyDispatcher;

/**
 * Extending PermissionTicketEntity lets the proxy be passed wherever the entity type is expected.
 * HibernateProxy adds writeReplace and getHibernateLazyInitializer, and ProxyConfiguration adds
 * the interceptor setter at the end of the class.
 */
public class PermissionTicketEntity$HibernateProxy
        extends PermissionTicketEntity
        implements HibernateProxy, ProxyConfiguration {
    /**
     * The only per-instance state this class adds. It stays null until
     * $$_hibernate_set_interceptor assigns it, and every routed method passes its current value,
     * so the interceptor must be installed before those calls if they are to reach it.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;

    /**
     * Each of these static finals holds the Method that the override of the same signature passes
     * to the dispatcher. They are filled only by the static block below and shared by every proxy
     * instance. Accessor pairs line up by name, e.g. readOwnerMethod with $$_hibernate_read_owner
     * and setOwnerMethod with setOwner.
     */
    private static final Method equalsMethod;
    private static final Method writeResourceMethod;
    private static final Method setScopeMethod;
    private static final Method getScopeMethod;
    private static final Method getResourceServerMethod;
    private static final Method getGrantedTimestampMethod;
    private static final Method getPolicyMethod;
    private static final Method writeResourceServerMethod;
    private static final Method toStringMethod;
    private static final Method writeIdMethod;
    private static final Method setRequesterMethod;
    private static final Method isGrantedMethod;
    private static final Method writeReplaceMethod;
    private static final Method setCreatedTimestampMethod;
    private static final Method readResourceMethod;
    private static final Method getRequesterMethod;
    private static final Method readIdMethod;
    private static final Method readRequesterMethod;
    private static final Method readResourceServerMethod;
    private static final Method readPolicyMethod;
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method getIdMethod;
    private static final Method writeScopeMethod;
    private static final Method cloneMethod;
    private static final Method getCreatedTimestampMethod;
    private static final Method setResourceServerMethod;
    private static final Method writeRequesterMethod;
    private static final Method writePolicyMethod;
    private static final Method writeGrantedTimestampMethod;
    private static final Method getOwnerMethod;
    private static final Method writeOwnerMethod;
    private static final Method setIdMethod;
    private static final Method setResourceMethod;
    private static final Method setPolicyMethod;
    private static final Method readCreatedTimestampMethod;
    private static final Method readGrantedTimestampMethod;
    private static final Method getResourceMethod;
    private static final Method setOwnerMethod;
    private static final Method writeCreatedTimestampMethod;
    private static final Method setGrantedTimestampMethod;
    private static final Method readScopeMethod;
    private static final Method hashCodeMethod;
    private static final Method readOwnerMethod;

    static {
        // getMethod matches public methods, inherited ones included, by exact name and exact
        // parameter types. If a method in PermissionTicketEntity is renamed or its signature
        // changes, the lookup throws NoSuchMethodException and the rest of this block never runs.
        try {
            // The parameter array must be exactly {Object.class} to find equals(Object); a
            // narrower type would find no method.
            equalsMethod = org.keycloak.authorization.jpa.entities.PermissionTicketEntity.class.getMethod("equals", new java.lang.Class[]{java.lang.Object.class});
            writeResourceMethod = org.keycloak.authorization.jpa.entities.PermissionTicketEntity.class.getMethod("$$_hibernate_write_resource", new java.lang.Class[]{org.keycloak.authorization.jpa.entities.ResourceEntity.class});
            setScopeMethod = org.keycloak.authorization.jpa.entities.PermissionTicketEntity.class.getMethod("setScope", new java.lang.Class[]{org.keycloak.authorization.jpa.entities.ScopeEntity.class});
            getScopeMethod = org.keycloak.authorization.jpa.entities.PermissionTicketEntity.class.getMethod("getScope", new java.lang.Class[]{});
            getResourceServerMethod = org.keycloak.authorization.jpa.entities.PermissionTicketEntity.class.getMethod("getResourceServer", new java.lang.Class[]{});
            getGrantedTimestampMethod = org.keycloak.authorization.jpa.entities.PermissionTicketEntity.class.getMethod("getGrantedTimestamp", new java.lang.Class[]{});
            getPolicyMethod = org.keycloak.authorization.jpa.entities.PermissionTicketEntity.class.getMethod("getPolicy", new java.lang.Class[]{});
            writeResourceServerMethod = org.keycloak.authorization.jpa.entities.PermissionTicketEntity.class.getMethod("$$_hibernate_write_resourceServer", new java.lang.Class[]{org.keycloak.authorization.jpa.entities.ResourceServerEntity.class});
            // toString is resolved on Object.class, so the Method handed to the interceptor is
            // Object's declaration, whatever the entity overrides.
            toStringMethod = java.lang.Object.class.getMethod("toString", new java.lang.Class[]{});
            writeIdMethod = org.keycloak.authorization.jpa.entities.PermissionTicketEntity.class.getMethod("$$_hibernate_write_id", new java.lang.Class[]{java.lang.String.class});
            setRequesterMethod = org.keycloak.authorization.jpa.entities.PermissionTicketEntity.class.getMethod("setRequester", new java.lang.Class[]{java.lang.String.class});
            isGrantedMethod = org.keycloak.authorization.jpa.entities.PermissionTicketEntity.class.getMethod("isGranted", new java.lang.Class[]{});
            // writeReplace and getHibernateLazyInitializer come from the HibernateProxy interface
            // rather than the entity, because this class gets them through that interface.
            writeReplaceMethod = org.hibernate.proxy.HibernateProxy.class.getMethod("writeReplace", new java.lang.Class[]{});
            setCreatedTimestampMethod = org.keycloak.authorization.jpa.entities.PermissionTicketEntity.class.getMethod("setCreatedTimestamp", new java.lang.Class[]{java.lang.Long.class});
            readResourceMethod = org.keycloak.authorization.jpa.entities.PermissionTicketEntity.class.getMethod("$$_hibernate_read_resource", new java.lang.Class[]{});
            getRequesterMethod = org.keycloak.authorization.jpa.entities.PermissionTicketEntity.class.getMethod("getRequester", new java.lang.Class[]{});
            readIdMethod = org.keycloak.authorization.jpa.entities.PermissionTicketEntity.class.getMethod("$$_hibernate_read_id", new java.lang.Class[]{});
            readRequesterMethod = org.keycloak.authorization.jpa.entities.PermissionTicketEntity.class.getMethod("$$_hibernate_read_requester", new java.lang.Class[]{});
            readResourceServerMethod = org.keycloak.authorization.jpa.entities.PermissionTicketEntity.class.getMethod("$$_hibernate_read_resourceServer", new java.lang.Class[]{});
            readPolicyMethod = org.keycloak.authorization.jpa.entities.PermissionTicketEntity.class.getMethod("$$_hibernate_read_policy", new java.lang.Class[]{});
            getHibernateLazyInitializerMethod = org.hibernate.proxy.HibernateProxy.class.getMethod("getHibernateLazyInitializer", new java.lang.Class[]{});
            getIdMethod = org.keycloak.authorization.jpa.entities.PermissionTicketEntity.class.getMethod("getId", new java.lang.Class[]{});
            writeScopeMethod = org.keycloak.authorization.jpa.entities.PermissionTicketEntity.class.getMethod("$$_hibernate_write_scope", new java.lang.Class[]{org.keycloak.authorization.jpa.entities.ScopeEntity.class});
            // clone is protected in Object, and getMethod returns only public methods, so
            // getDeclaredMethod on Object.class is the only way this lookup finds it.
            cloneMethod = java.lang.Object.class.getDeclaredMethod("clone", new java.lang.Class[]{});
            getCreatedTimestampMethod = org.keycloak.authorization.jpa.entities.PermissionTicketEntity.class.getMethod("getCreatedTimestamp", new java.lang.Class[]{});
            setResourceServerMethod = org.keycloak.authorization.jpa.entities.PermissionTicketEntity.class.getMethod("setResourceServer", new java.lang.Class[]{org.keycloak.authorization.jpa.entities.ResourceServerEntity.class});
            writeRequesterMethod = org.keycloak.authorization.jpa.entities.PermissionTicketEntity.class.getMethod("$$_hibernate_write_requester", new java.lang.Class[]{java.lang.String.class});
            writePolicyMethod = org.keycloak.authorization.jpa.entities.PermissionTicketEntity.class.getMethod("$$_hibernate_write_policy", new java.lang.Class[]{org.keycloak.authorization.jpa.entities.PolicyEntity.class});
            writeGrantedTimestampMethod = org.keycloak.authorization.jpa.entities.PermissionTicketEntity.class.getMethod("$$_hibernate_write_grantedTimestamp", new java.lang.Class[]{java.lang.Long.class});
            getOwnerMethod = org.keycloak.authorization.jpa.entities.PermissionTicketEntity.class.getMethod("getOwner", new java.lang.Class[]{});
            writeOwnerMethod = org.keycloak.authorization.jpa.entities.PermissionTicketEntity.class.getMethod("$$_hibernate_write_owner", new java.lang.Class[]{java.lang.String.class});
            setIdMethod = org.keycloak.authorization.jpa.entities.PermissionTicketEntity.class.getMethod("setId", new java.lang.Class[]{java.lang.String.class});
            setResourceMethod = org.keycloak.authorization.jpa.entities.PermissionTicketEntity.class.getMethod("setResource", new java.lang.Class[]{org.keycloak.authorization.jpa.entities.ResourceEntity.class});
            setPolicyMethod = org.keycloak.authorization.jpa.entities.PermissionTicketEntity.class.getMethod("setPolicy", new java.lang.Class[]{org.keycloak.authorization.jpa.entities.PolicyEntity.class});
            readCreatedTimestampMethod = org.keycloak.authorization.jpa.entities.PermissionTicketEntity.class.getMethod("$$_hibernate_read_createdTimestamp", new java.lang.Class[]{});
            readGrantedTimestampMethod = org.keycloak.authorization.jpa.entities.PermissionTicketEntity.class.getMethod("$$_hibernate_read_grantedTimestamp", new java.lang.Class[]{});
            getResourceMethod = org.keycloak.authorization.jpa.entities.PermissionTicketEntity.class.getMethod("getResource", new java.lang.Class[]{});
            setOwnerMethod = org.keycloak.authorization.jpa.entities.PermissionTicketEntity.class.getMethod("setOwner", new java.lang.Class[]{java.lang.String.class});
            writeCreatedTimestampMethod = org.keycloak.authorization.jpa.entities.PermissionTicketEntity.class.getMethod("$$_hibernate_write_createdTimestamp", new java.lang.Class[]{java.lang.Long.class});
            // Long.TYPE is the primitive long, matching setGrantedTimestamp(long). The
            // neighbouring timestamp setters take the boxed Long, so mixing the two up makes the
            // lookup fail.
            setGrantedTimestampMethod = org.keycloak.authorization.jpa.entities.PermissionTicketEntity.class.getMethod("setGrantedTimestamp", new java.lang.Class[]{java.lang.Long.TYPE});
            readScopeMethod = org.keycloak.authorization.jpa.entities.PermissionTicketEntity.class.getMethod("$$_hibernate_read_scope", new java.lang.Class[]{});
            hashCodeMethod = org.keycloak.authorization.jpa.entities.PermissionTicketEntity.class.getMethod("hashCode", new java.lang.Class[]{});
            readOwnerMethod = org.keycloak.authorization.jpa.entities.PermissionTicketEntity.class.getMethod("$$_hibernate_read_owner", new java.lang.Class[]{});
        } catch (Throwable undeclared) {
            // rethrow never returns, but writing throw here tells the compiler the catch completes
            // abruptly, which it needs to accept every static final field as definitely assigned.
            // Any failure, checked or not, escapes the initializer, and the JVM wraps a non-Error
            // exception in ExceptionInInitializerError, leaving the class unusable.
            throw rethrow(undeclared);
        }
    }

    /**
     * Even though clone is protected, it is routed like the public methods, with an empty argument
     * array and a null stub.
     */
    protected Object clone()
            throws CloneNotSupportedException {
        // A fresh zero-length array is allocated on each call; the no-argument methods below all
        // do the same.
        return ProxyDispatcher.intercept(this, cloneMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public String toString() {
        // The interceptor's result is cast to String, so any other type returned here would raise
        // ClassCastException at this cast.
        return (String) ProxyDispatcher.intercept(this, toStringMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public String getId() {
        return (String) ProxyDispatcher.intercept(this, getIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setId(String paramString) {
        // Setters wrap their single argument in a one-element array and discard the dispatcher's
        // return value, since the method is void.
        ProxyDispatcher.intercept(this, setIdMethod, new Object[]{paramString}, null, $$_hibernate_interceptor);
    }

    public String getOwner() {
        return (String) ProxyDispatcher.intercept(this, getOwnerMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setOwner(String paramString) {
        ProxyDispatcher.intercept(this, setOwnerMethod, new Object[]{paramString}, null, $$_hibernate_interceptor);
    }

    public ResourceEntity getResource() {
        return (ResourceEntity) ProxyDispatcher.intercept(this, getResourceMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setResource(ResourceEntity paramResourceEntity) {
        // Entity-valued setters pass the reference as is; a null argument becomes a null array
        // element.
        ProxyDispatcher.intercept(this, setResourceMethod, new Object[]{paramResourceEntity}, null, $$_hibernate_interceptor);
    }

    public ScopeEntity getScope() {
        return (ScopeEntity) ProxyDispatcher.intercept(this, getScopeMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setScope(ScopeEntity paramScopeEntity) {
        // Same pattern as setResource, with ScopeEntity as the single argument and setScopeMethod
        // as the key.
        ProxyDispatcher.intercept(this, setScopeMethod, new Object[]{paramScopeEntity}, null, $$_hibernate_interceptor);
    }

    public ResourceServerEntity getResourceServer() {
        return (ResourceServerEntity) ProxyDispatcher.intercept(this, getResourceServerMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setResourceServer(ResourceServerEntity paramResourceServerEntity) {
        ProxyDispatcher.intercept(this, setResourceServerMethod, new Object[]{paramResourceServerEntity}, null, $$_hibernate_interceptor);
    }

    public void setRequester(String paramString) {
        ProxyDispatcher.intercept(this, setRequesterMethod, new Object[]{paramString}, null, $$_hibernate_interceptor);
    }

    public String getRequester() {
        // Return values from getters are cast to the declared type, so the proxy adds no
        // conversion of its own.
        return (String) ProxyDispatcher.intercept(this, getRequesterMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public Long getCreatedTimestamp() {
        return (Long) ProxyDispatcher.intercept(this, getCreatedTimestampMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setCreatedTimestamp(Long paramLong) {
        // The boxed Long parameter goes into the array unchanged, so null stays null.
        ProxyDispatcher.intercept(this, setCreatedTimestampMethod, new Object[]{paramLong}, null, $$_hibernate_interceptor);
    }

    public Long getGrantedTimestamp() {
        return (Long) ProxyDispatcher.intercept(this, getGrantedTimestampMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setGrantedTimestamp(long paramLong) {
        // The primitive paramLong is autoboxed to a Long inside the array. For example, 1500L
        // arrives at the interceptor as Long.valueOf(1500L), even though setGrantedTimestampMethod
        // describes a long parameter.
        ProxyDispatcher.intercept(this, setGrantedTimestampMethod, new Object[]{paramLong}, null, $$_hibernate_interceptor);
    }

    public boolean isGranted() {
        // The stub is false rather than null because the result is cast to Boolean and unboxed; a
        // null result would throw NullPointerException at booleanValue().
        return ((Boolean) ProxyDispatcher.intercept(this, isGrantedMethod, new Object[0], false, $$_hibernate_interceptor)).booleanValue();
    }

    public PolicyEntity getPolicy() {
        return (PolicyEntity) ProxyDispatcher.intercept(this, getPolicyMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setPolicy(PolicyEntity paramPolicyEntity) {
        ProxyDispatcher.intercept(this, setPolicyMethod, new Object[]{paramPolicyEntity}, null, $$_hibernate_interceptor);
    }

    public boolean equals(Object paramObject) {
        // The compared object is passed through as the only argument, so whatever the interceptor
        // does decides whether two proxies, or a proxy and an entity, compare equal. The false
        // stub keeps the unboxing type-correct.
        return ((Boolean) ProxyDispatcher.intercept(this, equalsMethod, new Object[]{paramObject}, false, $$_hibernate_interceptor)).booleanValue();
    }

    public int hashCode() {
        // The stub 0 is boxed to Integer to match the cast and intValue() call. Keeping equals and
        // hashCode routed through the same interceptor is what lets their results agree.
        return ((Integer) ProxyDispatcher.intercept(this, hashCodeMethod, new Object[0], 0, $$_hibernate_interceptor)).intValue();
    }

    /**
     * From here to $$_hibernate_getCollectionTracker, each method calls the superclass on this
     * same proxy object without consulting the interceptor. Entity-entry, linking, instance-id and
     * dirty-tracking state therefore lives in the proxy's inherited fields.
     */
    public Object $$_hibernate_getEntityInstance() {
        return super.$$_hibernate_getEntityInstance();
    }

    public EntityEntry $$_hibernate_getEntityEntry() {
        // Returns the entry stored on this proxy itself, not on whatever object the interceptor
        // may stand for.
        return super.$$_hibernate_getEntityEntry();
    }

    public void $$_hibernate_setEntityEntry(EntityEntry paramEntityEntry) {
        // Stores the entry on this proxy through the superclass setter, unrouted.
        super.$$_hibernate_setEntityEntry(paramEntityEntry);
    }

    public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        // This getter and the setters below expose the previous and next ManagedEntity links. The
        // superclass keeps those links on this instance.
        return super.$$_hibernate_getPreviousManagedEntity();
    }

    public void $$_hibernate_setPreviousManagedEntity(ManagedEntity paramManagedEntity) {
        super.$$_hibernate_setPreviousManagedEntity(paramManagedEntity);
    }

    public ManagedEntity $$_hibernate_getNextManagedEntity() {
        return super.$$_hibernate_getNextManagedEntity();
    }

    public void $$_hibernate_setNextManagedEntity(ManagedEntity paramManagedEntity) {
        // Sets the forward link on this instance; paired with
        // $$_hibernate_setPreviousManagedEntity above.
        super.$$_hibernate_setNextManagedEntity(paramManagedEntity);
    }

    public boolean $$_hibernate_useTracker() {
        return super.$$_hibernate_useTracker();
    }

    public void $$_hibernate_setUseTracker(boolean paramBoolean) {
        // The flag is kept by the superclass on this instance and read back by
        // $$_hibernate_useTracker.
        super.$$_hibernate_setUseTracker(paramBoolean);
    }

    public int $$_hibernate_getInstanceId() {
        return super.$$_hibernate_getInstanceId();
    }

    public void $$_hibernate_setInstanceId(int paramInt) {
        // The int written here is the value that $$_hibernate_getInstanceId returns.
        super.$$_hibernate_setInstanceId(paramInt);
    }

    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry paramEntityEntry, ManagedEntity paramManagedEntity1, ManagedEntity paramManagedEntity2, int paramInt) {
        // All four arguments are passed through unchanged and in the same order, and the
        // superclass's returned EntityEntry is handed back as is.
        return super.$$_hibernate_setPersistenceInfo(paramEntityEntry, paramManagedEntity1, paramManagedEntity2, paramInt);
    }

    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        // This is a PersistentAttributeInterceptor held by the superclass, separate from the
        // ProxyConfiguration.Interceptor in $$_hibernate_interceptor. Setting one does not set the
        // other.
        return super.$$_hibernate_getInterceptor();
    }

    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor paramPersistentAttributeInterceptor) {
        super.$$_hibernate_setInterceptor(paramPersistentAttributeInterceptor);
    }

    public void $$_hibernate_trackChange(String paramString) {
        // Each attribute name passed here is recorded by the superclass on this instance, not
        // forwarded.
        super.$$_hibernate_trackChange(paramString);
    }

    public String[] $$_hibernate_getDirtyAttributes() {
        // Returns the superclass's array directly; the proxy neither copies nor filters it.
        return super.$$_hibernate_getDirtyAttributes();
    }

    public boolean $$_hibernate_hasDirtyAttributes() {
        return super.$$_hibernate_hasDirtyAttributes();
    }

    public void $$_hibernate_clearDirtyAttributes() {
        // Clearing runs on this instance's tracker only, so it has no effect on anything reached
        // through the interceptor.
        super.$$_hibernate_clearDirtyAttributes();
    }

    public void $$_hibernate_suspendDirtyTracking(boolean paramBoolean) {
        // The boolean is forwarded unchanged to the superclass.
        super.$$_hibernate_suspendDirtyTracking(paramBoolean);
    }

    public CollectionTracker $$_hibernate_getCollectionTracker() {
        // Unrouted like the other tracking methods, so the tracker returned is the one held by
        // this instance.
        return super.$$_hibernate_getCollectionTracker();
    }

    public String $$_hibernate_read_id() {
        // Unlike the ManagedEntity methods above, the field readers and writers from here on are
        // routed, so direct field access through the proxy also reaches the interceptor.
        return (String) ProxyDispatcher.intercept(this, readIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_id(String paramString) {
        // The new id is wrapped in a one-element array under writeIdMethod; the interceptor
        // decides where it is stored.
        ProxyDispatcher.intercept(this, writeIdMethod, new Object[]{paramString}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_owner() {
        return (String) ProxyDispatcher.intercept(this, readOwnerMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_owner(String paramString) {
        // Follows the same routed write pattern as $$_hibernate_write_id, with writeOwnerMethod as
        // the key.
        ProxyDispatcher.intercept(this, writeOwnerMethod, new Object[]{paramString}, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_requester() {
        return (String) ProxyDispatcher.intercept(this, readRequesterMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_requester(String paramString) {
        ProxyDispatcher.intercept(this, writeRequesterMethod, new Object[]{paramString}, null, $$_hibernate_interceptor);
    }

    public Long $$_hibernate_read_createdTimestamp() {
        // The cast to Long passes null through, so an absent created timestamp comes back as null.
        return (Long) ProxyDispatcher.intercept(this, readCreatedTimestampMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_createdTimestamp(Long paramLong) {
        ProxyDispatcher.intercept(this, writeCreatedTimestampMethod, new Object[]{paramLong}, null, $$_hibernate_interceptor);
    }

    public Long $$_hibernate_read_grantedTimestamp() {
        return (Long) ProxyDispatcher.intercept(this, readGrantedTimestampMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_grantedTimestamp(Long paramLong) {
        // This writer takes a boxed Long, unlike the primitive setGrantedTimestamp, so null can
        // reach the interceptor here.
        ProxyDispatcher.intercept(this, writeGrantedTimestampMethod, new Object[]{paramLong}, null, $$_hibernate_interceptor);
    }

    public ResourceEntity $$_hibernate_read_resource() {
        return (ResourceEntity) ProxyDispatcher.intercept(this, readResourceMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_resource(ResourceEntity paramResourceEntity) {
        // Routed under writeResourceMethod, which was resolved with the exact ResourceEntity
        // parameter type.
        ProxyDispatcher.intercept(this, writeResourceMethod, new Object[]{paramResourceEntity}, null, $$_hibernate_interceptor);
    }

    public ScopeEntity $$_hibernate_read_scope() {
        return (ScopeEntity) ProxyDispatcher.intercept(this, readScopeMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_scope(ScopeEntity paramScopeEntity) {
        // Routed under writeScopeMethod; the null stub is passed because the method is void.
        ProxyDispatcher.intercept(this, writeScopeMethod, new Object[]{paramScopeEntity}, null, $$_hibernate_interceptor);
    }

    public ResourceServerEntity $$_hibernate_read_resourceServer() {
        return (ResourceServerEntity) ProxyDispatcher.intercept(this, readResourceServerMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_resourceServer(ResourceServerEntity paramResourceServerEntity) {
        // Routed under writeResourceServerMethod with its single argument.
        ProxyDispatcher.intercept(this, writeResourceServerMethod, new Object[]{paramResourceServerEntity}, null, $$_hibernate_interceptor);
    }

    public PolicyEntity $$_hibernate_read_policy() {
        return (PolicyEntity) ProxyDispatcher.intercept(this, readPolicyMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_policy(PolicyEntity paramPolicyEntity) {
        // The last of the routed field writers, using writePolicyMethod.
        ProxyDispatcher.intercept(this, writePolicyMethod, new Object[]{paramPolicyEntity}, null, $$_hibernate_interceptor);
    }

    public Object writeReplace() {
        // Java serialization writes the object this method returns in place of the proxy, and
        // HibernateProxy is Serializable. Whatever the interceptor returns, uncast, becomes the
        // serialized form.
        return ProxyDispatcher.intercept(this, writeReplaceMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public LazyInitializer getHibernateLazyInitializer() {
        // Even the lazy initializer is obtained through the interceptor, so the proxy stores no
        // LazyInitializer field of its own.
        return (LazyInitializer) ProxyDispatcher.intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor paramInterceptor) {
        // A plain unsynchronized assignment that replaces any earlier interceptor and accepts
        // null. Routed calls made after this use the new value.
        $$_hibernate_interceptor = paramInterceptor;
    }

    // Throws any throwable unchanged, bypassing checked-exception declarations.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so no ClassCastException occurs and
        // the original throwable propagates. The declared RuntimeException return type is never
        // produced; it exists so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
