/*
 * Stands in for an AuthenticationFlowEntity. Every entity accessor, every field-level read and
 * write hook, equals, hashCode, toString, clone and the proxy contract methods are passed to
 * ProxyDispatcher as a reflective Method with boxed arguments, together with the
 * per-instance interceptor. Enhancement bookkeeping (entity entry, managed-entity links, instance
 * id, attribute interceptor, dirty and collection tracking) instead runs on the proxy's own
 * inherited fields through super calls. The Method handles are resolved once in the static
 * initializer, so the class cannot initialize unless every signature it looks up exists. The
 * interceptor field is installed through $$_hibernate_set_interceptor, and until then every
 * intercepted call passes null as the interceptor.
 */
package org.keycloak.models.jpa.entities;

import java.lang.reflect.Method;
import java.util.Collection;

import org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker;
import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.bytecode.enhance.spi.interceptor.LazyAttributeLoadingInterceptor;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

// Lazy-loading proxy: entity calls are routed through the Hibernate interceptor,
// enhancement bookkeeping calls go straight to the superclass.
public class AuthenticationFlowEntity$HibernateProxy extends AuthenticationFlowEntity implements HibernateProxy,
        ProxyConfiguration
{
  @Override
  protected Object clone()
          throws CloneNotSupportedException
  {
    // The superclass clone is never called directly. The call is dispatched with cloneMethod,
    // which is Object's protected clone, and the result is whatever the dispatcher returns.
    return ProxyDispatcher.intercept(this, cloneMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  @Override
  public String toString()
  {
    // toStringMethod is resolved on Object rather than on the entity, so the dispatcher receives
    // Object's toString signature. A non-String result would raise ClassCastException at this
    // cast.
    return (String)ProxyDispatcher.intercept(this, toStringMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  public String getId()
  {
    // Reference getters pass an empty argument array and null as the dispatcher's default value. A
    // null result passes through the String cast unchanged.
    return (String)ProxyDispatcher.intercept(this, getIdMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  public void setId(String id)
  {
    // Setters wrap their single argument in a one-element array and discard the dispatcher's
    // return value, so null is given as the default.
    ProxyDispatcher.intercept(this, setIdMethod, new Object[] { id }, null, $$_hibernate_interceptor);
  }

  public RealmEntity getRealm()
  {
    return (RealmEntity)ProxyDispatcher.intercept(this, getRealmMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  public void setRealm(RealmEntity realm)
  {
    ProxyDispatcher.intercept(this, setRealmMethod, new Object[] { realm }, null, $$_hibernate_interceptor);
  }

  public String getAlias()
  {
    return (String)ProxyDispatcher.intercept(this, getAliasMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  public void setAlias(String alias)
  {
    ProxyDispatcher.intercept(this, setAliasMethod, new Object[] { alias }, null, $$_hibernate_interceptor);
  }

  public String getDescription()
  {
    return (String)ProxyDispatcher.intercept(this, getDescriptionMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  public void setDescription(String description)
  {
    ProxyDispatcher.intercept(this, setDescriptionMethod, new Object[] { description }, null, $$_hibernate_interceptor);
  }

  public Collection<AuthenticationExecutionEntity> getExecutions()
  {
    // The cast to raw Collection is unchecked, so the AuthenticationExecutionEntity element type
    // is not verified here. A wrong element type would only surface when elements are read.
    return (Collection)ProxyDispatcher.intercept(this, getExecutionsMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  public void setExecutions(Collection<AuthenticationExecutionEntity> executions)
  {
    // The caller's collection reference is placed in the argument array as-is.
    ProxyDispatcher.intercept(this, setExecutionsMethod, new Object[] { executions }, null, $$_hibernate_interceptor);
  }

  public String getProviderId()
  {
    return (String)ProxyDispatcher.intercept(this, getProviderIdMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  public void setProviderId(String providerId)
  {
    ProxyDispatcher.intercept(this, setProviderIdMethod, new Object[] { providerId }, null, $$_hibernate_interceptor);
  }

  public boolean isTopLevel()
  {
    // Boolean getters pass false as the default because the result is cast to Boolean and unboxed.
    // A null coming back from the dispatcher would throw NullPointerException at booleanValue.
    return ((Boolean)ProxyDispatcher.intercept(this, isTopLevelMethod, new Object[0], false, $$_hibernate_interceptor)).booleanValue();
  }

  public void setTopLevel(boolean topLevel)
  {
    // The primitive is boxed with Boolean.valueOf because dispatch carries arguments as an Object
    // array, so the receiving side sees a Boolean rather than a boolean.
    ProxyDispatcher.intercept(this, setTopLevelMethod, new Object[] { Boolean.valueOf(topLevel) }, null, $$_hibernate_interceptor);
  }

  public boolean isBuiltIn()
  {
    return ((Boolean)ProxyDispatcher.intercept(this, isBuiltInMethod, new Object[0], false, $$_hibernate_interceptor)).booleanValue();
  }

  public void setBuiltIn(boolean builtIn)
  {
    ProxyDispatcher.intercept(this, setBuiltInMethod, new Object[] { Boolean.valueOf(builtIn) }, null, $$_hibernate_interceptor);
  }

  @Override
  public boolean equals(Object other)
  {
    // equals is dispatched with the other object as its only argument, so the comparison is
    // decided through the interceptor and never by running the superclass equals on this proxy's
    // own fields.
    return ((Boolean)ProxyDispatcher.intercept(this, equalsMethod, new Object[] { other }, false, $$_hibernate_interceptor)).booleanValue();
  }

  @Override
  public int hashCode()
  {
    // 0 is the default, and the result is unboxed from Integer. This goes through the same
    // interceptor as equals, which the equals/hashCode contract relies on.
    return ((Integer)ProxyDispatcher.intercept(this, hashCodeMethod, new Object[0], 0, $$_hibernate_interceptor)).intValue();
  }

  @Override
  public Object $$_hibernate_getEntityInstance()
  {
    // From here the enhancement methods call super directly and skip the interceptor. They
    // therefore read and write state held in this proxy object itself, not state reached through
    // the dispatcher.
    return super.$$_hibernate_getEntityInstance();
  }

  @Override
  public EntityEntry $$_hibernate_getEntityEntry()
  {
    return super.$$_hibernate_getEntityEntry();
  }

  @Override
  public void $$_hibernate_setEntityEntry(EntityEntry entityEntry)
  {
    // The entity entry and the previous and next ManagedEntity links set by these methods are
    // stored on the proxy like on any enhanced entity, and they form a chain between managed
    // instances.
    super.$$_hibernate_setEntityEntry(entityEntry);
  }

  @Override
  public ManagedEntity $$_hibernate_getPreviousManagedEntity()
  {
    return super.$$_hibernate_getPreviousManagedEntity();
  }

  @Override
  public void $$_hibernate_setPreviousManagedEntity(ManagedEntity previous)
  {
    super.$$_hibernate_setPreviousManagedEntity(previous);
  }

  @Override
  public ManagedEntity $$_hibernate_getNextManagedEntity()
  {
    return super.$$_hibernate_getNextManagedEntity();
  }

  @Override
  public void $$_hibernate_setNextManagedEntity(ManagedEntity next)
  {
    super.$$_hibernate_setNextManagedEntity(next);
  }

  @Override
  public boolean $$_hibernate_useTracker()
  {
    return super.$$_hibernate_useTracker();
  }

  @Override
  public void $$_hibernate_setUseTracker(boolean useTracker)
  {
    super.$$_hibernate_setUseTracker(useTracker);
  }

  @Override
  public int $$_hibernate_getInstanceId()
  {
    return super.$$_hibernate_getInstanceId();
  }

  @Override
  public void $$_hibernate_setInstanceId(int instanceId)
  {
    super.$$_hibernate_setInstanceId(instanceId);
  }

  @Override
  public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entityEntry, ManagedEntity previous, ManagedEntity next, int instanceId)
  {
    // Sets the entry, both links and the instance id in a single call and returns the superclass's
    // EntityEntry result, as an alternative to the four separate setters.
    return super.$$_hibernate_setPersistenceInfo(entityEntry, previous, next, instanceId);
  }

  @Override
  public PersistentAttributeInterceptor $$_hibernate_getInterceptor()
  {
    return super.$$_hibernate_getInterceptor();
  }

  @Override
  public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor)
  {
    // This PersistentAttributeInterceptor is separate from the ProxyConfiguration interceptor
    // field below. It is stored by the superclass, and no intercepted method in this class uses
    // it.
    super.$$_hibernate_setInterceptor(interceptor);
  }

  @Override
  public void $$_hibernate_trackChange(String attributeName)
  {
    // Records a change by attribute name on the inherited tracker. None of the intercepted setters
    // in this class call this method themselves.
    super.$$_hibernate_trackChange(attributeName);
  }

  @Override
  public String[] $$_hibernate_getDirtyAttributes()
  {
    return super.$$_hibernate_getDirtyAttributes();
  }

  @Override
  public boolean $$_hibernate_hasDirtyAttributes()
  {
    return super.$$_hibernate_hasDirtyAttributes();
  }

  @Override
  public void $$_hibernate_clearDirtyAttributes()
  {
    super.$$_hibernate_clearDirtyAttributes();
  }

  @Override
  public void $$_hibernate_suspendDirtyTracking(boolean suspend)
  {
    // Passes the flag straight through. Pairing a true call with a later false call is left to the
    // caller.
    super.$$_hibernate_suspendDirtyTracking(suspend);
  }

  @Override
  public CollectionTracker $$_hibernate_getCollectionTracker()
  {
    return super.$$_hibernate_getCollectionTracker();
  }

  @Override
  public boolean $$_hibernate_areCollectionFieldsDirty()
  {
    return super.$$_hibernate_areCollectionFieldsDirty();
  }

  @Override
  public void $$_hibernate_getCollectionFieldDirtyNames(DirtyTracker tracker)
  {
    // Fills the caller-supplied DirtyTracker with the names of dirty collection fields instead of
    // returning them.
    super.$$_hibernate_getCollectionFieldDirtyNames(tracker);
  }

  @Override
  public void $$_hibernate_clearDirtyCollectionNames()
  {
    super.$$_hibernate_clearDirtyCollectionNames();
  }

  @Override
  public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor interceptor)
  {
    // The whole removal is done by the superclass, relative to the given
    // LazyAttributeLoadingInterceptor.
    super.$$_hibernate_removeDirtyFields(interceptor);
  }

  public String $$_hibernate_read_id()
  {
    // Unlike the bookkeeping methods above, the field-level read and write hooks are intercepted
    // like the public accessors. Code that uses these hooks instead of the getters and setters
    // therefore still reaches the dispatcher, keyed by the superclass's own hook methods.
    return (String)ProxyDispatcher.intercept(this, readIdMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  public void $$_hibernate_write_id(String id)
  {
    ProxyDispatcher.intercept(this, writeIdMethod, new Object[] { id }, null, $$_hibernate_interceptor);
  }

  public RealmEntity $$_hibernate_read_realm()
  {
    return (RealmEntity)ProxyDispatcher.intercept(this, readRealmMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  public void $$_hibernate_write_realm(RealmEntity realm)
  {
    ProxyDispatcher.intercept(this, writeRealmMethod, new Object[] { realm }, null, $$_hibernate_interceptor);
  }

  public String $$_hibernate_read_alias()
  {
    return (String)ProxyDispatcher.intercept(this, readAliasMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  public void $$_hibernate_write_alias(String alias)
  {
    ProxyDispatcher.intercept(this, writeAliasMethod, new Object[] { alias }, null, $$_hibernate_interceptor);
  }

  public String $$_hibernate_read_providerId()
  {
    return (String)ProxyDispatcher.intercept(this, readProviderIdMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  public void $$_hibernate_write_providerId(String providerId)
  {
    ProxyDispatcher.intercept(this, writeProviderIdMethod, new Object[] { providerId }, null, $$_hibernate_interceptor);
  }

  public String $$_hibernate_read_description()
  {
    return (String)ProxyDispatcher.intercept(this, readDescriptionMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  public void $$_hibernate_write_description(String description)
  {
    ProxyDispatcher.intercept(this, writeDescriptionMethod, new Object[] { description }, null, $$_hibernate_interceptor);
  }

  public boolean $$_hibernate_read_topLevel()
  {
    // Same unboxing rule as isTopLevel: false is the default, and the dispatcher must return a
    // non-null Boolean.
    return ((Boolean)ProxyDispatcher.intercept(this, readTopLevelMethod, new Object[0], false, $$_hibernate_interceptor)).booleanValue();
  }

  public void $$_hibernate_write_topLevel(boolean topLevel)
  {
    ProxyDispatcher.intercept(this, writeTopLevelMethod, new Object[] { Boolean.valueOf(topLevel) }, null, $$_hibernate_interceptor);
  }

  public boolean $$_hibernate_read_builtIn()
  {
    return ((Boolean)ProxyDispatcher.intercept(this, readBuiltInMethod, new Object[0], false, $$_hibernate_interceptor)).booleanValue();
  }

  public void $$_hibernate_write_builtIn(boolean builtIn)
  {
    ProxyDispatcher.intercept(this, writeBuiltInMethod, new Object[] { Boolean.valueOf(builtIn) }, null, $$_hibernate_interceptor);
  }

  /**
   * Uses raw Collection in and out, matching the Collection.class parameter type used for this
   * hook in the static lookup.
   */
  public Collection $$_hibernate_read_executions()
  {
    return (Collection)ProxyDispatcher.intercept(this, readExecutionsMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  public void $$_hibernate_write_executions(Collection executions)
  {
    ProxyDispatcher.intercept(this, writeExecutionsMethod, new Object[] { executions }, null, $$_hibernate_interceptor);
  }

  public Object writeReplace()
  {
    // Java serialization calls writeReplace to put another object in the stream in place of this
    // one. Here that replacement is whatever the interceptor returns for
    // HibernateProxy.writeReplace, so serializing the proxy depends on the interceptor that is
    // set.
    return ProxyDispatcher.intercept(this, writeReplaceMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  public LazyInitializer getHibernateLazyInitializer()
  {
    // The lazy initializer is obtained through the dispatcher, keyed by the HibernateProxy
    // interface method. This class keeps no LazyInitializer field of its own.
    return (LazyInitializer)ProxyDispatcher.intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, $$_hibernate_interceptor);
  }

  public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor)
  {
    // Plain assignment with no null check or synchronization. Each intercepted method reads the
    // field at call time, so it uses whichever interceptor is current when it runs.
    $$_hibernate_interceptor = interceptor;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The cast to T is unchecked and erased, so the throwable is thrown unchanged whether it is
    // checked or not. The RuntimeException return type lets callers write throw rethrow(...) as a
    // statement that ends control flow, but no value is ever returned.
    throw (T)thrown;
  }

  /**
   * The per-instance handler passed as the last argument of every dispatch. It is null until
   * $$_hibernate_set_interceptor is called.
   */
  private ProxyConfiguration.Interceptor $$_hibernate_interceptor;

  /**
   * These handles are shared by all instances and tell the dispatcher which method a call stands
   * for. Each is assigned exactly once, in the static initializer below.
   */
  private static final Method equalsMethod;
  private static final Method setAliasMethod;
  private static final Method readIdMethod;
  private static final Method readTopLevelMethod;
  private static final Method getExecutionsMethod;
  private static final Method isTopLevelMethod;
  private static final Method writeDescriptionMethod;
  private static final Method writeBuiltInMethod;
  private static final Method readRealmMethod;
  private static final Method writeTopLevelMethod;
  private static final Method toStringMethod;
  private static final Method writeProviderIdMethod;
  private static final Method writeIdMethod;
  private static final Method setDescriptionMethod;
  private static final Method writeReplaceMethod;
  private static final Method writeRealmMethod;
  private static final Method setBuiltInMethod;
  private static final Method getAliasMethod;
  private static final Method getIdMethod;
  private static final Method readDescriptionMethod;
  private static final Method getHibernateLazyInitializerMethod;
  private static final Method readAliasMethod;
  private static final Method writeAliasMethod;
  private static final Method readBuiltInMethod;
  private static final Method cloneMethod;
  private static final Method setExecutionsMethod;
  private static final Method getDescriptionMethod;
  private static final Method readExecutionsMethod;
  private static final Method setIdMethod;
  private static final Method setRealmMethod;
  private static final Method setTopLevelMethod;
  private static final Method writeExecutionsMethod;
  private static final Method isBuiltInMethod;
  private static final Method hashCodeMethod;
  private static final Method getProviderIdMethod;
  private static final Method setProviderIdMethod;
  private static final Method getRealmMethod;
  private static final Method readProviderIdMethod;

  static
  {
    try
    {
      // equals and hashCode are resolved through AuthenticationFlowEntity.class, which yields the
      // most specific public declaration, while toString and clone are resolved directly on
      // Object.
      equalsMethod = AuthenticationFlowEntity.class.getMethod("equals", new Class[] { Object.class });
      setAliasMethod = AuthenticationFlowEntity.class.getMethod("setAlias", String.class);
      readIdMethod = AuthenticationFlowEntity.class.getMethod("$$_hibernate_read_id");
      readTopLevelMethod = AuthenticationFlowEntity.class.getMethod("$$_hibernate_read_topLevel");
      getExecutionsMethod = AuthenticationFlowEntity.class.getMethod("getExecutions");
      isTopLevelMethod = AuthenticationFlowEntity.class.getMethod("isTopLevel");
      writeDescriptionMethod = AuthenticationFlowEntity.class.getMethod("$$_hibernate_write_description", String.class);
      // Primitive parameters must be given as boolean.class, not Boolean.class. getMethod matches
      // exact parameter types, so the wrong one throws NoSuchMethodException and fails class
      // initialization.
      writeBuiltInMethod = AuthenticationFlowEntity.class.getMethod("$$_hibernate_write_builtIn", boolean.class);
      readRealmMethod = AuthenticationFlowEntity.class.getMethod("$$_hibernate_read_realm");
      writeTopLevelMethod = AuthenticationFlowEntity.class.getMethod("$$_hibernate_write_topLevel", boolean.class);
      toStringMethod = Object.class.getMethod("toString");
      writeProviderIdMethod = AuthenticationFlowEntity.class.getMethod("$$_hibernate_write_providerId", String.class);
      writeIdMethod = AuthenticationFlowEntity.class.getMethod("$$_hibernate_write_id", String.class);
      setDescriptionMethod = AuthenticationFlowEntity.class.getMethod("setDescription", String.class);
      // writeReplace and getHibernateLazyInitializer are resolved on the HibernateProxy interface
      // because they belong to the proxy contract, not to the entity.
      writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
      writeRealmMethod = AuthenticationFlowEntity.class.getMethod("$$_hibernate_write_realm", RealmEntity.class);
      setBuiltInMethod = AuthenticationFlowEntity.class.getMethod("setBuiltIn", boolean.class);
      getAliasMethod = AuthenticationFlowEntity.class.getMethod("getAlias");
      getIdMethod = AuthenticationFlowEntity.class.getMethod("getId");
      readDescriptionMethod = AuthenticationFlowEntity.class.getMethod("$$_hibernate_read_description");
      getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
      readAliasMethod = AuthenticationFlowEntity.class.getMethod("$$_hibernate_read_alias");
      writeAliasMethod = AuthenticationFlowEntity.class.getMethod("$$_hibernate_write_alias", String.class);
      readBuiltInMethod = AuthenticationFlowEntity.class.getMethod("$$_hibernate_read_builtIn");
      // getDeclaredMethod is needed because Object.clone is protected and getMethod only finds
      // public members, so getMethod would throw NoSuchMethodException here.
      cloneMethod = Object.class.getDeclaredMethod("clone");
      // The lookup matches the erased parameter type Collection.class, since generic element types
      // play no part in reflective method lookup.
      setExecutionsMethod = AuthenticationFlowEntity.class.getMethod("setExecutions", Collection.class);
      getDescriptionMethod = AuthenticationFlowEntity.class.getMethod("getDescription");
      readExecutionsMethod = AuthenticationFlowEntity.class.getMethod("$$_hibernate_read_executions");
      setIdMethod = AuthenticationFlowEntity.class.getMethod("setId", String.class);
      setRealmMethod = AuthenticationFlowEntity.class.getMethod("setRealm", RealmEntity.class);
      setTopLevelMethod = AuthenticationFlowEntity.class.getMethod("setTopLevel", boolean.class);
      writeExecutionsMethod = AuthenticationFlowEntity.class.getMethod("$$_hibernate_write_executions", Collection.class);
      isBuiltInMethod = AuthenticationFlowEntity.class.getMethod("isBuiltIn");
      hashCodeMethod = AuthenticationFlowEntity.class.getMethod("hashCode");
      getProviderIdMethod = AuthenticationFlowEntity.class.getMethod("getProviderId");
      setProviderIdMethod = AuthenticationFlowEntity.class.getMethod("setProviderId", String.class);
      getRealmMethod = AuthenticationFlowEntity.class.getMethod("getRealm");
      readProviderIdMethod = AuthenticationFlowEntity.class.getMethod("$$_hibernate_read_providerId");
    }
    catch (Throwable thrown)
    {
      // A missing method surfaces as NoSuchMethodException, a checked exception that a static
      // initializer cannot declare. rethrow lets it escape unchanged, and the JVM then wraps any
      // non-Error in ExceptionInInitializerError, leaving the class unusable for the rest of the
      // run.
      throw rethrow(thrown);
    }
  }
}
