/*
 * Stands in for a FederatedUserCredentialEntity as a subclass that forwards calls instead of using
 * its own inherited fields. Every entity getter and setter, the field read/write hooks, equals,
 * hashCode, toString, clone, writeReplace and getHibernateLazyInitializer go through
 * ProxyDispatcher.intercept. Each call passes a Method resolved once in
 * the static initializer, the arguments boxed into an Object[], a stub return value and the
 * interceptor held in $$_hibernate_interceptor. That interceptor is only assigned by
 * $$_hibernate_set_interceptor, so an instance must be built and then given its interceptor before
 * its accessors return real data. The managed-entity bookkeeping methods skip the dispatcher and
 * call the inherited versions directly.
 */
package org.keycloak.storage.jpa.entity;

public class FederatedUserCredentialEntity$HibernateProxy extends org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity implements org.hibernate.proxy.HibernateProxy, org.hibernate.proxy.ProxyConfiguration
{
	/**
	 * The only per-instance state this class adds. It starts as null, is written only by
	 * $$_hibernate_set_interceptor, and is read on every dispatched call. While it is null, the
	 * dispatcher returns the stub value it was passed instead of calling anything.
	 */
	private org.hibernate.proxy.ProxyConfiguration.Interceptor $$_hibernate_interceptor;

	/**
	 * One Method handle per intercepted member, shared by all instances. The dispatcher receives
	 * the handle rather than a name, so each field must be assigned exactly once in the static
	 * block before any instance method can run.
	 */
	private static final java.lang.reflect.Method hibernateReadSaltMethod;
	private static final java.lang.reflect.Method setUserLabelMethod;
	private static final java.lang.reflect.Method getUserLabelMethod;
	private static final java.lang.reflect.Method hibernateReadSecretDataMethod;
	private static final java.lang.reflect.Method getTypeMethod;
	private static final java.lang.reflect.Method writeReplaceMethod;
	private static final java.lang.reflect.Method getRealmIdMethod;
	private static final java.lang.reflect.Method getCredentialDataMethod;
	private static final java.lang.reflect.Method hibernateWriteUserIdMethod;
	private static final java.lang.reflect.Method setCredentialDataMethod;
	private static final java.lang.reflect.Method setSecretDataMethod;
	private static final java.lang.reflect.Method getHibernateLazyInitializerMethod;
	private static final java.lang.reflect.Method hibernateReadUserLabelMethod;
	private static final java.lang.reflect.Method getUserIdMethod;
	private static final java.lang.reflect.Method getSaltMethod;
	private static final java.lang.reflect.Method hibernateReadIdMethod;
	private static final java.lang.reflect.Method hibernateWriteTypeMethod;
	private static final java.lang.reflect.Method setTypeMethod;
	private static final java.lang.reflect.Method hibernateWritePriorityMethod;
	private static final java.lang.reflect.Method setCreatedDateMethod;
	private static final java.lang.reflect.Method getStorageProviderIdMethod;
	private static final java.lang.reflect.Method hibernateReadCreatedDateMethod;
	private static final java.lang.reflect.Method hibernateWriteSecretDataMethod;
	private static final java.lang.reflect.Method hibernateWriteUserLabelMethod;
	private static final java.lang.reflect.Method hibernateReadUserIdMethod;
	private static final java.lang.reflect.Method getCreatedDateMethod;
	private static final java.lang.reflect.Method hibernateReadCredentialDataMethod;
	private static final java.lang.reflect.Method hibernateReadRealmIdMethod;
	private static final java.lang.reflect.Method toStringMethod;
	private static final java.lang.reflect.Method getPriorityMethod;
	private static final java.lang.reflect.Method hibernateReadTypeMethod;
	private static final java.lang.reflect.Method hibernateWriteRealmIdMethod;
	private static final java.lang.reflect.Method hibernateReadStorageProviderIdMethod;
	private static final java.lang.reflect.Method equalsMethod;
	private static final java.lang.reflect.Method hibernateWriteCredentialDataMethod;
	private static final java.lang.reflect.Method hibernateWriteCreatedDateMethod;
	private static final java.lang.reflect.Method setSaltMethod;
	private static final java.lang.reflect.Method getSecretDataMethod;
	private static final java.lang.reflect.Method setStorageProviderIdMethod;
	private static final java.lang.reflect.Method hashCodeMethod;
	private static final java.lang.reflect.Method cloneMethod;
	private static final java.lang.reflect.Method setIdMethod;
	private static final java.lang.reflect.Method hibernateWriteStorageProviderIdMethod;
	private static final java.lang.reflect.Method hibernateWriteIdMethod;
	private static final java.lang.reflect.Method setUserIdMethod;
	private static final java.lang.reflect.Method setRealmIdMethod;
	private static final java.lang.reflect.Method hibernateWriteSaltMethod;
	private static final java.lang.reflect.Method setPriorityMethod;
	private static final java.lang.reflect.Method getIdMethod;
	private static final java.lang.reflect.Method hibernateReadPriorityMethod;

