/*
 * Builds a lazy-loading proxy for ServerConfigEntity that routes each key, value and version
 * accessor, field read/write hook, equals, hashCode, toString, clone, writeReplace and
 * getHibernateLazyInitializer through ProxyDispatcher.intercept. Each
 * routed call passes the proxy, a reflective Method resolved once in the static initializer, the
 * call arguments, a fallback stub value and the current $$_hibernate_interceptor. The interceptor
 * must be installed with $$_hibernate_set_interceptor before any routed call, because the
 * dispatcher receives whatever the field holds at that moment. The entity-tracking methods (entry,
 * linked managed entities, instance id, dirty tracking) bypass the interceptor and act on the
 * proxy object's own inherited state.
 */
package org.keycloak.storage.configuration.jpa.entity;

import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;
import org.keycloak.models.jpa.entities.ProxyDispatcher;

/**
 * Extends the entity so it can be used wherever a ServerConfigEntity is expected, and implements
 * ProxyConfiguration so the interceptor can be injected through $$_hibernate_set_interceptor.
 */
public class ServerConfigEntity$HibernateProxy extends ServerConfigEntity implements HibernateProxy, ProxyConfiguration {
    /**
     * Per-instance interceptor that every routed call hands to the dispatcher; it is written only
     * by $$_hibernate_set_interceptor.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    /**
     * Reflective handles, one per routed method, assigned once in the static initializer and
     * shared by all proxy instances; each is named after its method.
     */
    private static final java.lang.reflect.Method hibernateReadKeyMethod;
    private static final java.lang.reflect.Method getHibernateLazyInitializerMethod;
    private static final java.lang.reflect.Method hibernateReadVersionMethod;
    private static final java.lang.reflect.Method getVersionMethod;
    private static final java.lang.reflect.Method setValueMethod;
    private static final java.lang.reflect.Method cloneMethod;
    private static final java.lang.reflect.Method hashCodeMethod;
    private static final java.lang.reflect.Method setVersionMethod;
    private static final java.lang.reflect.Method equalsMethod;
    private static final java.lang.reflect.Method getKeyMethod;
    private static final java.lang.reflect.Method getValueMethod;
    private static final java.lang.reflect.Method toStringMethod;
    private static final java.lang.reflect.Method hibernateWriteValueMethod;
    private static final java.lang.reflect.Method setKeyMethod;
    private static final java.lang.reflect.Method hibernateReadValueMethod;
    private static final java.lang.reflect.Method writeReplaceMethod;
    private static final java.lang.reflect.Method hibernateWriteKeyMethod;
    private static final java.lang.reflect.Method hibernateWriteVersionMethod;

