/*
 * A subclass of WorkflowStateEntity that implements Hibernate's HibernateProxy and
 * ProxyConfiguration, so that an instance can stand in for a row that has not been loaded. The
 * static initializer resolves one reflective Method per routed operation. Each routed method then
 * passes that Method, its arguments and a fallback value to ProxyDispatcher.intercept,
 * together with the per-instance interceptor, and returns whatever the dispatcher produces. The
 * $$_hibernate_ managed-entity and dirty-tracking methods skip the interceptor and call the
 * superclass directly. The interceptor must be installed through $$_hibernate_set_interceptor
 * before any routed method is used, because the routed methods read the field on every call.
 */
package org.keycloak.models.workflow;

import java.lang.reflect.Method;

import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyConfiguration.Interceptor;
import org.keycloak.models.jpa.entities.ProxyDispatcher;

/**
 * Extends the entity rather than wrapping it, so the proxy can be passed wherever a
 * WorkflowStateEntity is expected while every field-related call is redirected.
 */
public class WorkflowStateEntity$HibernateProxy extends WorkflowStateEntity implements HibernateProxy, ProxyConfiguration {
   /**
    * Per-instance handler that receives every routed call. It is not final and no constructor sets
    * it, so it holds null until $$_hibernate_set_interceptor runs.
    */
   private Interceptor $$_hibernate_interceptor;
   /**
    * These Method handles are shared by all proxy instances and assigned exactly once in the
    * static block. Each one identifies to the interceptor which operation is being invoked.
    */
   private static final Method setResourceTypeMethod;
   private static final Method readResourceTypeMethod;
   private static final Method getResourceTypeMethod;
   private static final Method setExecutionIdMethod;
   private static final Method readResourceIdMethod;
   private static final Method setWorkflowProviderIdMethod;
   private static final Method readWorkflowIdMethod;
   private static final Method writeResourceTypeMethod;
   private static final Method getScheduledStepIdMethod;
   private static final Method getWorkflowProviderIdMethod;
   private static final Method writeResourceIdMethod;
   private static final Method toStringMethod;
   private static final Method readExecutionIdMethod;
   private static final Method writeReplaceMethod;
   private static final Method writeScheduledStepTimestampMethod;
   private static final Method setScheduledStepIdMethod;
   private static final Method getExecutionIdMethod;
   private static final Method writeScheduledStepIdMethod;
   private static final Method getHibernateLazyInitializerMethod;
   private static final Method setWorkflowIdMethod;
   private static final Method readScheduledStepTimestampMethod;
   private static final Method getResourceIdMethod;
   private static final Method getScheduledStepTimestampMethod;
   private static final Method equalsMethod;
   private static final Method setResourceIdMethod;
   private static final Method getWorkflowIdMethod;
   private static final Method cloneMethod;
   private static final Method writeExecutionIdMethod;
   private static final Method readScheduledStepIdMethod;
   private static final Method setScheduledStepTimestampMethod;
   private static final Method hashCodeMethod;
   private static final Method readWorkflowProviderIdMethod;
   private static final Method writeWorkflowIdMethod;
   private static final Method writeWorkflowProviderIdMethod;

