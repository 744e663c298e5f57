/*
 * Stands in for a ProtocolMapperEntity by subclassing it and sending each public accessor, the
 * equals, hashCode, toString and clone methods, the $$_hibernate_read_ and write_ field hooks and
 * the two HibernateProxy methods to one Interceptor through ProxyDispatcher.intercept. Each
 * call passes this object, the matching reflective Method, the arguments and a fallback value. The
 * Method objects are resolved once in the static initializer and shared by every instance. The
 * interceptor is per-instance state set only by $$_hibernate_set_interceptor, so that call must
 * come before the accessors if they are to reach it. The managed-entity and dirty-tracking methods
 * are not intercepted; they run the inherited code against this object's own fields.
 */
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
import org.hibernate.proxy.ProxyConfiguration.Interceptor;

public class ProtocolMapperEntity$HibernateProxy extends ProtocolMapperEntity implements HibernateProxy, ProxyConfiguration {

   /**
    * The one target of every intercepted call on this instance; it stays null until
    * $$_hibernate_set_interceptor runs, and each dispatch reads it fresh, so replacing it
    * redirects later calls.
    */
   private Interceptor $$_hibernate_interceptor;

   /**
    * Reflective handles that tell the interceptor which method was invoked; being static, they are
    * looked up once per class load rather than on every call.
    */
   private static final Method cloneMethod;
   private static final Method toStringMethod;
   private static final Method getIdMethod;
   private static final Method setIdMethod;
   private static final Method getNameMethod;
   private static final Method setNameMethod;
   private static final Method getProtocolMethod;
   private static final Method setProtocolMethod;
   private static final Method getProtocolMapperMethod;
   private static final Method setProtocolMapperMethod;
   private static final Method getConfigMethod;
   private static final Method setConfigMethod;
   private static final Method getClientMethod;
   private static final Method setClientMethod;
   private static final Method getClientScopeMethod;
   private static final Method setClientScopeMethod;
   private static final Method equalsMethod;
   private static final Method hashCodeMethod;
   private static final Method $$_hibernate_read_idMethod;
   private static final Method $$_hibernate_write_idMethod;
   private static final Method $$_hibernate_read_nameMethod;
   private static final Method $$_hibernate_write_nameMethod;
   private static final Method $$_hibernate_read_protocolMethod;
   private static final Method $$_hibernate_write_protocolMethod;
   private static final Method $$_hibernate_read_protocolMapperMethod;
   private static final Method $$_hibernate_write_protocolMapperMethod;
   private static final Method $$_hibernate_read_configMethod;
   private static final Method $$_hibernate_write_configMethod;
   private static final Method $$_hibernate_read_clientMethod;
   private static final Method $$_hibernate_write_clientMethod;
   private static final Method $$_hibernate_read_clientScopeMethod;
   private static final Method $$_hibernate_write_clientScopeMethod;
   private static final Method writeReplaceMethod;
   private static final Method getHibernateLazyInitializerMethod;