    /**
     * The handle used here comes from Object's protected clone via getDeclaredMethod, not from the
     * entity class.
     */
    protected Object clone() throws CloneNotSupportedException {
        return ProxyDispatcher.intercept(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    /**
     * toString is resolved on java.lang.Object, so the dispatcher sees Object's declaration rather
     * than the entity's.
     */
    public String toString() {
        return (String)ProxyDispatcher.intercept(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public String getKey() {
        return (String)ProxyDispatcher.intercept(this, getKeyMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    /**
     * The single argument is wrapped in a one-element array, so the dispatcher receives the
     * arguments in declaration order.
     */
    public void setKey(String key) {
        ProxyDispatcher.intercept(this, setKeyMethod, new Object[]{key}, null, this.$$_hibernate_interceptor);
    }

    public String getValue() {
        return (String)ProxyDispatcher.intercept(this, getValueMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setValue(String value) {
        ProxyDispatcher.intercept(this, setValueMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
    }

    /**
     * The stub value is a boxed 0 rather than null, so the cast to Integer and the unboxing have a
     * non-null default; any result that is not an Integer fails with ClassCastException.
     */
    public int getVersion() {
        return ((Integer)ProxyDispatcher.intercept(this, getVersionMethod, new Object[0], 0, this.$$_hibernate_interceptor)).intValue();
    }

    public void setVersion(int version) {
        // The int argument is autoboxed into the Object array, matching the setVersion handle that
        // was resolved with the primitive Integer.TYPE.
        ProxyDispatcher.intercept(this, setVersionMethod, new Object[]{version}, null, this.$$_hibernate_interceptor);
    }

    /**
     * Passes a boxed false as the stub so the boolean unboxing has a non-null default, in the same
     * way hashCode uses 0.
     */
    public boolean equals(Object other) {
        return ((Boolean)ProxyDispatcher.intercept(this, equalsMethod, new Object[]{other}, false, this.$$_hibernate_interceptor)).booleanValue();
    }

    public int hashCode() {
        return ((Integer)ProxyDispatcher.intercept(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor)).intValue();
    }

    /**
     * This and the following tracking methods call the superclass directly, without the
     * interceptor, so persistence-context bookkeeping reads and writes the proxy's own inherited
     * fields.
     */
    public Object $$_hibernate_getEntityInstance() {
        return super.$$_hibernate_getEntityInstance();
    }

    public EntityEntry $$_hibernate_getEntityEntry() {
        return super.$$_hibernate_getEntityEntry();
    }

    public void $$_hibernate_setEntityEntry(EntityEntry entry) {
        super.$$_hibernate_setEntityEntry(entry);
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

    /**
     * Sets the entry, the previous and next links and the instance id in one call, and returns
     * whatever the superclass returns.
     */
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entry, ManagedEntity previous, ManagedEntity next, int instanceId) {
        return super.$$_hibernate_setPersistenceInfo(entry, previous, next, instanceId);
    }

    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return super.$$_hibernate_getInterceptor();
    }

    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
        super.$$_hibernate_setInterceptor(interceptor);
    }

    /**
     * Dirty tracking also stays on the proxy's own state; attribute names recorded here are not
     * forwarded through the interceptor.
     */
    public void $$_hibernate_trackChange(String attributeName) {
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

    /**
     * Unlike the tracking methods, the per-field read and write hooks are intercepted just like
     * the public getters and setters.
     */
    public String $$_hibernate_read_key() {
        return (String)ProxyDispatcher.intercept(this, hibernateReadKeyMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_key(String key) {
        ProxyDispatcher.intercept(this, hibernateWriteKeyMethod, new Object[]{key}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_value() {
        return (String)ProxyDispatcher.intercept(this, hibernateReadValueMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_value(String value) {
        ProxyDispatcher.intercept(this, hibernateWriteValueMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
    }

    public int $$_hibernate_read_version() {
        return ((Integer)ProxyDispatcher.intercept(this, hibernateReadVersionMethod, new Object[0], 0, this.$$_hibernate_interceptor)).intValue();
    }

    public void $$_hibernate_write_version(int version) {
        ProxyDispatcher.intercept(this, hibernateWriteVersionMethod, new Object[]{version}, null, this.$$_hibernate_interceptor);
    }

    /**
     * Resolved on the HibernateProxy interface; routing it through the interceptor lets the
     * interceptor decide what object is serialized in place of this proxy.
     */
    public Object writeReplace() {
        return ProxyDispatcher.intercept(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    /**
     * Also resolved on HibernateProxy rather than the entity, and the stub is null, so the result
     * depends entirely on what the dispatcher returns.
     */
    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer)ProxyDispatcher.intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    /**
     * A plain unsynchronized field write that replaces any earlier interceptor; every later routed
     * call on this instance uses the new value.
     */
    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        this.$$_hibernate_interceptor = interceptor;
    }

    static {
        try {
            // getMethod finds public methods, including inherited ones, so each handle resolves to
            // the entity's public declaration.
            Class entityClass = Class.forName("org.keycloak.storage.configuration.jpa.entity.ServerConfigEntity");
            hibernateReadKeyMethod = entityClass.getMethod("$$_hibernate_read_key");
            getHibernateLazyInitializerMethod = Class.forName("org.hibernate.proxy.HibernateProxy").getMethod("getHibernateLazyInitializer");
            hibernateReadVersionMethod = entityClass.getMethod("$$_hibernate_read_version");
            getVersionMethod = entityClass.getMethod("getVersion");
            setValueMethod = entityClass.getMethod("setValue", Class.forName("java.lang.String"));
            // clone is protected on Object, so getMethod would not find it and getDeclaredMethod
            // is required.
            cloneMethod = Class.forName("java.lang.Object").getDeclaredMethod("clone", new Class[0]);
            hashCodeMethod = entityClass.getMethod("hashCode");
            // Integer.TYPE is the primitive int class, so this matches setVersion(int) and would
            // not match a setVersion(Integer) overload.
            setVersionMethod = entityClass.getMethod("setVersion", Integer.TYPE);
            equalsMethod = entityClass.getMethod("equals", Class.forName("java.lang.Object"));
            getKeyMethod = entityClass.getMethod("getKey");
            getValueMethod = entityClass.getMethod("getValue");
            toStringMethod = Class.forName("java.lang.Object").getMethod("toString");
            hibernateWriteValueMethod = entityClass.getMethod("$$_hibernate_write_value", Class.forName("java.lang.String"));
            setKeyMethod = entityClass.getMethod("setKey", Class.forName("java.lang.String"));
            hibernateReadValueMethod = entityClass.getMethod("$$_hibernate_read_value");
            writeReplaceMethod = Class.forName("org.hibernate.proxy.HibernateProxy").getMethod("writeReplace");
            hibernateWriteKeyMethod = entityClass.getMethod("$$_hibernate_write_key", Class.forName("java.lang.String"));
            hibernateWriteVersionMethod = entityClass.getMethod("$$_hibernate_write_version", Integer.TYPE);
        } catch (Throwable thrown) {
            // Any lookup failure, such as a missing class or method, leaves the class unusable: an
            // Error propagates unchanged, and any other throwable is wrapped by the JVM in
            // ExceptionInInitializerError, after which later uses of the class fail with
            // NoClassDefFoundError.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable, checked or not, is
        // thrown as is; the RuntimeException return type exists only so callers can write throw
        // rethrow(...) and satisfy flow analysis, since the method never returns normally.
        throw (T) thrown;
    }
}