   /**
    * clone is routed like the accessors, so copying a proxy is decided by the interceptor and not
    * by Object.clone on this instance.
    */
   protected Object clone() throws CloneNotSupportedException {
      return ProxyDispatcher.intercept(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public String toString() {
      return (String)ProxyDispatcher.intercept(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   /**
    * All String getters follow this pattern: no arguments, null as the fallback argument, and a
    * cast of the dispatcher's result to String.
    */
   public String getExecutionId() {
      return (String)ProxyDispatcher.intercept(this, getExecutionIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   /**
    * Setters wrap their single argument in a one-element array in parameter order; the
    * dispatcher's return value is ignored.
    */
   public void setExecutionId(String executionId) {
      ProxyDispatcher.intercept(this, setExecutionIdMethod, new Object[]{executionId}, null, this.$$_hibernate_interceptor);
   }

   public String getResourceId() {
      return (String)ProxyDispatcher.intercept(this, getResourceIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void setResourceId(String resourceId) {
      ProxyDispatcher.intercept(this, setResourceIdMethod, new Object[]{resourceId}, null, this.$$_hibernate_interceptor);
   }

   public String getWorkflowId() {
      return (String)ProxyDispatcher.intercept(this, getWorkflowIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void setWorkflowId(String workflowId) {
      ProxyDispatcher.intercept(this, setWorkflowIdMethod, new Object[]{workflowId}, null, this.$$_hibernate_interceptor);
   }

   public String getWorkflowProviderId() {
      return (String)ProxyDispatcher.intercept(this, getWorkflowProviderIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void setWorkflowProviderId(String workflowProviderId) {
      ProxyDispatcher.intercept(this, setWorkflowProviderIdMethod, new Object[]{workflowProviderId}, null, this.$$_hibernate_interceptor);
   }

   public String getResourceType() {
      return (String)ProxyDispatcher.intercept(this, getResourceTypeMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void setResourceType(String resourceType) {
      ProxyDispatcher.intercept(this, setResourceTypeMethod, new Object[]{resourceType}, null, this.$$_hibernate_interceptor);
   }

   public String getScheduledStepId() {
      return (String)ProxyDispatcher.intercept(this, getScheduledStepIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void setScheduledStepId(String scheduledStepId) {
      ProxyDispatcher.intercept(this, setScheduledStepIdMethod, new Object[]{scheduledStepId}, null, this.$$_hibernate_interceptor);
   }

   /**
    * The long accessors pass 0L instead of null as the fallback and cast the result to Long before
    * unboxing. A null result from the dispatcher would therefore throw NullPointerException here
    * rather than return 0.
    */
   public long getScheduledStepTimestamp() {
      return (Long)ProxyDispatcher.intercept(this, getScheduledStepTimestampMethod, new Object[0], 0L, this.$$_hibernate_interceptor);
   }

   /**
    * The primitive argument is autoboxed to Long when it is placed in the Object array.
    */
   public void setScheduledStepTimestamp(long scheduledStepTimestamp) {
      ProxyDispatcher.intercept(this, setScheduledStepTimestampMethod, new Object[]{scheduledStepTimestamp}, null, this.$$_hibernate_interceptor);
   }

   /**
    * equals is routed, so comparing two proxies, or a proxy with a loaded entity, uses whatever
    * the interceptor does with the target rather than the fields of this shell instance. Its
    * fallback is false, and the result is unboxed from Boolean.
    */
   public boolean equals(Object other) {
      return (Boolean)ProxyDispatcher.intercept(this, equalsMethod, new Object[]{other}, false, this.$$_hibernate_interceptor);
   }

   /**
    * hashCode is routed for the same reason as equals, so the two stay consistent. Its fallback is
    * 0, and the result is unboxed from Integer.
    */
   public int hashCode() {
      return (Integer)ProxyDispatcher.intercept(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
   }

   /**
    * From here through $$_hibernate_getCollectionTracker, calls bypass the interceptor and act on
    * the state inherited by this proxy instance itself. The persistence context's own bookkeeping
    * therefore never triggers the interceptor.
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
    * This call sets the entry, both neighbours and the instance id at once, so the four values are
    * never updated partly. The superclass return value is passed through unchanged.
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
    * Dirty-tracking calls are also delegated directly, so marking an attribute changed records it
    * on the proxy instance and does not go through the interceptor.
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
    * Unlike the tracking methods above, the field-level $$_hibernate_read_ and $$_hibernate_write_
    * accessors are routed. Direct field access through them is therefore handled by the
    * interceptor just as the public getters and setters are.
    */
   public String $$_hibernate_read_executionId() {
      return (String)ProxyDispatcher.intercept(this, readExecutionIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_executionId(String executionId) {
      ProxyDispatcher.intercept(this, writeExecutionIdMethod, new Object[]{executionId}, null, this.$$_hibernate_interceptor);
   }

   public String $$_hibernate_read_resourceId() {
      return (String)ProxyDispatcher.intercept(this, readResourceIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_resourceId(String resourceId) {
      ProxyDispatcher.intercept(this, writeResourceIdMethod, new Object[]{resourceId}, null, this.$$_hibernate_interceptor);
   }

   public String $$_hibernate_read_workflowId() {
      return (String)ProxyDispatcher.intercept(this, readWorkflowIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_workflowId(String workflowId) {
      ProxyDispatcher.intercept(this, writeWorkflowIdMethod, new Object[]{workflowId}, null, this.$$_hibernate_interceptor);
   }

   public String $$_hibernate_read_resourceType() {
      return (String)ProxyDispatcher.intercept(this, readResourceTypeMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_resourceType(String resourceType) {
      ProxyDispatcher.intercept(this, writeResourceTypeMethod, new Object[]{resourceType}, null, this.$$_hibernate_interceptor);
   }

   public String $$_hibernate_read_workflowProviderId() {
      return (String)ProxyDispatcher.intercept(this, readWorkflowProviderIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_workflowProviderId(String workflowProviderId) {
      ProxyDispatcher.intercept(this, writeWorkflowProviderIdMethod, new Object[]{workflowProviderId}, null, this.$$_hibernate_interceptor);
   }

   public String $$_hibernate_read_scheduledStepId() {
      return (String)ProxyDispatcher.intercept(this, readScheduledStepIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_scheduledStepId(String scheduledStepId) {
      ProxyDispatcher.intercept(this, writeScheduledStepIdMethod, new Object[]{scheduledStepId}, null, this.$$_hibernate_interceptor);
   }

   /**
    * As with getScheduledStepTimestamp, the fallback is 0L and the boxed result is unboxed. A null
    * result would fail with NullPointerException.
    */
   public long $$_hibernate_read_scheduledStepTimestamp() {
      return (Long)ProxyDispatcher.intercept(this, readScheduledStepTimestampMethod, new Object[0], 0L, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_scheduledStepTimestamp(long scheduledStepTimestamp) {
      ProxyDispatcher.intercept(this, writeScheduledStepTimestampMethod, new Object[]{scheduledStepTimestamp}, null, this.$$_hibernate_interceptor);
   }

   /**
    * Serialization calls writeReplace, so routing it lets the interceptor choose which object is
    * written instead of this proxy.
    */
   public Object writeReplace() {
      return ProxyDispatcher.intercept(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   /**
    * The Method resolved for this comes from the HibernateProxy interface, not from the entity
    * class.
    */
   public LazyInitializer getHibernateLazyInitializer() {
      return (LazyInitializer)ProxyDispatcher.intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   /**
    * Plain assignment with no null check or synchronization. Calls made from other threads during
    * installation may see the old value.
    */
   public void $$_hibernate_set_interceptor(Interceptor interceptor) {
      this.$$_hibernate_interceptor = interceptor;
   }

   // Throws the given throwable without wrapping it, bypassing checked-exception rules.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T erases to Throwable, so the cast never fails at runtime and the original throwable,
      // checked or not, propagates unchanged. The declared RuntimeException return type lets
      // callers write throw rethrow(...).
      throw (T) thrown;
   }

   static {
      // All lookups share one try block, so a single missing method stops initialization of the
      // whole class. The fields are final and must be definitely assigned on every path that
      // completes normally.
      try {
         setResourceTypeMethod = WorkflowStateEntity.class.getMethod("setResourceType", String.class);
         readResourceTypeMethod = WorkflowStateEntity.class.getMethod("$$_hibernate_read_resourceType");
         getResourceTypeMethod = WorkflowStateEntity.class.getMethod("getResourceType");
         setExecutionIdMethod = WorkflowStateEntity.class.getMethod("setExecutionId", String.class);
         readResourceIdMethod = WorkflowStateEntity.class.getMethod("$$_hibernate_read_resourceId");
         setWorkflowProviderIdMethod = WorkflowStateEntity.class.getMethod("setWorkflowProviderId", String.class);
         readWorkflowIdMethod = WorkflowStateEntity.class.getMethod("$$_hibernate_read_workflowId");
         writeResourceTypeMethod = WorkflowStateEntity.class.getMethod("$$_hibernate_write_resourceType", String.class);
         getScheduledStepIdMethod = WorkflowStateEntity.class.getMethod("getScheduledStepId");
         getWorkflowProviderIdMethod = WorkflowStateEntity.class.getMethod("getWorkflowProviderId");
         writeResourceIdMethod = WorkflowStateEntity.class.getMethod("$$_hibernate_write_resourceId", String.class);
         // toString is resolved on Object, not on WorkflowStateEntity, so the handle names the
         // root declaration even if the entity overrides it.
         toStringMethod = Object.class.getMethod("toString");
         readExecutionIdMethod = WorkflowStateEntity.class.getMethod("$$_hibernate_read_executionId");
         // writeReplace and getHibernateLazyInitializer are looked up on HibernateProxy because
         // they are part of the proxy contract rather than the entity.
         writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
         writeScheduledStepTimestampMethod = WorkflowStateEntity.class.getMethod("$$_hibernate_write_scheduledStepTimestamp", long.class);
         setScheduledStepIdMethod = WorkflowStateEntity.class.getMethod("setScheduledStepId", String.class);
         getExecutionIdMethod = WorkflowStateEntity.class.getMethod("getExecutionId");
         writeScheduledStepIdMethod = WorkflowStateEntity.class.getMethod("$$_hibernate_write_scheduledStepId", String.class);
         getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
         setWorkflowIdMethod = WorkflowStateEntity.class.getMethod("setWorkflowId", String.class);
         readScheduledStepTimestampMethod = WorkflowStateEntity.class.getMethod("$$_hibernate_read_scheduledStepTimestamp");
         getResourceIdMethod = WorkflowStateEntity.class.getMethod("getResourceId");
         getScheduledStepTimestampMethod = WorkflowStateEntity.class.getMethod("getScheduledStepTimestamp");
         // equals and hashCode are resolved on WorkflowStateEntity; getMethod returns the entity's
         // override if it has one, otherwise the inherited Object method.
         equalsMethod = WorkflowStateEntity.class.getMethod("equals", Object.class);
         setResourceIdMethod = WorkflowStateEntity.class.getMethod("setResourceId", String.class);
         getWorkflowIdMethod = WorkflowStateEntity.class.getMethod("getWorkflowId");
         // getDeclaredMethod is needed here because Object.clone is protected, and getMethod finds
         // only public methods.
         cloneMethod = Object.class.getDeclaredMethod("clone");
         writeExecutionIdMethod = WorkflowStateEntity.class.getMethod("$$_hibernate_write_executionId", String.class);
         readScheduledStepIdMethod = WorkflowStateEntity.class.getMethod("$$_hibernate_read_scheduledStepId");
         // The parameter type must be long.class, not Long.class, to match the primitive
         // signature. With the wrong type the lookup would throw NoSuchMethodException and
         // initialization would fail.
         setScheduledStepTimestampMethod = WorkflowStateEntity.class.getMethod("setScheduledStepTimestamp", long.class);
         hashCodeMethod = WorkflowStateEntity.class.getMethod("hashCode");
         readWorkflowProviderIdMethod = WorkflowStateEntity.class.getMethod("$$_hibernate_read_workflowProviderId");
         writeWorkflowIdMethod = WorkflowStateEntity.class.getMethod("$$_hibernate_write_workflowId", String.class);
         writeWorkflowProviderIdMethod = WorkflowStateEntity.class.getMethod("$$_hibernate_write_workflowProviderId", String.class);
      } catch (Throwable undeclared) {
         // Using throw in front of rethrow tells the compiler that this path ends abruptly, which
         // satisfies definite assignment for the final fields. At runtime the JVM wraps a
         // non-Error exception from a static initializer in ExceptionInInitializerError, and later
         // uses of the class fail with NoClassDefFoundError.
         throw rethrow(undeclared);
      }
   }
}
