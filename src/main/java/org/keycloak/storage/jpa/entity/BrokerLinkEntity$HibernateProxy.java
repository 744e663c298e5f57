/*
 * Subclass of BrokerLinkEntity whose public accessors, equals, hashCode, toString, clone,
 * $$_hibernate_read_/write_ field accessors and HibernateProxy methods never run their own logic.
 * Each one passes a cached java.lang.reflect.Method, its arguments and a fallback value to
 * ProxyDispatcher.intercept, together with the single $$_hibernate_interceptor field. The
 * static block resolves every Method once, when the class loads, and the instance methods only
 * reuse those handles. The interceptor is installed afterwards through
 * $$_hibernate_set_interceptor, so that call must come before any intercepted call if the proxy is
 * to do real work. The ManagedEntity and dirty-tracking methods skip the interceptor and delegate
 * straight to the superclass.
 */
package org.keycloak.storage.jpa.entity;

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
 * Lazy-loading proxy: intercepted calls are routed through the configured Hibernate interceptor.
 */
public class BrokerLinkEntity$HibernateProxy
  extends BrokerLinkEntity
  implements HibernateProxy, ProxyConfiguration
{
  /**
   * Every intercepted method of this instance shares this field, and it stays null until
   * $$_hibernate_set_interceptor runs. It is passed unchanged to each dispatcher call, so
   * replacing it redirects all later calls at once.
   */
  private Interceptor $$_hibernate_interceptor;
  /**
   * The static block looks these handles up once and reuses them as keys that tell the interceptor
   * which operation was invoked. Each READ_/WRITE_ handle must match the exact name and String
   * parameter list declared on BrokerLinkEntity, or class initialization fails.
   */
  private static final Method READ_USER_ID;
  private static final Method WRITE_USER_ID;
  private static final Method READ_IDENTITY_PROVIDER;
  private static final Method WRITE_IDENTITY_PROVIDER;
  private static final Method READ_REALM_ID;
  private static final Method WRITE_REALM_ID;
  private static final Method READ_STORAGE_PROVIDER_ID;
  private static final Method WRITE_STORAGE_PROVIDER_ID;
  private static final Method READ_BROKER_USER_ID;
  private static final Method WRITE_BROKER_USER_ID;
  private static final Method READ_BROKER_USER_NAME;
  private static final Method WRITE_BROKER_USER_NAME;
  private static final Method READ_TOKEN;
  private static final Method WRITE_TOKEN;
  private static final Method WRITE_REPLACE;
  private static final Method GET_HIBERNATE_LAZY_INITIALIZER;
  private static final Method GET_BROKER_USER_ID;
  private static final Method SET_BROKER_USER_ID;
  private static final Method GET_BROKER_USER_NAME;
  private static final Method SET_BROKER_USER_NAME;
  private static final Method GET_STORAGE_PROVIDER_ID;
  private static final Method SET_STORAGE_PROVIDER_ID;
  private static final Method GET_REALM_ID;
  private static final Method SET_REALM_ID;
  private static final Method SET_TOKEN;
  private static final Method GET_TOKEN;
  private static final Method EQUALS;
  private static final Method HASH_CODE;
  private static final Method GET_USER_ID;
  private static final Method SET_USER_ID;
  private static final Method GET_IDENTITY_PROVIDER;
  private static final Method SET_IDENTITY_PROVIDER;
  private static final Method CLONE;
  private static final Method TO_STRING;
  
  static
  {
    try
    {
      // Class.getMethod finds only public methods, inherited ones included, so every name here
      // must be public on BrokerLinkEntity. An empty Class array selects the no-argument overload,
      // and { String.class } selects the single-String setter or writer.
      READ_USER_ID = BrokerLinkEntity.class.getMethod("$$_hibernate_read_userId", new Class[0]);
      WRITE_USER_ID = BrokerLinkEntity.class.getMethod("$$_hibernate_write_userId", new Class[] { String.class });
      READ_IDENTITY_PROVIDER = BrokerLinkEntity.class
        .getMethod("$$_hibernate_read_identityProvider", new Class[0]);
      WRITE_IDENTITY_PROVIDER = BrokerLinkEntity.class
        .getMethod("$$_hibernate_write_identityProvider", new Class[] { String.class });
      READ_REALM_ID = BrokerLinkEntity.class
        .getMethod("$$_hibernate_read_realmId", new Class[0]);
      WRITE_REALM_ID = BrokerLinkEntity.class
        .getMethod("$$_hibernate_write_realmId", new Class[] { String.class });
      READ_STORAGE_PROVIDER_ID = BrokerLinkEntity.class
        .getMethod("$$_hibernate_read_storageProviderId", new Class[0]);
      WRITE_STORAGE_PROVIDER_ID = BrokerLinkEntity.class
        .getMethod("$$_hibernate_write_storageProviderId", new Class[] { String.class });
      READ_BROKER_USER_ID = BrokerLinkEntity.class
        .getMethod("$$_hibernate_read_brokerUserId", new Class[0]);
      WRITE_BROKER_USER_ID = BrokerLinkEntity.class
        .getMethod("$$_hibernate_write_brokerUserId", new Class[] { String.class });
      READ_BROKER_USER_NAME = BrokerLinkEntity.class
        .getMethod("$$_hibernate_read_brokerUserName", new Class[0]);
      WRITE_BROKER_USER_NAME = BrokerLinkEntity.class
        .getMethod("$$_hibernate_write_brokerUserName", new Class[] { String.class });
      READ_TOKEN = BrokerLinkEntity.class
        .getMethod("$$_hibernate_read_token", new Class[0]);
      WRITE_TOKEN = BrokerLinkEntity.class
        .getMethod("$$_hibernate_write_token", new Class[] { String.class });
      // These two are looked up on the HibernateProxy interface rather than on the entity, because
      // the proxy implements that interface itself.
      WRITE_REPLACE = HibernateProxy.class.getMethod("writeReplace", new Class[0]);
      GET_HIBERNATE_LAZY_INITIALIZER = HibernateProxy.class.getMethod("getHibernateLazyInitializer", new Class[0]);
      GET_BROKER_USER_ID = BrokerLinkEntity.class.getMethod("getBrokerUserId", new Class[0]);
      SET_BROKER_USER_ID = BrokerLinkEntity.class.getMethod("setBrokerUserId", new Class[] { String.class });
      GET_BROKER_USER_NAME = BrokerLinkEntity.class.getMethod("getBrokerUserName", new Class[0]);
      SET_BROKER_USER_NAME = BrokerLinkEntity.class.getMethod("setBrokerUserName", new Class[] { String.class });
      GET_STORAGE_PROVIDER_ID = BrokerLinkEntity.class.getMethod("getStorageProviderId", new Class[0]);
      SET_STORAGE_PROVIDER_ID = BrokerLinkEntity.class.getMethod("setStorageProviderId", new Class[] { String.class });
      GET_REALM_ID = BrokerLinkEntity.class.getMethod("getRealmId", new Class[0]);
      SET_REALM_ID = BrokerLinkEntity.class.getMethod("setRealmId", new Class[] { String.class });
      SET_TOKEN = BrokerLinkEntity.class.getMethod("setToken", new Class[] { String.class });
      GET_TOKEN = BrokerLinkEntity.class.getMethod("getToken", new Class[0]);
      EQUALS = BrokerLinkEntity.class.getMethod("equals", new Class[] { Object.class });
      HASH_CODE = BrokerLinkEntity.class.getMethod("hashCode", new Class[0]);
      GET_USER_ID = BrokerLinkEntity.class.getMethod("getUserId", new Class[0]);
      SET_USER_ID = BrokerLinkEntity.class.getMethod("setUserId", new Class[] { String.class });
      GET_IDENTITY_PROVIDER = BrokerLinkEntity.class.getMethod("getIdentityProvider", new Class[0]);
      SET_IDENTITY_PROVIDER = BrokerLinkEntity.class.getMethod("setIdentityProvider", new Class[] { String.class });
      // Object.clone is protected, so getMethod would throw NoSuchMethodException, while
      // getDeclaredMethod on Object finds it whatever its visibility. toString is public, so plain
      // getMethod is enough for it.
      CLONE = Object.class.getDeclaredMethod("clone", new Class[0]);
      TO_STRING = Object.class.getMethod("toString", new Class[0]);
    }
    catch (Throwable thrown)
    {
      // Any lookup failure, such as a renamed accessor, is rethrown unchanged, and when it escapes
      // a static initializer class loading fails with ExceptionInInitializerError. Writing throw
      // in front of the call lets the compiler see that the block ends abruptly, which keeps every
      // final field definitely assigned.
      throw sneakyThrow(thrown);
    }
  }
  
  protected Object clone()
    throws CloneNotSupportedException
  {
    // An empty argument array and a null fallback are passed, and the dispatcher's result is
    // returned without a cast.
    return ProxyDispatcher.intercept(this, CLONE, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public String toString()
  {
    return (String)ProxyDispatcher.intercept(this, TO_STRING, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public String getUserId()
  {
    // Getters pass an empty argument array and cast the result to String. Casting null raises no
    // error, so a null result simply comes back as null.
    return (String)ProxyDispatcher.intercept(this, GET_USER_ID, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void setUserId(String value)
  {
    // Setters wrap the single value in a one-element array so the interceptor receives it by
    // position, and they ignore whatever the dispatcher returns.
    ProxyDispatcher.intercept(this, SET_USER_ID, new Object[] { value }, null, $$_hibernate_interceptor);
  }
  
  public String getIdentityProvider()
  {
    return (String)ProxyDispatcher.intercept(this, GET_IDENTITY_PROVIDER, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void setIdentityProvider(String value)
  {
    ProxyDispatcher.intercept(this, SET_IDENTITY_PROVIDER, new Object[] { value }, null, $$_hibernate_interceptor);
  }
  
  public String getBrokerUserId()
  {
    return (String)ProxyDispatcher.intercept(this, GET_BROKER_USER_ID, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void setBrokerUserId(String value)
  {
    ProxyDispatcher.intercept(this, SET_BROKER_USER_ID, new Object[] { value }, null, $$_hibernate_interceptor);
  }
  
  public String getBrokerUserName()
  {
    return (String)ProxyDispatcher.intercept(this, GET_BROKER_USER_NAME, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void setBrokerUserName(String value)
  {
    ProxyDispatcher.intercept(this, SET_BROKER_USER_NAME, new Object[] { value }, null, $$_hibernate_interceptor);
  }
  
  public String getStorageProviderId()
  {
    return (String)ProxyDispatcher.intercept(this, GET_STORAGE_PROVIDER_ID, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void setStorageProviderId(String value)
  {
    ProxyDispatcher.intercept(this, SET_STORAGE_PROVIDER_ID, new Object[] { value }, null, $$_hibernate_interceptor);
  }
  
  public String getRealmId()
  {
    return (String)ProxyDispatcher.intercept(this, GET_REALM_ID, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void setRealmId(String value)
  {
    ProxyDispatcher.intercept(this, SET_REALM_ID, new Object[] { value }, null, $$_hibernate_interceptor);
  }
  
  public void setToken(String value)
  {
    // setToken follows the same pattern as the other setters: the token string goes to the
    // interceptor with no local copy or validation.
    ProxyDispatcher.intercept(this, SET_TOKEN, new Object[] { value }, null, $$_hibernate_interceptor);
  }
  
  public String getToken()
  {
    return (String)ProxyDispatcher.intercept(this, GET_TOKEN, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public boolean equals(Object other)
  {
    // Unlike the String-returning calls, this one uses Boolean false as the fallback instead of
    // null. The result is unboxed with booleanValue(), and a null there would raise
    // NullPointerException.
    return ((Boolean)ProxyDispatcher.intercept(this, EQUALS, new Object[] { other }, Boolean.valueOf(false), $$_hibernate_interceptor)).booleanValue();
  }
  
  public int hashCode()
  {
    // The same reasoning applies with Integer 0: a non-null fallback keeps intValue() from failing
    // when the dispatcher returns that fallback.
    return ((Integer)ProxyDispatcher.intercept(this, HASH_CODE, new Object[0], Integer.valueOf(0), $$_hibernate_interceptor)).intValue();
  }
  
  public Object $$_hibernate_getEntityInstance()
  {
    // From here through $$_hibernate_getCollectionTracker, the ManagedEntity, instance-id and
    // dirty-tracking methods call super directly and never consult $$_hibernate_interceptor. They
    // therefore work on state this proxy object inherits, even before any interceptor is set.
    return super.$$_hibernate_getEntityInstance();
  }
  
  public EntityEntry $$_hibernate_getEntityEntry()
  {
    return super.$$_hibernate_getEntityEntry();
  }
  
  public void $$_hibernate_setEntityEntry(EntityEntry entityEntry)
  {
    super.$$_hibernate_setEntityEntry(entityEntry);
  }
  
  public ManagedEntity $$_hibernate_getPreviousManagedEntity()
  {
    return super.$$_hibernate_getPreviousManagedEntity();
  }
  
  public void $$_hibernate_setPreviousManagedEntity(ManagedEntity managedEntity)
  {
    super.$$_hibernate_setPreviousManagedEntity(managedEntity);
  }
  
  public ManagedEntity $$_hibernate_getNextManagedEntity()
  {
    return super.$$_hibernate_getNextManagedEntity();
  }
  
  public void $$_hibernate_setNextManagedEntity(ManagedEntity managedEntity)
  {
    super.$$_hibernate_setNextManagedEntity(managedEntity);
  }
  
  public boolean $$_hibernate_useTracker()
  {
    return super.$$_hibernate_useTracker();
  }
  
  public void $$_hibernate_setUseTracker(boolean useTracker)
  {
    super.$$_hibernate_setUseTracker(useTracker);
  }
  
  public int $$_hibernate_getInstanceId()
  {
    return super.$$_hibernate_getInstanceId();
  }
  
  public void $$_hibernate_setInstanceId(int instanceId)
  {
    super.$$_hibernate_setInstanceId(instanceId);
  }
  
  public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entityEntry, ManagedEntity previous, ManagedEntity next, int instanceId)
  {
    // All four values pass unchanged to the superclass, and its EntityEntry result is returned as
    // is.
    return super.$$_hibernate_setPersistenceInfo(entityEntry, previous, next, instanceId);
  }
  
  public PersistentAttributeInterceptor $$_hibernate_getInterceptor()
  {
    return super.$$_hibernate_getInterceptor();
  }
  
  public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor)
  {
    super.$$_hibernate_setInterceptor(interceptor);
  }
  
  public void $$_hibernate_trackChange(String attributeName)
  {
    // Change tracking, dirty-attribute queries and suspension all read and write state that this
    // proxy object itself inherits.
    super.$$_hibernate_trackChange(attributeName);
  }
  
  public String[] $$_hibernate_getDirtyAttributes()
  {
    return super.$$_hibernate_getDirtyAttributes();
  }
  
  public boolean $$_hibernate_hasDirtyAttributes()
  {
    return super.$$_hibernate_hasDirtyAttributes();
  }
  
  public void $$_hibernate_clearDirtyAttributes()
  {
    super.$$_hibernate_clearDirtyAttributes();
  }
  
  public void $$_hibernate_suspendDirtyTracking(boolean suspend)
  {
    super.$$_hibernate_suspendDirtyTracking(suspend);
  }
  
  public CollectionTracker $$_hibernate_getCollectionTracker()
  {
    return super.$$_hibernate_getCollectionTracker();
  }
  
  public String $$_hibernate_read_userId()
  {
    // Unlike the ManagedEntity methods above, these field accessors are routed through the
    // interceptor using the READ_ handles. Calls to them on this object therefore reach the
    // interceptor rather than the superclass field.
    return (String)ProxyDispatcher.intercept(this, READ_USER_ID, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void $$_hibernate_write_userId(String value)
  {
    // Writers follow the setter pattern: the new value is wrapped in a one-element array, and the
    // dispatcher's return value is dropped.
    ProxyDispatcher.intercept(this, WRITE_USER_ID, new Object[] { value }, null, $$_hibernate_interceptor);
  }
  
  public String $$_hibernate_read_identityProvider()
  {
    return (String)ProxyDispatcher.intercept(this, READ_IDENTITY_PROVIDER, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void $$_hibernate_write_identityProvider(String value)
  {
    ProxyDispatcher.intercept(this, WRITE_IDENTITY_PROVIDER, new Object[] { value }, null, $$_hibernate_interceptor);
  }
  
  public String $$_hibernate_read_realmId()
  {
    return (String)ProxyDispatcher.intercept(this, READ_REALM_ID, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void $$_hibernate_write_realmId(String value)
  {
    ProxyDispatcher.intercept(this, WRITE_REALM_ID, new Object[] { value }, null, $$_hibernate_interceptor);
  }
  
  public String $$_hibernate_read_storageProviderId()
  {
    return (String)ProxyDispatcher.intercept(this, READ_STORAGE_PROVIDER_ID, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void $$_hibernate_write_storageProviderId(String value)
  {
    ProxyDispatcher.intercept(this, WRITE_STORAGE_PROVIDER_ID, new Object[] { value }, null, $$_hibernate_interceptor);
  }
  
  public String $$_hibernate_read_brokerUserId()
  {
    return (String)ProxyDispatcher.intercept(this, READ_BROKER_USER_ID, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void $$_hibernate_write_brokerUserId(String value)
  {
    ProxyDispatcher.intercept(this, WRITE_BROKER_USER_ID, new Object[] { value }, null, $$_hibernate_interceptor);
  }
  
  public String $$_hibernate_read_brokerUserName()
  {
    return (String)ProxyDispatcher.intercept(this, READ_BROKER_USER_NAME, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void $$_hibernate_write_brokerUserName(String value)
  {
    ProxyDispatcher.intercept(this, WRITE_BROKER_USER_NAME, new Object[] { value }, null, $$_hibernate_interceptor);
  }
  
  public String $$_hibernate_read_token()
  {
    return (String)ProxyDispatcher.intercept(this, READ_TOKEN, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void $$_hibernate_write_token(String value)
  {
    ProxyDispatcher.intercept(this, WRITE_TOKEN, new Object[] { value }, null, $$_hibernate_interceptor);
  }
  
  public Object writeReplace()
  {
    // Java serialization calls writeReplace to substitute the object that is actually written.
    // Routing it through the dispatcher lets the interceptor choose that substitute, with null as
    // the fallback.
    return ProxyDispatcher.intercept(this, WRITE_REPLACE, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public LazyInitializer getHibernateLazyInitializer()
  {
    // The dispatcher's result is cast to LazyInitializer, with null passed as the fallback, as for
    // the other reference-returning calls.
    return (LazyInitializer)ProxyDispatcher.intercept(this, GET_HIBERNATE_LAZY_INITIALIZER, new Object[0], null, $$_hibernate_interceptor);
  }
  
  public void $$_hibernate_set_interceptor(Interceptor interceptor)
  {
    // This is a plain assignment with no synchronization or null check, so the next intercepted
    // call on this instance uses the new value. Passing null returns the proxy to its initial
    // state.
    $$_hibernate_interceptor = interceptor;
  }
  
  // Rethrows any throwable without having to declare checked exceptions.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown)
    throws T
  {
    // The cast to the type parameter T is erased at compile time, so nothing is checked at run
    // time and the original throwable, checked or not, propagates. The RuntimeException return
    // type exists only so callers can write throw sneakyThrow(...) and satisfy flow analysis.
    throw (T) thrown;
  }
}