   static {
      // A static initializer may not throw checked exceptions, so any lookup failure, such as
      // NoSuchMethodException when a getter or setter is renamed, is caught and rethrown
      // unchecked; class initialization then fails instead of leaving the final fields unassigned.
      try {
         // clone is protected on Object, and getMethod finds only public methods, so
         // getDeclaredMethod is needed here; toString is public and uses getMethod.
         cloneMethod = Object.class.getDeclaredMethod("clone");
         toStringMethod = Object.class.getMethod("toString");
         // Each lookup must name the exact parameter types; changing a setter's parameter type in
         // ProtocolMapperEntity without updating the matching lookup makes the whole class fail to
         // load.
         getIdMethod = ProtocolMapperEntity.class.getMethod("getId");
         setIdMethod = ProtocolMapperEntity.class.getMethod("setId", String.class);
         getNameMethod = ProtocolMapperEntity.class.getMethod("getName");
         setNameMethod = ProtocolMapperEntity.class.getMethod("setName", String.class);
         getProtocolMethod = ProtocolMapperEntity.class.getMethod("getProtocol");
         setProtocolMethod = ProtocolMapperEntity.class.getMethod("setProtocol", String.class);
         getProtocolMapperMethod = ProtocolMapperEntity.class.getMethod("getProtocolMapper");
         setProtocolMapperMethod = ProtocolMapperEntity.class.getMethod("setProtocolMapper", String.class);
         getConfigMethod = ProtocolMapperEntity.class.getMethod("getConfig");
         setConfigMethod = ProtocolMapperEntity.class.getMethod("setConfig", Map.class);
         getClientMethod = ProtocolMapperEntity.class.getMethod("getClient");
         setClientMethod = ProtocolMapperEntity.class.getMethod("setClient", ClientEntity.class);
         getClientScopeMethod = ProtocolMapperEntity.class.getMethod("getClientScope");
         setClientScopeMethod = ProtocolMapperEntity.class.getMethod("setClientScope", ClientScopeEntity.class);
         // getMethod returns whichever public equals and hashCode ProtocolMapperEntity resolves
         // to, whether it declares them itself or inherits them.
         equalsMethod = ProtocolMapperEntity.class.getMethod("equals", Object.class);
         hashCodeMethod = ProtocolMapperEntity.class.getMethod("hashCode");
         // The $$_hibernate_read_ and write_ field hooks must be public on ProtocolMapperEntity
         // for getMethod to find them, one reader and one writer per persistent attribute.
         $$_hibernate_read_idMethod = ProtocolMapperEntity.class.getMethod("$$_hibernate_read_id");
         $$_hibernate_write_idMethod = ProtocolMapperEntity.class.getMethod("$$_hibernate_write_id", String.class);
         $$_hibernate_read_nameMethod = ProtocolMapperEntity.class.getMethod("$$_hibernate_read_name");
         $$_hibernate_write_nameMethod = ProtocolMapperEntity.class.getMethod("$$_hibernate_write_name", String.class);
         $$_hibernate_read_protocolMethod = ProtocolMapperEntity.class.getMethod("$$_hibernate_read_protocol");
         $$_hibernate_write_protocolMethod = ProtocolMapperEntity.class.getMethod("$$_hibernate_write_protocol", String.class);
         $$_hibernate_read_protocolMapperMethod = ProtocolMapperEntity.class.getMethod("$$_hibernate_read_protocolMapper");
         $$_hibernate_write_protocolMapperMethod = ProtocolMapperEntity.class.getMethod("$$_hibernate_write_protocolMapper", String.class);
         $$_hibernate_read_configMethod = ProtocolMapperEntity.class.getMethod("$$_hibernate_read_config");
         $$_hibernate_write_configMethod = ProtocolMapperEntity.class.getMethod("$$_hibernate_write_config", Map.class);
         $$_hibernate_read_clientMethod = ProtocolMapperEntity.class.getMethod("$$_hibernate_read_client");
         $$_hibernate_write_clientMethod = ProtocolMapperEntity.class.getMethod("$$_hibernate_write_client", ClientEntity.class);
         $$_hibernate_read_clientScopeMethod = ProtocolMapperEntity.class.getMethod("$$_hibernate_read_clientScope");
         $$_hibernate_write_clientScopeMethod = ProtocolMapperEntity.class.getMethod("$$_hibernate_write_clientScope", ClientScopeEntity.class);
         // These two are looked up on the HibernateProxy interface, not on the entity, because
         // that interface declares them.
         writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
         getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
      } catch (Throwable thrown) {
         // The leading throw lets the compiler see that this path never completes normally, which
         // is what keeps the final fields definitely assigned.
         throw rethrow(thrown);
      }
   }

