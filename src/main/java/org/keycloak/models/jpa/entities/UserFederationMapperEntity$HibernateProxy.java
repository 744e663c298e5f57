package org.keycloak.models.jpa.entities;

import java.lang.reflect.Method;
import java.util.Map;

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
 * Extending the entity lets this object be passed wherever a UserFederationMapperEntity is
 * expected. Each override below either routes the call to the interceptor or forwards it to the
 * inherited code.
 */
public class UserFederationMapperEntity$HibernateProxy
    extends UserFederationMapperEntity
    implements HibernateProxy, ProxyConfiguration
{
    /**
     * Per-instance interceptor that receives every routed call. It is null until
     * $$_hibernate_set_interceptor runs, and until then each routed method hands the dispatcher a
     * null interceptor alongside its stub value.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    /**
     * Reflective handles telling the interceptor which method a routed call stands for. Each must
     * match the exact signature of the method that passes it; for example, setConfigMethod is
     * looked up with Map.class to match setConfig(Map).
     */
    private static final Method hibernateWriteFederationMapperTypeMethod;
    private static final Method getNameMethod;
    private static final Method hibernateReadRealmMethod;
    private static final Method hibernateReadFederationProviderMethod;
    private static final Method setFederationMapperTypeMethod;
    private static final Method toStringMethod;
    private static final Method setRealmMethod;
    private static final Method equalsMethod;
    private static final Method writeReplaceMethod;
    private static final Method hibernateWriteNameMethod;
    private static final Method hibernateReadFederationMapperTypeMethod;
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method getRealmMethod;
    private static final Method hibernateWriteFederationProviderMethod;
    private static final Method hibernateReadNameMethod;
    private static final Method setConfigMethod;
    private static final Method cloneMethod;
    private static final Method hashCodeMethod;
    private static final Method hibernateReadIdMethod;
    private static final Method getFederationMapperTypeMethod;
    private static final Method setIdMethod;
    private static final Method getConfigMethod;
    private static final Method setNameMethod;
    private static final Method setFederationProviderMethod;
    private static final Method hibernateReadConfigMethod;
    private static final Method hibernateWriteRealmMethod;
    private static final Method hibernateWriteConfigMethod;
    private static final Method getIdMethod;
    private static final Method getFederationProviderMethod;
    private static final Method hibernateWriteIdMethod;
    
    static {
        // Every handle is resolved eagerly, once per class load, so the per-call methods do no
        // reflective lookups. If a method is missing or renamed on UserFederationMapperEntity,
        // getMethod throws NoSuchMethodException and class initialisation fails up front rather
        // than at call time.
        try {
            hibernateWriteFederationMapperTypeMethod = UserFederationMapperEntity.class.getMethod("$$_hibernate_write_federationMapperType", new Class[] { String.class });
            getNameMethod = UserFederationMapperEntity.class.getMethod("getName", new Class[0]);
            hibernateReadRealmMethod = UserFederationMapperEntity.class.getMethod("$$_hibernate_read_realm", new Class[0]);
            hibernateReadFederationProviderMethod = UserFederationMapperEntity.class.getMethod("$$_hibernate_read_federationProvider", new Class[0]);
            setFederationMapperTypeMethod = UserFederationMapperEntity.class.getMethod("setFederationMapperType", new Class[] { String.class });
            // Looked up on Object, so the handle is Object's declaration whether or not the entity
            // overrides toString.
            toStringMethod = Object.class.getMethod("toString", new Class[0]);
            setRealmMethod = UserFederationMapperEntity.class.getMethod("setRealm", new Class[] { RealmEntity.class });
            equalsMethod = UserFederationMapperEntity.class.getMethod("equals", new Class[] { Object.class });
            // writeReplace and getHibernateLazyInitializer come from the HibernateProxy interface,
            // because they belong to the proxy contract and not to the entity.
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace", new Class[0]);
            hibernateWriteNameMethod = UserFederationMapperEntity.class.getMethod("$$_hibernate_write_name", new Class[] { String.class });
            hibernateReadFederationMapperTypeMethod = UserFederationMapperEntity.class.getMethod("$$_hibernate_read_federationMapperType", new Class[0]);
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer", new Class[0]);
            getRealmMethod = UserFederationMapperEntity.class.getMethod("getRealm", new Class[0]);
            hibernateWriteFederationProviderMethod = UserFederationMapperEntity.class.getMethod("$$_hibernate_write_federationProvider", new Class[] { UserFederationProviderEntity.class });
            hibernateReadNameMethod = UserFederationMapperEntity.class.getMethod("$$_hibernate_read_name", new Class[0]);
            setConfigMethod = UserFederationMapperEntity.class.getMethod("setConfig", new Class[] { Map.class });
            // clone is protected on Object, and getMethod only finds public members, so
            // getDeclaredMethod is needed to obtain this handle.
            cloneMethod = Object.class.getDeclaredMethod("clone", new Class[0]);
            hashCodeMethod = UserFederationMapperEntity.class.getMethod("hashCode", new Class[0]);
            hibernateReadIdMethod = UserFederationMapperEntity.class.getMethod("$$_hibernate_read_id", new Class[0]);
            getFederationMapperTypeMethod = UserFederationMapperEntity.class.getMethod("getFederationMapperType", new Class[0]);
            setIdMethod = UserFederationMapperEntity.class.getMethod("setId", new Class[] { String.class });
            getConfigMethod = UserFederationMapperEntity.class.getMethod("getConfig", new Class[0]);
            setNameMethod = UserFederationMapperEntity.class.getMethod("setName", new Class[] { String.class });
            setFederationProviderMethod = UserFederationMapperEntity.class.getMethod("setFederationProvider", new Class[] { UserFederationProviderEntity.class });
            hibernateReadConfigMethod = UserFederationMapperEntity.class.getMethod("$$_hibernate_read_config", new Class[0]);
            hibernateWriteRealmMethod = UserFederationMapperEntity.class.getMethod("$$_hibernate_write_realm", new Class[] { RealmEntity.class });
            hibernateWriteConfigMethod = UserFederationMapperEntity.class.getMethod("$$_hibernate_write_config", new Class[] { Map.class });
            getIdMethod = UserFederationMapperEntity.class.getMethod("getId", new Class[0]);
            getFederationProviderMethod = UserFederationMapperEntity.class.getMethod("getFederationProvider", new Class[0]);
            hibernateWriteIdMethod = UserFederationMapperEntity.class.getMethod("$$_hibernate_write_id", new Class[] { String.class });
        }
        catch (Throwable throwable) {
            // NoSuchMethodException is checked and cannot leave a static initializer directly, so
            // rethrowUnchecked throws it without a declaration. The leading throw lets the
            // compiler see that this block never completes normally, so the static finals still
            // count as definitely assigned. A checked exception escaping here surfaces as
            // ExceptionInInitializerError.
            throw rethrowUnchecked(throwable);
        }
    }
    
    /**
     * Cloning a proxy yields whatever the interceptor returns for Object.clone, since super.clone
     * is never called here.
     */
    protected Object clone() throws CloneNotSupportedException {
        return ProxyDispatcher.intercept(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }
    
    /**
     * The text comes from the interceptor, even though the handle names Object's toString.
     */
    public String toString() {
        return (String)ProxyDispatcher.intercept(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }
    
    /**
     * Accessors pass a fresh argument array, empty for getters and one element per parameter for
     * setters. The result is cast to the declared return type, so an interceptor that returns
     * another type raises ClassCastException here.
     */
    public String getId() {
        return (String)ProxyDispatcher.intercept(this, getIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }
    
    public void setId(final String id) {
        ProxyDispatcher.intercept(this, setIdMethod, new Object[] { id }, null, this.$$_hibernate_interceptor);
    }
    
    public String getName() {
        return (String)ProxyDispatcher.intercept(this, getNameMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }
    
    public void setName(final String name) {
        ProxyDispatcher.intercept(this, setNameMethod, new Object[] { name }, null, this.$$_hibernate_interceptor);
    }
    
    public UserFederationProviderEntity getFederationProvider() {
        return (UserFederationProviderEntity)ProxyDispatcher.intercept(this, getFederationProviderMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }
    
    /**
     * Setters discard the dispatcher's result, so any effect they have happens only inside the
     * interceptor.
     */
    public void setFederationProvider(final UserFederationProviderEntity federationProvider) {
        ProxyDispatcher.intercept(this, setFederationProviderMethod, new Object[] { federationProvider }, null, this.$$_hibernate_interceptor);
    }
    
    public String getFederationMapperType() {
        return (String)ProxyDispatcher.intercept(this, getFederationMapperTypeMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }
    
    public void setFederationMapperType(final String federationMapperType) {
        ProxyDispatcher.intercept(this, setFederationMapperTypeMethod, new Object[] { federationMapperType }, null, this.$$_hibernate_interceptor);
    }
    
    /**
     * The cast to Map<String, String> is unchecked: only the raw Map type is verified at runtime,
     * so wrong entry types would surface later, when entries are read.
     */
    public Map<String, String> getConfig() {
        return (Map<String, String>)ProxyDispatcher.intercept(this, getConfigMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }
    
    public void setConfig(final Map<String, String> config) {
        ProxyDispatcher.intercept(this, setConfigMethod, new Object[] { config }, null, this.$$_hibernate_interceptor);
    }
    
    public RealmEntity getRealm() {
        return (RealmEntity)ProxyDispatcher.intercept(this, getRealmMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }
    
    public void setRealm(final RealmEntity realm) {
        ProxyDispatcher.intercept(this, setRealmMethod, new Object[] { realm }, null, this.$$_hibernate_interceptor);
    }
    
    /**
     * false is passed as the stub because the result is unboxed to boolean, and unboxing a null
     * would throw NullPointerException. hashCode below passes 0 for the same reason.
     */
    public boolean equals(final Object o) {
        return (boolean)ProxyDispatcher.intercept(this, equalsMethod, new Object[] { o }, false, this.$$_hibernate_interceptor);
    }
    
    public int hashCode() {
        return (int)ProxyDispatcher.intercept(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
    }
    
    /**
     * From here on, the ManagedEntity and dirty-tracking methods call the inherited code directly
     * instead of the interceptor. They therefore read and change state held by this proxy instance
     * itself.
     */
    public Object $$_hibernate_getEntityInstance() {
        return super.$$_hibernate_getEntityInstance();
    }
    
    public EntityEntry $$_hibernate_getEntityEntry() {
        return super.$$_hibernate_getEntityEntry();
    }
    
    public void $$_hibernate_setEntityEntry(final EntityEntry entityEntry) {
        super.$$_hibernate_setEntityEntry(entityEntry);
    }
    
    public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        return super.$$_hibernate_getPreviousManagedEntity();
    }
    
    public void $$_hibernate_setPreviousManagedEntity(final ManagedEntity previous) {
        super.$$_hibernate_setPreviousManagedEntity(previous);
    }
    
    public ManagedEntity $$_hibernate_getNextManagedEntity() {
        return super.$$_hibernate_getNextManagedEntity();
    }
    
    public void $$_hibernate_setNextManagedEntity(final ManagedEntity next) {
        super.$$_hibernate_setNextManagedEntity(next);
    }
    
    public boolean $$_hibernate_useTracker() {
        return super.$$_hibernate_useTracker();
    }
    
    public void $$_hibernate_setUseTracker(final boolean useTracker) {
        super.$$_hibernate_setUseTracker(useTracker);
    }
    
    public int $$_hibernate_getInstanceId() {
        return super.$$_hibernate_getInstanceId();
    }
    
    public void $$_hibernate_setInstanceId(final int n) {
        super.$$_hibernate_setInstanceId(n);
    }
    
    /**
     * Sets the entity entry, the previous and next links and the instance id in one call.
     * Arguments are forwarded in the same order, and the inherited method's result is returned
     * unchanged.
     */
    public EntityEntry $$_hibernate_setPersistenceInfo(final EntityEntry entry, final ManagedEntity managedEntity, final ManagedEntity managedEntity2, final int n) {
        return super.$$_hibernate_setPersistenceInfo(entry, managedEntity, managedEntity2, n);
    }
    
    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return super.$$_hibernate_getInterceptor();
    }
    
    /**
     * This attribute-level PersistentAttributeInterceptor is separate from the ProxyConfiguration
     * interceptor stored in $$_hibernate_interceptor, and setting one does not set the other.
     */
    public void $$_hibernate_setInterceptor(final PersistentAttributeInterceptor interceptor) {
        super.$$_hibernate_setInterceptor(interceptor);
    }
    
    /**
     * Dirty names recorded here belong to this proxy instance, because the call is not routed
     * through the interceptor.
     */
    public void $$_hibernate_trackChange(final String s) {
        super.$$_hibernate_trackChange(s);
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
    
    public void $$_hibernate_suspendDirtyTracking(final boolean b) {
        super.$$_hibernate_suspendDirtyTracking(b);
    }
    
    public CollectionTracker $$_hibernate_getCollectionTracker() {
        return super.$$_hibernate_getCollectionTracker();
    }
    
    public boolean $$_hibernate_areCollectionFieldsDirty() {
        return super.$$_hibernate_areCollectionFieldsDirty();
    }
    
    public void $$_hibernate_getCollectionFieldDirtyNames(final DirtyTracker dirtyTracker) {
        super.$$_hibernate_getCollectionFieldDirtyNames(dirtyTracker);
    }
    
    public void $$_hibernate_clearDirtyCollectionNames() {
        super.$$_hibernate_clearDirtyCollectionNames();
    }
    
    public void $$_hibernate_removeDirtyFields(final LazyAttributeLoadingInterceptor lazyAttributeLoadingInterceptor) {
        super.$$_hibernate_removeDirtyFields(lazyAttributeLoadingInterceptor);
    }
    
    /**
     * The field-level read and write helpers are routed just like the public accessors, so they
     * never touch this proxy's inherited fields directly.
     */
    public String $$_hibernate_read_id() {
        return (String)ProxyDispatcher.intercept(this, (Method)UserFederationMapperEntity$HibernateProxy.hibernateReadIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }
    
    public void $$_hibernate_write_id(final String s) {
        ProxyDispatcher.intercept(this, (Method)UserFederationMapperEntity$HibernateProxy.hibernateWriteIdMethod, new Object[] { s }, null, this.$$_hibernate_interceptor);
    }
    
    public String $$_hibernate_read_name() {
        return (String)ProxyDispatcher.intercept(this, (Method)UserFederationMapperEntity$HibernateProxy.hibernateReadNameMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }
    
    public void $$_hibernate_write_name(final String s) {
        ProxyDispatcher.intercept(this, (Method)UserFederationMapperEntity$HibernateProxy.hibernateWriteNameMethod, new Object[] { s }, null, this.$$_hibernate_interceptor);
    }
    
    public UserFederationProviderEntity $$_hibernate_read_federationProvider() {
        return (UserFederationProviderEntity)ProxyDispatcher.intercept(this, (Method)UserFederationMapperEntity$HibernateProxy.hibernateReadFederationProviderMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }
    
    public void $$_hibernate_write_federationProvider(final UserFederationProviderEntity userFederationProviderEntity) {
        ProxyDispatcher.intercept(this, (Method)UserFederationMapperEntity$HibernateProxy.hibernateWriteFederationProviderMethod, new Object[] { userFederationProviderEntity }, null, this.$$_hibernate_interceptor);
    }
    
    public String $$_hibernate_read_federationMapperType() {
        return (String)ProxyDispatcher.intercept(this, (Method)UserFederationMapperEntity$HibernateProxy.hibernateReadFederationMapperTypeMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }
    
    public void $$_hibernate_write_federationMapperType(final String s) {
        ProxyDispatcher.intercept(this, (Method)UserFederationMapperEntity$HibernateProxy.hibernateWriteFederationMapperTypeMethod, new Object[] { s }, null, this.$$_hibernate_interceptor);
    }
    
    /**
     * The raw Map here and in the write helper matches the signature looked up with Map.class in
     * the static block.
     */
    public Map $$_hibernate_read_config() {
        return (Map)ProxyDispatcher.intercept(this, (Method)UserFederationMapperEntity$HibernateProxy.hibernateReadConfigMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }
    
    public void $$_hibernate_write_config(final Map map) {
        ProxyDispatcher.intercept(this, (Method)UserFederationMapperEntity$HibernateProxy.hibernateWriteConfigMethod, new Object[] { map }, null, this.$$_hibernate_interceptor);
    }
    
    public RealmEntity $$_hibernate_read_realm() {
        return (RealmEntity)ProxyDispatcher.intercept(this, (Method)UserFederationMapperEntity$HibernateProxy.hibernateReadRealmMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }
    
    public void $$_hibernate_write_realm(final RealmEntity realmEntity) {
        ProxyDispatcher.intercept(this, (Method)UserFederationMapperEntity$HibernateProxy.hibernateWriteRealmMethod, new Object[] { realmEntity }, null, this.$$_hibernate_interceptor);
    }
    
    /**
     * Java serialization calls writeReplace before writing an object. Because it is routed, what
     * gets serialized is whatever object the interceptor returns.
     */
    public Object writeReplace() {
        return ProxyDispatcher.intercept(this, UserFederationMapperEntity$HibernateProxy.writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }
    
    /**
     * The LazyInitializer comes from the interceptor. The cast fails with ClassCastException if
     * the interceptor returns any other type.
     */
    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer)ProxyDispatcher.intercept(this, (Method)UserFederationMapperEntity$HibernateProxy.getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }
    
    /**
     * This is the only writer of $$_hibernate_interceptor. The value is stored as given, without a
     * null check, and replacing it redirects every later routed call on this instance.
     */
    public void $$_hibernate_set_interceptor(final ProxyConfiguration.Interceptor $$_hibernate_interceptor) {
        this.$$_hibernate_interceptor = $$_hibernate_interceptor;
    }
    
    // Rethrows any throwable without declaring it, by erasing the type parameter.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable t) throws T {
        // Because T is erased, no cast happens at runtime and t is thrown with its original type.
        // The RuntimeException return type exists only so callers can put throw in front of the
        // call.
        throw (T)t;
    }
}
