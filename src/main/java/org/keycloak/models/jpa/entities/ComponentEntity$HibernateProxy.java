/*
 * Represents a ComponentEntity whose calls are answered by an interceptor. Every entity accessor,
 * every per-field read and write hook, and equals, hashCode, toString, clone, writeReplace and
 * getHibernateLazyInitializer pack their arguments into an array and hand them to
 * ProxyDispatcher. Each call also passes a cached Method naming it and
 * the per-instance $$_hibernate_interceptor. The Method constants are resolved once in the static
 * block, so a failed lookup stops the class from initializing at all. The interceptor is attached
 * later through $$_hibernate_set_interceptor; until then the dispatcher answers with the fallback
 * value passed as the fourth argument. Persistence-context links, the instance id and dirty
 * tracking never go through the dispatcher and run on this object's inherited state.
 */
package org.keycloak.models.jpa.entities;

import java.lang.reflect.Method;
import java.util.Set;

import org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker;
import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.bytecode.enhance.spi.interceptor.LazyAttributeLoadingInterceptor;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

/**
 * Hibernate proxy for ComponentEntity: entity calls are routed through the proxy interceptor,
 * while the enhancement bookkeeping methods delegate to the entity itself.
 */
public class ComponentEntity$HibernateProxy extends ComponentEntity implements HibernateProxy, ProxyConfiguration
{