	static {
		// If any lookup fails, for example when the entity has no member with the exact name and
		// parameter types, class initialization fails and the proxy type cannot be loaded at all.
		try {
			// getMethod with no parameter types finds only a public no-argument method, searching
			// the class and its supertypes. The $$_hibernate_read_ and $$_hibernate_write_ hooks
			// must therefore be public members of the entity class.
			hibernateReadSaltMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class.getMethod("$$_hibernate_read_salt");
			// Parameter types must match the setter's signature exactly, so changing a setter's
			// argument type on the entity also requires changing the Class[] here.
			setUserLabelMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class
					.getMethod("setUserLabel", new Class[] { String.class });
			getUserLabelMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class
					.getMethod("getUserLabel");
			hibernateReadSecretDataMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class.getMethod(
					"$$_hibernate_read_secretData");
			getTypeMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class.getMethod("getType");
			// writeReplace and getHibernateLazyInitializer are looked up on the HibernateProxy
			// interface, not on the entity, because they belong to that interface's contract.
			writeReplaceMethod = org.hibernate.proxy.HibernateProxy.class.getMethod("writeReplace");
			getRealmIdMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class.getMethod("getRealmId");
			getCredentialDataMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class
					.getMethod("getCredentialData");
			hibernateWriteUserIdMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class.getMethod(
					"$$_hibernate_write_userId", new Class[] { String.class });
			setCredentialDataMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class
					.getMethod("setCredentialData", new Class[] { String.class });
			setSecretDataMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class
					.getMethod("setSecretData", new Class[] { String.class });
			getHibernateLazyInitializerMethod = org.hibernate.proxy.HibernateProxy.class.getMethod(
					"getHibernateLazyInitializer");
			hibernateReadUserLabelMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class.getMethod(
					"$$_hibernate_read_userLabel");
			getUserIdMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class.getMethod("getUserId");
			getSaltMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class.getMethod("getSalt");
			hibernateReadIdMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class.getMethod(
					"$$_hibernate_read_id");
			hibernateWriteTypeMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class.getMethod(
					"$$_hibernate_write_type", new Class[] { String.class });
			setTypeMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class
					.getMethod("setType", new Class[] { String.class });
			// The priority hooks take a primitive int, so int.class is used here; Integer.class
			// would not match and the lookup would throw.
			hibernateWritePriorityMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class.getMethod(
					"$$_hibernate_write_priority", new Class[] { int.class });
			// The createdDate members take the boxed Long, so Long.class is required here rather
			// than long.class.
			setCreatedDateMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class
					.getMethod("setCreatedDate", new Class[] { Long.class });
			getStorageProviderIdMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class.getMethod(
					"getStorageProviderId");
			hibernateReadCreatedDateMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class
					.getMethod("$$_hibernate_read_createdDate");
			hibernateWriteSecretDataMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class.getMethod(
					"$$_hibernate_write_secretData", new Class[] { String.class });
			hibernateWriteUserLabelMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class.getMethod(
					"$$_hibernate_write_userLabel", new Class[] { String.class });
			hibernateReadUserIdMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class
					.getMethod("$$_hibernate_read_userId");
			getCreatedDateMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class
					.getMethod("getCreatedDate");
			hibernateReadCredentialDataMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class.getMethod(
					"$$_hibernate_read_credentialData");
			hibernateReadRealmIdMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class
					.getMethod("$$_hibernate_read_realmId");
			// toString is resolved on Object, while equals and hashCode below are resolved on the
			// entity class; getMethod still returns Object's declaration if the entity does not
			// redeclare them.
			toStringMethod = java.lang.Object.class.getMethod("toString");
			getPriorityMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class
					.getMethod("getPriority");
			hibernateReadTypeMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class.getMethod(
					"$$_hibernate_read_type");
			hibernateWriteRealmIdMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class.getMethod(
					"$$_hibernate_write_realmId", new Class[] { String.class });
			hibernateReadStorageProviderIdMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class.getMethod(
					"$$_hibernate_read_storageProviderId");
			equalsMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class
					.getMethod("equals", new Class[] { java.lang.Object.class });
			hibernateWriteCredentialDataMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class.getMethod(
					"$$_hibernate_write_credentialData", new Class[] { String.class });
			hibernateWriteCreatedDateMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class.getMethod(
					"$$_hibernate_write_createdDate", new Class[] { Long.class });
			// Array parameter types are matched by their array class, so the salt setter and write
			// hook are found with byte[].class.
			setSaltMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class
					.getMethod("setSalt", new Class[] { byte[].class });
			getSecretDataMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class
					.getMethod("getSecretData");
			setStorageProviderIdMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class.getMethod(
					"setStorageProviderId", new Class[] { String.class });
			hashCodeMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class.getMethod("hashCode");
			// Object.clone is protected, and getMethod only returns public methods, so
			// getDeclaredMethod on Object is used for this one lookup.
			cloneMethod = java.lang.Object.class.getDeclaredMethod("clone");
			setIdMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class
					.getMethod("setId", new Class[] { String.class });
			hibernateWriteStorageProviderIdMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class
					.getMethod("$$_hibernate_write_storageProviderId", new Class[] { String.class });
			hibernateWriteIdMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class.getMethod(
					"$$_hibernate_write_id", new Class[] { String.class });
			setUserIdMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class
					.getMethod("setUserId", new Class[] { String.class });
			setRealmIdMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class
					.getMethod("setRealmId", new Class[] { String.class });
			hibernateWriteSaltMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class.getMethod(
					"$$_hibernate_write_salt", new Class[] { byte[].class });
			setPriorityMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class
					.getMethod("setPriority", new Class[] { int.class });
			getIdMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class.getMethod("getId");
			hibernateReadPriorityMethod = org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity.class.getMethod(
					"$$_hibernate_read_priority");
		}
		catch (final java.lang.Throwable e) {
			// rethrow lets the checked NoSuchMethodException leave the static block without
			// wrapping. The JVM then reports it as an ExceptionInInitializerError on first use of
			// the class.
			throw rethrow(e);
		}
	}