   protected Object clone() throws CloneNotSupportedException {
      // Cloning is also routed to the interceptor, so the result depends on it rather than on
      // Object.clone acting on this object.
      return ProxyDispatcher.intercept(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public String toString() {
      // The null fallback is safe for reference return types: a null result is simply cast and
      // returned.
      return (String)ProxyDispatcher.intercept(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public String getId() {
      // Getters send an empty argument array; the value comes from whatever the interceptor
      // returns for getIdMethod, not from the id field inherited by this object.
      return (String)ProxyDispatcher.intercept(this, getIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void setId(String id) {
      // Setters wrap the single argument in an array in the same order as the looked-up parameter
      // types, and any return value from the dispatcher is discarded.
      ProxyDispatcher.intercept(this, setIdMethod, new Object[]{id}, null, this.$$_hibernate_interceptor);
   }

   public String getName() {
      return (String)ProxyDispatcher.intercept(this, getNameMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void setName(String name) {
      ProxyDispatcher.intercept(this, setNameMethod, new Object[]{name}, null, this.$$_hibernate_interceptor);
   }

   public String getProtocol() {
      return (String)ProxyDispatcher.intercept(this, getProtocolMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void setProtocol(String protocol) {
      ProxyDispatcher.intercept(this, setProtocolMethod, new Object[]{protocol}, null, this.$$_hibernate_interceptor);
   }

   public String getProtocolMapper() {
      return (String)ProxyDispatcher.intercept(this, getProtocolMapperMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void setProtocolMapper(String protocolMapper) {
      ProxyDispatcher.intercept(this, setProtocolMapperMethod, new Object[]{protocolMapper}, null, this.$$_hibernate_interceptor);
   }

   public Map<String, String> getConfig() {
      // The dispatcher returns Object, so the cast goes to the raw Map and the String-to-String
      // element types are unchecked; a map holding other types fails only when its entries are
      // read.
      return (Map)ProxyDispatcher.intercept(this, getConfigMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void setConfig(Map<String, String> config) {
      ProxyDispatcher.intercept(this, setConfigMethod, new Object[]{config}, null, this.$$_hibernate_interceptor);
   }

   public ClientEntity getClient() {
      // Relationship getters dispatch the same way, so loading of the related ClientEntity is left
      // to the interceptor.
      return (ClientEntity)ProxyDispatcher.intercept(this, getClientMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void setClient(ClientEntity client) {
      ProxyDispatcher.intercept(this, setClientMethod, new Object[]{client}, null, this.$$_hibernate_interceptor);
   }

   public ClientScopeEntity getClientScope() {
      return (ClientScopeEntity)ProxyDispatcher.intercept(this, getClientScopeMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void setClientScope(ClientScopeEntity clientScope) {
      ProxyDispatcher.intercept(this, setClientScopeMethod, new Object[]{clientScope}, null, this.$$_hibernate_interceptor);
   }

   public boolean equals(Object o) {
      // Boolean.FALSE is passed as the fallback because the result is unboxed to boolean; a null
      // result here would throw NullPointerException on unboxing.
      return (Boolean)ProxyDispatcher.intercept(this, equalsMethod, new Object[]{o}, Boolean.FALSE, this.$$_hibernate_interceptor);
   }

   public int hashCode() {
      // The fallback is 0, an Integer, for the same reason as in equals: the result is unboxed to
      // int.
      return (Integer)ProxyDispatcher.intercept(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
   }

   /**
    * From here on, the managed-entity methods call the inherited code directly and bypass the
    * interceptor, so the persistence context's entry, the linked neighbours and the instance id
    * are stored on this object itself.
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

   /**
    * Previous and next links chain managed entities into a list; the getters and setters only pass
    * the values to the inherited fields.
    */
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

   /**
    * The use-tracker flag is read and written on this object, not on any instance the interceptor
    * may reach.
    */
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
    * Sets the entry, both neighbours and the instance id in one inherited call and returns what
    * that call returns.
    */
   public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entry, ManagedEntity previous, ManagedEntity next, int instanceId) {
      return super.$$_hibernate_setPersistenceInfo(entry, previous, next, instanceId);
   }

   /**
    * This PersistentAttributeInterceptor is a separate object from the Interceptor field above;
    * setting one never changes the other.
    */
   public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
      return super.$$_hibernate_getInterceptor();
   }

   public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
      super.$$_hibernate_setInterceptor(interceptor);
   }

   /**
    * Dirty tracking records attribute names on this object's inherited tracker, so changes made
    * through the intercepted setters are recorded here only if the interceptor calls back into
    * these methods.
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

   /**
    * Collection tracking, like the other tracking calls, works on the inherited state of this
    * object.
    */
   public CollectionTracker $$_hibernate_getCollectionTracker() {
      return super.$$_hibernate_getCollectionTracker();
   }

   public boolean $$_hibernate_areCollectionFieldsDirty() {
      return super.$$_hibernate_areCollectionFieldsDirty();
   }

   public void $$_hibernate_getCollectionFieldDirtyNames(DirtyTracker tracker) {
      super.$$_hibernate_getCollectionFieldDirtyNames(tracker);
   }

   public void $$_hibernate_clearDirtyCollectionNames() {
      super.$$_hibernate_clearDirtyCollectionNames();
   }

   /**
    * Passes the lazy-loading interceptor through to the inherited method unchanged.
    */
   public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor interceptor) {
      super.$$_hibernate_removeDirtyFields(interceptor);
   }

   /**
    * The field hooks are intercepted like the getters, so code that reads fields through
    * $$_hibernate_read_id also reaches the interceptor rather than this object's own field.
    */
   public String $$_hibernate_read_id() {
      return (String)ProxyDispatcher.intercept(this, $$_hibernate_read_idMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_id(String id) {
      ProxyDispatcher.intercept(this, $$_hibernate_write_idMethod, new Object[]{id}, null, this.$$_hibernate_interceptor);
   }

   public String $$_hibernate_read_name() {
      return (String)ProxyDispatcher.intercept(this, $$_hibernate_read_nameMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_name(String name) {
      ProxyDispatcher.intercept(this, $$_hibernate_write_nameMethod, new Object[]{name}, null, this.$$_hibernate_interceptor);
   }

   public String $$_hibernate_read_protocol() {
      return (String)ProxyDispatcher.intercept(this, $$_hibernate_read_protocolMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_protocol(String protocol) {
      ProxyDispatcher.intercept(this, $$_hibernate_write_protocolMethod, new Object[]{protocol}, null, this.$$_hibernate_interceptor);
   }

   public String $$_hibernate_read_protocolMapper() {
      return (String)ProxyDispatcher.intercept(this, $$_hibernate_read_protocolMapperMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_protocolMapper(String protocolMapper) {
      ProxyDispatcher.intercept(this, $$_hibernate_write_protocolMapperMethod, new Object[]{protocolMapper}, null, this.$$_hibernate_interceptor);
   }

   /**
    * The raw Map signature here matches the looked-up hook, which takes and returns a plain Map.
    */
   public Map $$_hibernate_read_config() {
      return (Map)ProxyDispatcher.intercept(this, $$_hibernate_read_configMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   /**
    * The config map is passed on as given; no copy is made at this level.
    */
   public void $$_hibernate_write_config(Map config) {
      ProxyDispatcher.intercept(this, $$_hibernate_write_configMethod, new Object[]{config}, null, this.$$_hibernate_interceptor);
   }

   public ClientEntity $$_hibernate_read_client() {
      return (ClientEntity)ProxyDispatcher.intercept(this, $$_hibernate_read_clientMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_client(ClientEntity client) {
      ProxyDispatcher.intercept(this, $$_hibernate_write_clientMethod, new Object[]{client}, null, this.$$_hibernate_interceptor);
   }

   public ClientScopeEntity $$_hibernate_read_clientScope() {
      return (ClientScopeEntity)ProxyDispatcher.intercept(this, $$_hibernate_read_clientScopeMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_clientScope(ClientScopeEntity clientScope) {
      ProxyDispatcher.intercept(this, $$_hibernate_write_clientScopeMethod, new Object[]{clientScope}, null, this.$$_hibernate_interceptor);
   }

   /**
    * Java serialization calls writeReplace when present, so the serialized form is whatever object
    * the interceptor returns here rather than this instance.
    */
   public Object writeReplace() {
      return ProxyDispatcher.intercept(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public LazyInitializer getHibernateLazyInitializer() {
      // Returns the interceptor's LazyInitializer; with the null fallback, the result depends
      // entirely on what the dispatcher does when no interceptor is set.
      return (LazyInitializer)ProxyDispatcher.intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_set_interceptor(Interceptor interceptor) {
      // The only write to the interceptor field; nothing here checks for null or for a second
      // call, so a later call simply replaces the earlier interceptor.
      this.$$_hibernate_interceptor = interceptor;
   }

   // Rethrows any throwable unchecked, bypassing the compiler's checked-exception rules.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so at runtime the original throwable, checked or
      // not, propagates unchanged; the RuntimeException return type only lets callers write throw
      // rethrow(...).
      throw (T) thrown;
   }

}