    /**
     * Even the protected clone is forwarded, so copying a proxy yields whatever the interceptor
     * returns rather than a field-by-field copy of this object; a CloneNotSupportedException can
     * only come from the interceptor's side.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return ProxyDispatcher.intercept(this, cloneMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public String toString() {
        // The method key here is Object's toString, not a ComponentEntity method, so the
        // interceptor sees the same key whether or not the entity overrides toString.
        return (String)ProxyDispatcher.intercept(this, toStringMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    /**
     * Getters forward an empty argument array and cast the interceptor's Object result back to the
     * declared type; a result of another type fails here with ClassCastException, while a null
     * result passes through unchanged.
     */
    @Override
    public String getId() {
        return (String)ProxyDispatcher.intercept(this, getIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    /**
     * Setters wrap their single argument in a one-element array, matching the parameter list of
     * the cached Method, and ignore whatever the interceptor returns.
     */
    @Override
    public void setId(String id) {
        ProxyDispatcher.intercept(this, setIdMethod, new Object[]{id}, null, $$_hibernate_interceptor);
    }

    @Override
    public String getName() {
        return (String)ProxyDispatcher.intercept(this, getNameMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public void setName(String name) {
        ProxyDispatcher.intercept(this, setNameMethod, new Object[]{name}, null, $$_hibernate_interceptor);
    }

    @Override
    public String getProviderType() {
        return (String)ProxyDispatcher.intercept(this, getProviderTypeMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public void setProviderType(String providerType) {
        ProxyDispatcher.intercept(this, setProviderTypeMethod, new Object[]{providerType}, null, $$_hibernate_interceptor);
    }

    @Override
    public String getProviderId() {
        return (String)ProxyDispatcher.intercept(this, getProviderIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public void setProviderId(String providerId) {
        ProxyDispatcher.intercept(this, setProviderIdMethod, new Object[]{providerId}, null, $$_hibernate_interceptor);
    }

    @Override
    public String getParentId() {
        return (String)ProxyDispatcher.intercept(this, getParentIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public void setParentId(String parentId) {
        ProxyDispatcher.intercept(this, setParentIdMethod, new Object[]{parentId}, null, $$_hibernate_interceptor);
    }

    @Override
    public String getSubType() {
        return (String)ProxyDispatcher.intercept(this, getSubTypeMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public void setSubType(String subType) {
        ProxyDispatcher.intercept(this, setSubTypeMethod, new Object[]{subType}, null, $$_hibernate_interceptor);
    }

    @Override
    public RealmEntity getRealm() {
        return (RealmEntity)ProxyDispatcher.intercept(this, getRealmMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public void setRealm(RealmEntity realm) {
        ProxyDispatcher.intercept(this, setRealmMethod, new Object[]{realm}, null, $$_hibernate_interceptor);
    }

    /**
     * The raw Set cast is unchecked, so element types are not verified here; a set holding other
     * element types would only fail later, when its elements are read as ComponentConfigEntity.
     */
    @Override
    public Set<ComponentConfigEntity> getComponentConfigs() {
        return (Set)ProxyDispatcher.intercept(this, getComponentConfigsMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public void setComponentConfigs(Set<ComponentConfigEntity> componentConfigs) {
        ProxyDispatcher.intercept(this, setComponentConfigsMethod, new Object[]{componentConfigs}, null, $$_hibernate_interceptor);
    }

    /**
     * The fallback is false rather than null because the result is unboxed with booleanValue(),
     * which would throw NullPointerException on null; with no interceptor set, a proxy therefore
     * reports itself unequal to everything, itself included.
     */
    @Override
    public boolean equals(Object other) {
        return ((Boolean)ProxyDispatcher.intercept(this, equalsMethod, new Object[]{other}, false, $$_hibernate_interceptor)).booleanValue();
    }

    /**
     * The fallback is 0 for the same unboxing reason, so every proxy without an interceptor hashes
     * to 0.
     */
    @Override
    public int hashCode() {
        return ((Integer)ProxyDispatcher.intercept(this, hashCodeMethod, new Object[0], 0, $$_hibernate_interceptor)).intValue();
    }

    /**
     * From here on the persistence bookkeeping calls super, which runs ComponentEntity's
     * implementation on this proxy's own inherited fields. None of these calls is dispatched, so
     * the persistence context can register and link the proxy object before any interceptor has
     * been attached.
     */
    @Override
    public Object $$_hibernate_getEntityInstance() {
        return ComponentEntity$HibernateProxy.super.$$_hibernate_getEntityInstance();
    }

    @Override
    public EntityEntry $$_hibernate_getEntityEntry() {
        return ComponentEntity$HibernateProxy.super.$$_hibernate_getEntityEntry();
    }

    @Override
    public void $$_hibernate_setEntityEntry(EntityEntry entry) {
        ComponentEntity$HibernateProxy.super.$$_hibernate_setEntityEntry(entry);
    }

    @Override
    public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        return ComponentEntity$HibernateProxy.super.$$_hibernate_getPreviousManagedEntity();
    }

    @Override
    public void $$_hibernate_setPreviousManagedEntity(ManagedEntity previous) {
        ComponentEntity$HibernateProxy.super.$$_hibernate_setPreviousManagedEntity(previous);
    }

    @Override
    public ManagedEntity $$_hibernate_getNextManagedEntity() {
        return ComponentEntity$HibernateProxy.super.$$_hibernate_getNextManagedEntity();
    }

    @Override
    public void $$_hibernate_setNextManagedEntity(ManagedEntity next) {
        ComponentEntity$HibernateProxy.super.$$_hibernate_setNextManagedEntity(next);
    }

    /**
     * Tracker flags, instance id and the managed-entity neighbours set through these methods
     * describe this proxy object in the persistence context's bookkeeping, independent of the
     * interceptor.
     */
    @Override
    public boolean $$_hibernate_useTracker() {
        return ComponentEntity$HibernateProxy.super.$$_hibernate_useTracker();
    }

    @Override
    public void $$_hibernate_setUseTracker(boolean useTracker) {
        ComponentEntity$HibernateProxy.super.$$_hibernate_setUseTracker(useTracker);
    }

    @Override
    public int $$_hibernate_getInstanceId() {
        return ComponentEntity$HibernateProxy.super.$$_hibernate_getInstanceId();
    }

    @Override
    public void $$_hibernate_setInstanceId(int instanceId) {
        ComponentEntity$HibernateProxy.super.$$_hibernate_setInstanceId(instanceId);
    }

    @Override
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entry, ManagedEntity previous, ManagedEntity next, int instanceId) {
        return ComponentEntity$HibernateProxy.super.$$_hibernate_setPersistenceInfo(entry, previous, next, instanceId);
    }

    @Override
    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return ComponentEntity$HibernateProxy.super.$$_hibernate_getInterceptor();
    }

    @Override
    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
        ComponentEntity$HibernateProxy.super.$$_hibernate_setInterceptor(interceptor);
    }

    /**
     * Change tracking stays on this object as well: attribute names recorded here are the ones
     * later reported by $$_hibernate_getDirtyAttributes and cleared by
     * $$_hibernate_clearDirtyAttributes on the same proxy.
     */
    @Override
    public void $$_hibernate_trackChange(String attributeName) {
        ComponentEntity$HibernateProxy.super.$$_hibernate_trackChange(attributeName);
    }

    @Override
    public String[] $$_hibernate_getDirtyAttributes() {
        return ComponentEntity$HibernateProxy.super.$$_hibernate_getDirtyAttributes();
    }

    @Override
    public boolean $$_hibernate_hasDirtyAttributes() {
        return ComponentEntity$HibernateProxy.super.$$_hibernate_hasDirtyAttributes();
    }

    @Override
    public void $$_hibernate_clearDirtyAttributes() {
        ComponentEntity$HibernateProxy.super.$$_hibernate_clearDirtyAttributes();
    }

    @Override
    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        ComponentEntity$HibernateProxy.super.$$_hibernate_suspendDirtyTracking(suspend);
    }

    /**
     * Collection dirtiness is likewise answered by the inherited implementation, so it reflects
     * only changes recorded on this proxy object.
     */
    @Override
    public CollectionTracker $$_hibernate_getCollectionTracker() {
        return ComponentEntity$HibernateProxy.super.$$_hibernate_getCollectionTracker();
    }

    @Override
    public boolean $$_hibernate_areCollectionFieldsDirty() {
        return ComponentEntity$HibernateProxy.super.$$_hibernate_areCollectionFieldsDirty();
    }

    @Override
    public void $$_hibernate_getCollectionFieldDirtyNames(DirtyTracker tracker) {
        ComponentEntity$HibernateProxy.super.$$_hibernate_getCollectionFieldDirtyNames(tracker);
    }

    @Override
    public void $$_hibernate_clearDirtyCollectionNames() {
        ComponentEntity$HibernateProxy.super.$$_hibernate_clearDirtyCollectionNames();
    }

    @Override
    public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor interceptor) {
        ComponentEntity$HibernateProxy.super.$$_hibernate_removeDirtyFields(interceptor);
    }

    /**
     * Unlike the bookkeeping methods above, the per-field read and write hooks go through the
     * dispatcher just like the public accessors, so field access routed through these hooks is
     * answered by the interceptor too.
     */
    @Override
    public String $$_hibernate_read_id() {
        return (String)ProxyDispatcher.intercept(this, readIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public void $$_hibernate_write_id(String id) {
        ProxyDispatcher.intercept(this, writeIdMethod, new Object[]{id}, null, $$_hibernate_interceptor);
    }

    @Override
    public RealmEntity $$_hibernate_read_realm() {
        return (RealmEntity)ProxyDispatcher.intercept(this, readRealmMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public void $$_hibernate_write_realm(RealmEntity realm) {
        ProxyDispatcher.intercept(this, writeRealmMethod, new Object[]{realm}, null, $$_hibernate_interceptor);
    }

    @Override
    public String $$_hibernate_read_name() {
        return (String)ProxyDispatcher.intercept(this, readNameMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public void $$_hibernate_write_name(String name) {
        ProxyDispatcher.intercept(this, writeNameMethod, new Object[]{name}, null, $$_hibernate_interceptor);
    }

    @Override
    public String $$_hibernate_read_providerType() {
        return (String)ProxyDispatcher.intercept(this, readProviderTypeMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public void $$_hibernate_write_providerType(String providerType) {
        ProxyDispatcher.intercept(this, writeProviderTypeMethod, new Object[]{providerType}, null, $$_hibernate_interceptor);
    }

    @Override
    public String $$_hibernate_read_providerId() {
        return (String)ProxyDispatcher.intercept(this, readProviderIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public void $$_hibernate_write_providerId(String providerId) {
        ProxyDispatcher.intercept(this, writeProviderIdMethod, new Object[]{providerId}, null, $$_hibernate_interceptor);
    }

    @Override
    public String $$_hibernate_read_parentId() {
        return (String)ProxyDispatcher.intercept(this, readParentIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public void $$_hibernate_write_parentId(String parentId) {
        ProxyDispatcher.intercept(this, writeParentIdMethod, new Object[]{parentId}, null, $$_hibernate_interceptor);
    }

    @Override
    public String $$_hibernate_read_subType() {
        return (String)ProxyDispatcher.intercept(this, readSubTypeMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public void $$_hibernate_write_subType(String subType) {
        ProxyDispatcher.intercept(this, writeSubTypeMethod, new Object[]{subType}, null, $$_hibernate_interceptor);
    }

    /**
     * The raw Set in this signature matches the lookup of $$_hibernate_read_componentConfigs in
     * the static block, which takes no parameters; the cast is again unchecked.
     */
    @Override
    public Set $$_hibernate_read_componentConfigs() {
        return (Set)ProxyDispatcher.intercept(this, readComponentConfigsMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public void $$_hibernate_write_componentConfigs(Set componentConfigs) {
        ProxyDispatcher.intercept(this, writeComponentConfigsMethod, new Object[]{componentConfigs}, null, $$_hibernate_interceptor);
    }

    /**
     * Serialization calls writeReplace, and its key comes from the HibernateProxy interface, so
     * the interceptor decides which object is written out in place of this proxy; the fallback
     * when no interceptor is set is null.
     */
    @Override
    public Object writeReplace() {
        return ProxyDispatcher.intercept(this, writeReplaceMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    /**
     * Keyed on the HibernateProxy interface method rather than an entity method; whatever the
     * dispatcher returns must be a LazyInitializer, or the cast fails with ClassCastException.
     */
    @Override
    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer)ProxyDispatcher.intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    /**
     * Plain assignment with no check: a later call replaces the interceptor for every subsequent
     * dispatched call, and passing null returns the proxy to fallback answers.
     */
    @Override
    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        $$_hibernate_interceptor = interceptor;
    }

    /**
     * Each Method constant is the key the interceptor receives to tell which call is being
     * forwarded; all are static, resolved once in the static block and shared by every proxy
     * instance, so their declaration order carries no meaning.
     */
    private static final Method readRealmMethod;

    private static final Method setProviderTypeMethod;

    private static final Method getProviderTypeMethod;

    private static final Method readProviderTypeMethod;

    private static final Method writeProviderTypeMethod;

    private static final Method readSubTypeMethod;

    private static final Method writeRealmMethod;

    private static final Method writeIdMethod;

    private static final Method getParentIdMethod;

    private static final Method writeNameMethod;

    private static final Method toStringMethod;

    private static final Method equalsMethod;

    private static final Method setProviderIdMethod;

    private static final Method getComponentConfigsMethod;

    private static final Method getProviderIdMethod;

    private static final Method readProviderIdMethod;

    private static final Method writeReplaceMethod;

    private static final Method setComponentConfigsMethod;

    private static final Method readParentIdMethod;

    private static final Method hashCodeMethod;

    private static final Method getNameMethod;

    private static final Method writeProviderIdMethod;

    private static final Method getHibernateLazyInitializerMethod;

    private static final Method setSubTypeMethod;

    private static final Method getRealmMethod;

    private static final Method setIdMethod;

    private static final Method readNameMethod;

    private static final Method cloneMethod;

    private static final Method writeParentIdMethod;

    private static final Method readComponentConfigsMethod;

    private static final Method setParentIdMethod;

    private static final Method setRealmMethod;

    private static final Method getIdMethod;

    private static final Method readIdMethod;

    private static final Method writeComponentConfigsMethod;

    private static final Method setNameMethod;

    private static final Method getSubTypeMethod;

    private static final Method writeSubTypeMethod;

    /**
     * One interceptor per proxy instance, null from construction until
     * $$_hibernate_set_interceptor runs; every dispatched method reads this field at call time, so
     * attaching it after creation takes effect on the very next call.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;

    static {
        // All lookups except clone use getMethod, which finds only public methods, inherited ones
        // included; each named method must therefore be public on the given class with exactly
        // these parameter types, or the whole block fails.
        try {
            readRealmMethod = ComponentEntity.class.getMethod("$$_hibernate_read_realm");
            setProviderTypeMethod = ComponentEntity.class.getMethod("setProviderType", java.lang.String.class);
            getProviderTypeMethod = ComponentEntity.class.getMethod("getProviderType");
            readProviderTypeMethod = ComponentEntity.class.getMethod("$$_hibernate_read_providerType");
            writeProviderTypeMethod = ComponentEntity.class.getMethod("$$_hibernate_write_providerType", java.lang.String.class);
            readSubTypeMethod = ComponentEntity.class.getMethod("$$_hibernate_read_subType");
            writeRealmMethod = ComponentEntity.class.getMethod("$$_hibernate_write_realm", RealmEntity.class);
            writeIdMethod = ComponentEntity.class.getMethod("$$_hibernate_write_id", java.lang.String.class);
            getParentIdMethod = ComponentEntity.class.getMethod("getParentId");
            writeNameMethod = ComponentEntity.class.getMethod("$$_hibernate_write_name", java.lang.String.class);
            // toString is keyed on Object's declaration, and writeReplace and
            // getHibernateLazyInitializer on HibernateProxy, while every other key is looked up on
            // ComponentEntity.
            toStringMethod = Object.class.getMethod("toString");
            equalsMethod = ComponentEntity.class.getMethod("equals", java.lang.Object.class);
            setProviderIdMethod = ComponentEntity.class.getMethod("setProviderId", java.lang.String.class);
            getComponentConfigsMethod = ComponentEntity.class.getMethod("getComponentConfigs");
            getProviderIdMethod = ComponentEntity.class.getMethod("getProviderId");
            readProviderIdMethod = ComponentEntity.class.getMethod("$$_hibernate_read_providerId");
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            // Generic parameters are erased, so the Set<ComponentConfigEntity> setter is found
            // with plain Set.class; the same holds for the write hook for componentConfigs.
            setComponentConfigsMethod = ComponentEntity.class.getMethod("setComponentConfigs", java.util.Set.class);
            readParentIdMethod = ComponentEntity.class.getMethod("$$_hibernate_read_parentId");
            hashCodeMethod = ComponentEntity.class.getMethod("hashCode");
            getNameMethod = ComponentEntity.class.getMethod("getName");
            writeProviderIdMethod = ComponentEntity.class.getMethod("$$_hibernate_write_providerId", java.lang.String.class);
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            setSubTypeMethod = ComponentEntity.class.getMethod("setSubType", java.lang.String.class);
            getRealmMethod = ComponentEntity.class.getMethod("getRealm");
            setIdMethod = ComponentEntity.class.getMethod("setId", java.lang.String.class);
            readNameMethod = ComponentEntity.class.getMethod("$$_hibernate_read_name");
            // clone is protected in Object, and getMethod does not see protected members, so this
            // lookup uses getDeclaredMethod on Object itself.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            writeParentIdMethod = ComponentEntity.class.getMethod("$$_hibernate_write_parentId", java.lang.String.class);
            readComponentConfigsMethod = ComponentEntity.class.getMethod("$$_hibernate_read_componentConfigs");
            setParentIdMethod = ComponentEntity.class.getMethod("setParentId", java.lang.String.class);
            setRealmMethod = ComponentEntity.class.getMethod("setRealm", RealmEntity.class);
            getIdMethod = ComponentEntity.class.getMethod("getId");
            readIdMethod = ComponentEntity.class.getMethod("$$_hibernate_read_id");
            writeComponentConfigsMethod = ComponentEntity.class.getMethod("$$_hibernate_write_componentConfigs", java.util.Set.class);
            setNameMethod = ComponentEntity.class.getMethod("setName", java.lang.String.class);
            getSubTypeMethod = ComponentEntity.class.getMethod("getSubType");
            writeSubTypeMethod = ComponentEntity.class.getMethod("$$_hibernate_write_subType", java.lang.String.class);
        } catch (Throwable thrown) {
            // Writing throw in front of rethrow makes the compiler treat the catch block as ending
            // abruptly, which the definite-assignment rules for the static final fields require.
            // At run time, a NoSuchMethodException or any other non-Error leaving the initializer
            // is wrapped by the JVM in ExceptionInInitializerError, and later uses of the class
            // fail with NoClassDefFoundError.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast is performed at run time and the
        // original throwable, checked or not, is thrown as-is. The RuntimeException return type is
        // never actually produced; it only lets callers put throw in front of the call.
        throw (T) thrown;
    }
}