	/**
	 * Leaves $$_hibernate_interceptor null. Until $$_hibernate_set_interceptor runs, every
	 * dispatched call returns its stub value: null for objects, 0 for int results and false for
	 * equals.
	 */
	public FederatedUserCredentialEntity$HibernateProxy() {
	}

	@Override
	protected java.lang.Object clone() throws java.lang.CloneNotSupportedException {
		// The protected clone is still routed through the interceptor with no arguments, so
		// copying a proxy is decided by the interceptor rather than by Object.clone.
		return org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
	}

	@Override
	public java.lang.String toString() {
		// With no interceptor set, the stub is null, so this toString returns null instead of the
		// usual class-and-hash text.
		return (java.lang.String) org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
	}

	@Override
	public java.lang.String getId() {
		// The cast is unchecked at run time only against String. If an interceptor returns a value
		// of another type, a ClassCastException surfaces here, in the caller's thread.
		return (java.lang.String) org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, getIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
	}

	@Override
	public void setId(java.lang.String param0) {
		// Arguments are passed as an Object[] in declared order alongside the Method handle, so
		// the interceptor can call the same method on another object with the same array.
		java.lang.Object[] args = new Object[] {
				param0
		};
		org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, setIdMethod, args, null, this.$$_hibernate_interceptor);
	}

	@Override
	public java.lang.String getType() {
		// Like every getter here, it reads nothing from this object's inherited fields; the value
		// comes entirely from the interceptor.
		return (java.lang.String) org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, getTypeMethod, new Object[0], null, this.$$_hibernate_interceptor);
	}

	@Override
	public void setType(java.lang.String param0) {
		java.lang.Object[] args = new Object[] {
				param0
		};
		org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, setTypeMethod, args, null, this.$$_hibernate_interceptor);
	}

	@Override
	public java.lang.String getUserLabel() {
		return (java.lang.String) org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, getUserLabelMethod, new Object[0], null, this.$$_hibernate_interceptor);
	}

	@Override
	public void setUserLabel(java.lang.String param0) {
		java.lang.Object[] args = new Object[] {
				param0
		};
		org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, setUserLabelMethod, args, null, this.$$_hibernate_interceptor);
	}

	@Override
	public java.lang.Long getCreatedDate() {
		// createdDate is a boxed Long, so a null stub or a null interceptor result passes through
		// as null and does not throw.
		return (java.lang.Long) org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, getCreatedDateMethod, new Object[0], null, this.$$_hibernate_interceptor);
	}

	@Override
	public void setCreatedDate(java.lang.Long param0) {
		java.lang.Object[] args = new Object[] {
				param0
		};
		org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, setCreatedDateMethod, args, null, this.$$_hibernate_interceptor);
	}

	@Override
	public java.lang.String getSecretData() {
		// The secret data string is whatever the interceptor returns for this Method; this class
		// keeps no copy of it.
		return (java.lang.String) org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, getSecretDataMethod, new Object[0], null, this.$$_hibernate_interceptor);
	}

	@Override
	public void setSecretData(java.lang.String param0) {
		java.lang.Object[] args = new Object[] {
				param0
		};
		org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, setSecretDataMethod, args, null, this.$$_hibernate_interceptor);
	}

	@Override
	public java.lang.String getCredentialData() {
		return (java.lang.String) org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, getCredentialDataMethod, new Object[0], null, this.$$_hibernate_interceptor);
	}

	@Override
	public void setCredentialData(java.lang.String param0) {
		java.lang.Object[] args = new Object[] {
				param0
		};
		org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, setCredentialDataMethod, args, null, this.$$_hibernate_interceptor);
	}

	@Override
	public java.lang.String getUserId() {
		return (java.lang.String) org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, getUserIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
	}

	@Override
	public void setUserId(java.lang.String param0) {
		java.lang.Object[] args = new Object[] {
				param0
		};
		org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, setUserIdMethod, args, null, this.$$_hibernate_interceptor);
	}

	@Override
	public java.lang.String getRealmId() {
		return (java.lang.String) org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, getRealmIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
	}

	@Override
	public void setRealmId(java.lang.String param0) {
		java.lang.Object[] args = new Object[] {
				param0
		};
		org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, setRealmIdMethod, args, null, this.$$_hibernate_interceptor);
	}

	@Override
	public java.lang.String getStorageProviderId() {
		return (java.lang.String) org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, getStorageProviderIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
	}

	@Override
	public void setStorageProviderId(java.lang.String param0) {
		java.lang.Object[] args = new Object[] {
				param0
		};
		org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, setStorageProviderIdMethod, args, null, this.$$_hibernate_interceptor);
	}

	@Override
	public int getPriority() {
		// The stub is Integer.valueOf(0) rather than null so that, with no interceptor set,
		// intValue() has an object to unbox and getPriority returns 0 instead of throwing
		// NullPointerException.
		return ((java.lang.Integer) org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, getPriorityMethod, new Object[0], java.lang.Integer.valueOf(0), this.$$_hibernate_interceptor)).intValue();
	}

	@Override
	public void setPriority(int param0) {
		// The primitive is boxed because the argument array holds only objects, so the interceptor
		// receives an Integer for an int parameter.
		java.lang.Object[] args = new Object[] {
				Integer.valueOf(param0)
		};
		org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, setPriorityMethod, args, null, this.$$_hibernate_interceptor);
	}

	@Override
	public byte[] getSalt() {
		// The returned array is passed back as received from the interceptor; this method neither
		// copies it nor checks its length.
		return (byte[]) org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, getSaltMethod, new Object[0], null, this.$$_hibernate_interceptor);
	}

	@Override
	public void setSalt(byte[] param0) {
		java.lang.Object[] args = new Object[] {
				param0
		};
		org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, setSaltMethod, args, null, this.$$_hibernate_interceptor);
	}

	@Override
	public boolean equals(java.lang.Object param0) {
		java.lang.Object[] args = new Object[] {
				param0
		};
		// The stub false means that, with no interceptor set, a proxy compares unequal to every
		// object, itself included. Once an interceptor is set, the result is whatever it returns
		// for the entity's equals with this argument.
		return ((java.lang.Boolean) org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, equalsMethod, args, java.lang.Boolean.valueOf(false), this.$$_hibernate_interceptor)).booleanValue();
	}

	@Override
	public int hashCode() {
		// With no interceptor, every proxy hashes to 0. That matches the always-false equals stub,
		// so hash-based collections stay consistent but place all such proxies in one bucket.
		return ((java.lang.Integer) org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, hashCodeMethod, new Object[0], java.lang.Integer.valueOf(0), this.$$_hibernate_interceptor)).intValue();
	}

	@Override
	public java.lang.Object $$_hibernate_getEntityInstance() {
		// This managed-entity bookkeeping and the methods down to
		// $$_hibernate_getCollectionTracker call the inherited versions directly instead of the
		// dispatcher. They therefore read and write this proxy object's own inherited state, and
		// they work even while the interceptor is null.
		return super.$$_hibernate_getEntityInstance();
	}

	@Override
	public org.hibernate.engine.spi.EntityEntry $$_hibernate_getEntityEntry() {
		return super.$$_hibernate_getEntityEntry();
	}

	@Override
	public void $$_hibernate_setEntityEntry(org.hibernate.engine.spi.EntityEntry param0) {
		// Stores the entry in the proxy's own inherited field; it is not forwarded to whatever
		// object the interceptor targets.
		super.$$_hibernate_setEntityEntry(param0);
	}

	@Override
	public org.hibernate.engine.spi.ManagedEntity $$_hibernate_getPreviousManagedEntity() {
		return super.$$_hibernate_getPreviousManagedEntity();
	}

	@Override
	public void $$_hibernate_setPreviousManagedEntity(org.hibernate.engine.spi.ManagedEntity param0) {
		// The previous and next managed-entity links are kept on this object itself, so the proxy
		// instance occupies its own place in any chain these links form.
		super.$$_hibernate_setPreviousManagedEntity(param0);
	}

	@Override
	public org.hibernate.engine.spi.ManagedEntity $$_hibernate_getNextManagedEntity() {
		return super.$$_hibernate_getNextManagedEntity();
	}

	@Override
	public void $$_hibernate_setNextManagedEntity(org.hibernate.engine.spi.ManagedEntity param0) {
		super.$$_hibernate_setNextManagedEntity(param0);
	}

	@Override
	public boolean $$_hibernate_useTracker() {
		return super.$$_hibernate_useTracker();
	}

	@Override
	public void $$_hibernate_setUseTracker(boolean param0) {
		super.$$_hibernate_setUseTracker(param0);
	}

	@Override
	public int $$_hibernate_getInstanceId() {
		return super.$$_hibernate_getInstanceId();
	}

	@Override
	public void $$_hibernate_setInstanceId(int param0) {
		super.$$_hibernate_setInstanceId(param0);
	}

	@Override
	public org.hibernate.engine.spi.EntityEntry $$_hibernate_setPersistenceInfo(org.hibernate.engine.spi.EntityEntry param0, org.hibernate.engine.spi.ManagedEntity param1, org.hibernate.engine.spi.ManagedEntity param2, int param3) {
		// The four arguments are handed to the inherited implementation unchanged, in the same
		// order, and its returned entry is passed back as is.
		return super.$$_hibernate_setPersistenceInfo(param0, param1, param2, param3);
	}

	@Override
	public org.hibernate.engine.spi.PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
		// This PersistentAttributeInterceptor is separate from $$_hibernate_interceptor. Setting
		// one never sets the other, and only $$_hibernate_interceptor drives the dispatched calls.
		return super.$$_hibernate_getInterceptor();
	}

	@Override
	public void $$_hibernate_setInterceptor(org.hibernate.engine.spi.PersistentAttributeInterceptor param0) {
		super.$$_hibernate_setInterceptor(param0);
	}

	@Override
	public void $$_hibernate_trackChange(java.lang.String param0) {
		// Change tracking is recorded on this object's inherited tracker state. A setter call that
		// goes through the interceptor does not pass through here unless the interceptor calls it.
		super.$$_hibernate_trackChange(param0);
	}

	@Override
	public java.lang.String[] $$_hibernate_getDirtyAttributes() {
		// The dirty attributes reported are those recorded on this proxy instance, not on any
		// object the interceptor forwards to.
		return super.$$_hibernate_getDirtyAttributes();
	}

	@Override
	public boolean $$_hibernate_hasDirtyAttributes() {
		return super.$$_hibernate_hasDirtyAttributes();
	}

	@Override
	public void $$_hibernate_clearDirtyAttributes() {
		// Clears only the tracking state held by this proxy instance.
		super.$$_hibernate_clearDirtyAttributes();
	}

	@Override
	public void $$_hibernate_suspendDirtyTracking(boolean param0) {
		super.$$_hibernate_suspendDirtyTracking(param0);
	}

	@Override
	public org.hibernate.bytecode.enhance.spi.CollectionTracker $$_hibernate_getCollectionTracker() {
		// Returns the collection tracker held by this instance. This proxy adds no tracker of its
		// own, so the result is whatever the inherited method keeps.
		return super.$$_hibernate_getCollectionTracker();
	}

	public java.lang.String $$_hibernate_read_id() {
		// Unlike the bookkeeping methods above, the field read and write hooks are dispatched.
		// Reading a field through a hook therefore also goes to the interceptor rather than to the
		// inherited field.
		return (java.lang.String) org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, hibernateReadIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
	}

	/**
	 * The new id is boxed into the argument array like any setter argument. Whether and where it
	 * is stored depends only on the interceptor.
	 */
	public void $$_hibernate_write_id(java.lang.String param0) {
		java.lang.Object[] args = new Object[] {
				param0
		};
		org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, hibernateWriteIdMethod, args, null, this.$$_hibernate_interceptor);
	}

	public java.lang.String $$_hibernate_read_secretData() {
		return (java.lang.String) org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, hibernateReadSecretDataMethod, new Object[0], null, this.$$_hibernate_interceptor);
	}

	public void $$_hibernate_write_secretData(java.lang.String param0) {
		java.lang.Object[] args = new Object[] {
				param0
		};
		org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, hibernateWriteSecretDataMethod, args, null, this.$$_hibernate_interceptor);
	}

	public java.lang.String $$_hibernate_read_credentialData() {
		return (java.lang.String) org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, hibernateReadCredentialDataMethod, new Object[0], null, this.$$_hibernate_interceptor);
	}

	public void $$_hibernate_write_credentialData(java.lang.String param0) {
		java.lang.Object[] args = new Object[] {
				param0
		};
		org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, hibernateWriteCredentialDataMethod, args, null, this.$$_hibernate_interceptor);
	}

	public java.lang.String $$_hibernate_read_type() {
		return (java.lang.String) org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, hibernateReadTypeMethod, new Object[0], null, this.$$_hibernate_interceptor);
	}

	public void $$_hibernate_write_type(java.lang.String param0) {
		java.lang.Object[] args = new Object[] {
				param0
		};
		org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, hibernateWriteTypeMethod, args, null, this.$$_hibernate_interceptor);
	}

	public java.lang.String $$_hibernate_read_userLabel() {
		return (java.lang.String) org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, hibernateReadUserLabelMethod, new Object[0], null, this.$$_hibernate_interceptor);
	}

	public void $$_hibernate_write_userLabel(java.lang.String param0) {
		java.lang.Object[] args = new Object[] {
				param0
		};
		org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, hibernateWriteUserLabelMethod, args, null, this.$$_hibernate_interceptor);
	}

	public java.lang.Long $$_hibernate_read_createdDate() {
		// A null result is returned as null, since createdDate is boxed and no unboxing happens
		// here.
		return (java.lang.Long) org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, hibernateReadCreatedDateMethod, new Object[0], null, this.$$_hibernate_interceptor);
	}

	public void $$_hibernate_write_createdDate(java.lang.Long param0) {
		java.lang.Object[] args = new Object[] {
				param0
		};
		org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, hibernateWriteCreatedDateMethod, args, null, this.$$_hibernate_interceptor);
	}

	public java.lang.String $$_hibernate_read_userId() {
		return (java.lang.String) org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, hibernateReadUserIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
	}

	public void $$_hibernate_write_userId(java.lang.String param0) {
		java.lang.Object[] args = new Object[] {
				param0
		};
		org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, hibernateWriteUserIdMethod, args, null, this.$$_hibernate_interceptor);
	}

	public java.lang.String $$_hibernate_read_realmId() {
		return (java.lang.String) org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, hibernateReadRealmIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
	}

	public void $$_hibernate_write_realmId(java.lang.String param0) {
		java.lang.Object[] args = new Object[] {
				param0
		};
		org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, hibernateWriteRealmIdMethod, args, null, this.$$_hibernate_interceptor);
	}

	public java.lang.String $$_hibernate_read_storageProviderId() {
		return (java.lang.String) org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, hibernateReadStorageProviderIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
	}

	public void $$_hibernate_write_storageProviderId(java.lang.String param0) {
		java.lang.Object[] args = new Object[] {
				param0
		};
		org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, hibernateWriteStorageProviderIdMethod, args, null, this.$$_hibernate_interceptor);
	}

	public int $$_hibernate_read_priority() {
		// Like getPriority, this hook uses a boxed 0 stub so that intValue() never runs on null
		// when no interceptor is set.
		return ((java.lang.Integer) org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, hibernateReadPriorityMethod, new Object[0], java.lang.Integer.valueOf(0), this.$$_hibernate_interceptor)).intValue();
	}

	public void $$_hibernate_write_priority(int param0) {
		java.lang.Object[] args = new Object[] {
				Integer.valueOf(param0)
		};
		// The int is boxed with Integer.valueOf before dispatch. The stub is null because the
		// method returns nothing and the result is discarded.
		org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, hibernateWritePriorityMethod, args, null, this.$$_hibernate_interceptor);
	}

	public byte[] $$_hibernate_read_salt() {
		// The salt array returned by the interceptor is passed through as the same reference.
		return (byte[]) org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, hibernateReadSaltMethod, new Object[0], null, this.$$_hibernate_interceptor);
	}

	public void $$_hibernate_write_salt(byte[] param0) {
		java.lang.Object[] args = new Object[] {
				param0
		};
		org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, hibernateWriteSaltMethod, args, null, this.$$_hibernate_interceptor);
	}

	public java.lang.Object writeReplace() {
		// The Method resolved from HibernateProxy is dispatched, so what object gets serialized in
		// place of this proxy is chosen by the interceptor. With no interceptor set, it returns
		// null.
		return org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
	}

	public org.hibernate.proxy.LazyInitializer getHibernateLazyInitializer() {
		// The result is cast to LazyInitializer. Callers therefore depend on the interceptor
		// answering this Method with an object of that type.
		return (org.hibernate.proxy.LazyInitializer) org.keycloak.models.jpa.entities.ProxyDispatcher.intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
	}

	public void $$_hibernate_set_interceptor(org.hibernate.proxy.ProxyConfiguration.Interceptor param0) {
		// The only writer of the interceptor field, and it has no synchronization or null check.
		// Calls made before it, or racing with it on another thread, may still see the previous
		// value.
		this.$$_hibernate_interceptor = param0;
	}

	// Rethrows the given throwable unchanged without declaring it.
	private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable thrown) throws T {
		// The cast to the type variable T is erased, so the throwable is thrown as is and the
		// language's checked-exception rules are satisfied without a throws clause. The
		// RuntimeException return type lets callers write throw rethrow(e), which marks the catch
		// block as ending.
		throw (T) thrown;
	}
}
