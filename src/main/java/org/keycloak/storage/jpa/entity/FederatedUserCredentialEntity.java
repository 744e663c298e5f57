/*
 * Maps one row of FEDERATED_USER_CREDENTIAL: a credential of a user kept by a user storage
 * provider, with its type, label, secret and credential data, salt, creation date and priority.
 * Accessors go through the enhanced read and write methods; writers record changed names, the id
 * excepted.
 */
package org.keycloak.storage.jpa.entity;

import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import jakarta.persistence.Transient;

import org.hibernate.Length;
import org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper;
import org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker;
import org.hibernate.bytecode.enhance.internal.tracker.NoopCollectionTracker;
import org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker;
import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.bytecode.enhance.spi.EnhancementInfo;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptable;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.engine.spi.SelfDirtinessTracker;
import org.hibernate.internal.util.collections.ArrayHelper;

@Entity
@Table(name = "FEDERATED_USER_CREDENTIAL")
@EnhancementInfo(version = "7.1.0.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class FederatedUserCredentialEntity implements ManagedEntity, PersistentAttributeInterceptable, SelfDirtinessTracker {

    /**
     * Property access makes Hibernate set and read the key through setId and getId, so loading a
     * row passes the id through $$_hibernate_write_id; the column holds at most 36 characters.
     */
    @Id
    @Column(name = "ID", length = 36)
    @Access(AccessType.PROPERTY)
    protected String id;

    @Column(name = "USER_ID")
    protected String userId;

    @Column(name = "REALM_ID")
    protected String realmId;

    @Column(name = "STORAGE_PROVIDER_ID")
    protected String storageProviderId;

    @Column(name = "TYPE")
    protected String type;

    @Column(name = "USER_LABEL")
    protected String userLabel;

    /**
     * Length.LONG32 asks Hibernate for its largest text column type, so secret data is not cut to
     * the default string length of 255; credentialData below is mapped the same way.
     */
    @Column(name = "SECRET_DATA", length = Length.LONG32)
    protected String secretData;

    @Column(name = "CREDENTIAL_DATA", length = Length.LONG32)
    protected String credentialData;

    @Column(name = "SALT")
    protected byte[] salt;

    /**
     * A boxed Long, so a creation date that was never set stays null, while priority below is a
     * primitive int that starts at 0 on a new instance.
     */
    @Column(name = "CREATED_DATE")
    protected Long createdDate;

    @Column(name = "PRIORITY")
    protected int priority;

    /**
     * Like every public getter here, the value comes from the matching read method, so on an
     * instance with an interceptor the field is refreshed from the interceptor before it is
     * returned.
     */
    public String getId() {
        return this.$$_hibernate_read_id();
    }

    /**
     * Because the key uses property access, Hibernate also calls this when it fills a loaded
     * instance, not only application code.
     */
    public void setId(String id) {
        this.$$_hibernate_write_id(id);
    }

    public String getUserId() {
        return this.$$_hibernate_read_userId();
    }

    public void setUserId(String userId) {
        this.$$_hibernate_write_userId(userId);
    }

    public String getRealmId() {
        return this.$$_hibernate_read_realmId();
    }

    public void setRealmId(String realmId) {
        this.$$_hibernate_write_realmId(realmId);
    }

    public String getStorageProviderId() {
        return this.$$_hibernate_read_storageProviderId();
    }

    public void setStorageProviderId(String storageProviderId) {
        this.$$_hibernate_write_storageProviderId(storageProviderId);
    }

    public String getType() {
        return this.$$_hibernate_read_type();
    }

    public void setType(String type) {
        this.$$_hibernate_write_type(type);
    }

    public String getUserLabel() {
        return this.$$_hibernate_read_userLabel();
    }

    public void setUserLabel(String userLabel) {
        this.$$_hibernate_write_userLabel(userLabel);
    }

    public String getSecretData() {
        return this.$$_hibernate_read_secretData();
    }

    public void setSecretData(String secretData) {
        this.$$_hibernate_write_secretData(secretData);
    }

    public String getCredentialData() {
        return this.$$_hibernate_read_credentialData();
    }

    public void setCredentialData(String credentialData) {
        this.$$_hibernate_write_credentialData(credentialData);
    }

    public byte[] getSalt() {
        return this.$$_hibernate_read_salt();
    }

    public void setSalt(byte[] salt) {
        this.$$_hibernate_write_salt(salt);
    }

    public Long getCreatedDate() {
        return this.$$_hibernate_read_createdDate();
    }

    public void setCreatedDate(Long createdDate) {
        this.$$_hibernate_write_createdDate(createdDate);
    }

    /**
     * Returns 0 for an instance whose priority was never set, since the field is a primitive int.
     */
    public int getPriority() {
        return this.$$_hibernate_read_priority();
    }

    /**
     * Setting 7 on a new instance compares 7 with the initial 0, records "priority" and creates
     * the tracker; setting 7 again finds the values equal and records nothing.
     */
    public void setPriority(int priority) {
        this.$$_hibernate_write_priority(priority);
    }

    /**
     * Equality and hashing depend on the id alone, read through the interceptor.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // instanceof rather than a class comparison lets a subclass instance, such as a Hibernate
        // proxy of this entity, equal a plain instance holding the same id.
        if (!(o instanceof FederatedUserCredentialEntity)) return false;
        FederatedUserCredentialEntity that = (FederatedUserCredentialEntity) o;
        // Requires this instance to hold an id, because equals is called on it directly; the other
        // side's id may be null and then compares unequal.
        return $$_hibernate_read_id().equals(that.$$_hibernate_read_id());
    }

    @Override
    public int hashCode() {
        // Uses only the id, matching equals, so two instances with equal ids share a hash; this
        // instance needs its id set before it is called.
        return $$_hibernate_read_id().hashCode();
    }

    @Transient
    private transient EntityEntry $$_hibernate_entityEntryHolder;

    /**
     * The previous and next links let the persistence context chain its managed instances into a
     * list through the entities themselves.
     */
    @Transient
    private transient ManagedEntity $$_hibernate_previousManagedEntity;

    @Transient
    private transient ManagedEntity $$_hibernate_nextManagedEntity;

    /**
     * Hibernate reads this flag through $$_hibernate_useTracker; this class only stores it, and
     * none of its own methods consult it.
     */
    @Transient
    private transient boolean $$_hibernate_useTracker;

    /**
     * Assigned by the persistence context together with the entry and the links in
     * $$_hibernate_setPersistenceInfo.
     */
    @Transient
    private transient int $$_hibernate_instanceId;

    /**
     * Null on an instance built with new and not yet managed; every read and write method checks
     * it and then falls back to the plain field.
     */
    @Transient
    private transient PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;

    /**
     * Created on the first recorded change, so an instance that never changes holds no tracker.
     */
    @Transient
    private transient DirtyTracker $$_hibernate_tracker;

    /**
     * The entity serves as its own managed wrapper, so the instance handed back is the object
     * itself.
     */
    public Object $$_hibernate_getEntityInstance() {
        return this;
    }

    public EntityEntry $$_hibernate_getEntityEntry() {
        return this.$$_hibernate_entityEntryHolder;
    }

    public void $$_hibernate_setEntityEntry(EntityEntry entityEntry) {
        this.$$_hibernate_entityEntryHolder = entityEntry;
    }

    public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        return this.$$_hibernate_previousManagedEntity;
    }

    public void $$_hibernate_setPreviousManagedEntity(ManagedEntity previous) {
        this.$$_hibernate_previousManagedEntity = previous;
    }

    public ManagedEntity $$_hibernate_getNextManagedEntity() {
        return this.$$_hibernate_nextManagedEntity;
    }

    public void $$_hibernate_setNextManagedEntity(ManagedEntity next) {
        this.$$_hibernate_nextManagedEntity = next;
    }

    public boolean $$_hibernate_useTracker() {
        return this.$$_hibernate_useTracker;
    }

    public void $$_hibernate_setUseTracker(boolean useTracker) {
        this.$$_hibernate_useTracker = useTracker;
    }

    public int $$_hibernate_getInstanceId() {
        return this.$$_hibernate_instanceId;
    }

    public void $$_hibernate_setInstanceId(int instanceId) {
        this.$$_hibernate_instanceId = instanceId;
    }

    /**
     * Sets the entry, both neighbour links and the instance id in one call, and returns the entry
     * that was replaced.
     */
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entry, ManagedEntity previous, ManagedEntity next, int instanceId) {
        // The old entry is captured before the first assignment; otherwise the returned value
        // would be the new entry.
        EntityEntry previousEntry = this.$$_hibernate_entityEntryHolder;
        this.$$_hibernate_entityEntryHolder = entry;
        this.$$_hibernate_previousManagedEntity = previous;
        this.$$_hibernate_nextManagedEntity = next;
        this.$$_hibernate_instanceId = instanceId;
        return previousEntry;
    }

    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return this.$$_hibernate_attributeInterceptor;
    }

    /**
     * Once set, every read and write method below routes through this interceptor instead of using
     * only the field.
     */
    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
        this.$$_hibernate_attributeInterceptor = interceptor;
    }

    /**
     * Creates a SimpleFieldTracker on the first change and adds the attribute name to it, so a
     * name like "userId" then appears in $$_hibernate_getDirtyAttributes.
     */
    public void $$_hibernate_trackChange(String name) {
        if (this.$$_hibernate_tracker == null) {
            this.$$_hibernate_tracker = new SimpleFieldTracker();
        }
        this.$$_hibernate_tracker.add(name);
    }

    /**
     * Creates the tracker even when only suspending, so the suspend flag is held by a tracker that
     * later trackChange calls reuse.
     */
    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        if (this.$$_hibernate_tracker == null) {
            this.$$_hibernate_tracker = new SimpleFieldTracker();
        }
        this.$$_hibernate_tracker.suspend(suspend);
    }

    public String[] $$_hibernate_getDirtyAttributes() {
        // With no tracker yet, the shared empty array is returned instead of creating one, so
        // reading dirty state on an unchanged instance allocates nothing.
        return this.$$_hibernate_tracker == null ? ArrayHelper.EMPTY_STRING_ARRAY : this.$$_hibernate_tracker.get();
    }

    public boolean $$_hibernate_hasDirtyAttributes() {
        // False both when no change was ever recorded, leaving no tracker, and after a clear has
        // emptied the tracker.
        return this.$$_hibernate_tracker != null && !this.$$_hibernate_tracker.isEmpty();
    }

    public void $$_hibernate_clearDirtyAttributes() {
        // Empties the existing tracker but keeps the instance; with no tracker there is nothing to
        // clear and none is created.
        if (this.$$_hibernate_tracker != null) {
            this.$$_hibernate_tracker.clear();
        }
    }

    /**
     * This entity holds no collection, so its collection tracker never records anything.
     */
    public CollectionTracker $$_hibernate_getCollectionTracker() {
        return NoopCollectionTracker.INSTANCE;
    }

    public String $$_hibernate_read_id() {
        // With an interceptor, the field is overwritten by what readObject returns, so after this
        // call the field itself holds the value the interceptor supplied; without one, the field
        // is returned as is.
        if ($$_hibernate_getInterceptor() != null) {
            this.id = (String) $$_hibernate_getInterceptor().readObject(this, "id", this.id);
        }
        return this.id;
    }

    public void $$_hibernate_write_id(String value) {
        if ($$_hibernate_getInterceptor() != null) {
            this.id = (String) $$_hibernate_getInterceptor().writeObject(this, "id", this.id, value);
            // Returns early so that the interceptor's returned value is the one kept and the plain
            // assignment below does not also run.
            return;
        }
        this.id = value;
    }

    public String $$_hibernate_read_userId() {
        if ($$_hibernate_getInterceptor() != null) {
            this.userId = (String) $$_hibernate_getInterceptor().readObject(this, "userId", this.userId);
        }
        return this.userId;
    }

    public void $$_hibernate_write_userId(String value) {
        // The comparison runs before the field is written, so it sees the old value; after the
        // write the two would match and no change would be recorded.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "userId", value, this.userId)) {
            $$_hibernate_trackChange("userId");
        }
        // The change is recorded even when an interceptor then handles the write, so dirty state
        // is kept on the entity in both paths.
        if ($$_hibernate_getInterceptor() != null) {
            this.userId = (String) $$_hibernate_getInterceptor().writeObject(this, "userId", this.userId, value);
            return;
        }
        this.userId = value;
    }

    public String $$_hibernate_read_realmId() {
        if ($$_hibernate_getInterceptor() != null) {
            this.realmId = (String) $$_hibernate_getInterceptor().readObject(this, "realmId", this.realmId);
        }
        return this.realmId;
    }

    public void $$_hibernate_write_realmId(String value) {
        // Setting realmId from null to "r1" is unequal, so "realmId" is recorded; setting "r1"
        // again is equal and leaves the tracker as it was.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "realmId", value, this.realmId)) {
            $$_hibernate_trackChange("realmId");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.realmId = (String) $$_hibernate_getInterceptor().writeObject(this, "realmId", this.realmId, value);
            return;
        }
        this.realmId = value;
    }

    public String $$_hibernate_read_storageProviderId() {
        if ($$_hibernate_getInterceptor() != null) {
            this.storageProviderId = (String) $$_hibernate_getInterceptor().readObject(this, "storageProviderId", this.storageProviderId);
        }
        return this.storageProviderId;
    }

    public void $$_hibernate_write_storageProviderId(String value) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "storageProviderId", value, this.storageProviderId)) {
            $$_hibernate_trackChange("storageProviderId");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.storageProviderId = (String) $$_hibernate_getInterceptor().writeObject(this, "storageProviderId", this.storageProviderId, value);
            return;
        }
        this.storageProviderId = value;
    }

    public String $$_hibernate_read_type() {
        if ($$_hibernate_getInterceptor() != null) {
            this.type = (String) $$_hibernate_getInterceptor().readObject(this, "type", this.type);
        }
        return this.type;
    }

    public void $$_hibernate_write_type(String value) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "type", value, this.type)) {
            $$_hibernate_trackChange("type");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.type = (String) $$_hibernate_getInterceptor().writeObject(this, "type", this.type, value);
            return;
        }
        this.type = value;
    }

    public String $$_hibernate_read_userLabel() {
        if ($$_hibernate_getInterceptor() != null) {
            this.userLabel = (String) $$_hibernate_getInterceptor().readObject(this, "userLabel", this.userLabel);
        }
        return this.userLabel;
    }

    public void $$_hibernate_write_userLabel(String value) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "userLabel", value, this.userLabel)) {
            $$_hibernate_trackChange("userLabel");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.userLabel = (String) $$_hibernate_getInterceptor().writeObject(this, "userLabel", this.userLabel, value);
            return;
        }
        this.userLabel = value;
    }

    public String $$_hibernate_read_secretData() {
        if ($$_hibernate_getInterceptor() != null) {
            this.secretData = (String) $$_hibernate_getInterceptor().readObject(this, "secretData", this.secretData);
        }
        return this.secretData;
    }

    public void $$_hibernate_write_secretData(String value) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "secretData", value, this.secretData)) {
            $$_hibernate_trackChange("secretData");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.secretData = (String) $$_hibernate_getInterceptor().writeObject(this, "secretData", this.secretData, value);
            return;
        }
        this.secretData = value;
    }

    public String $$_hibernate_read_credentialData() {
        if ($$_hibernate_getInterceptor() != null) {
            this.credentialData = (String) $$_hibernate_getInterceptor().readObject(this, "credentialData", this.credentialData);
        }
        return this.credentialData;
    }

    public void $$_hibernate_write_credentialData(String value) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "credentialData", value, this.credentialData)) {
            $$_hibernate_trackChange("credentialData");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.credentialData = (String) $$_hibernate_getInterceptor().writeObject(this, "credentialData", this.credentialData, value);
            return;
        }
        this.credentialData = value;
    }

    public byte[] $$_hibernate_read_salt() {
        // The caller receives the very array held in the field, so changing its bytes alters the
        // salt without passing through $$_hibernate_write_salt and its dirty check.
        if ($$_hibernate_getInterceptor() != null) {
            this.salt = (byte[]) $$_hibernate_getInterceptor().readObject(this, "salt", this.salt);
        }
        return this.salt;
    }

    public void $$_hibernate_write_salt(byte[] value) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "salt", value, this.salt)) {
            $$_hibernate_trackChange("salt");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.salt = (byte[]) $$_hibernate_getInterceptor().writeObject(this, "salt", this.salt, value);
            return;
        }
        this.salt = value;
    }

    public Long $$_hibernate_read_createdDate() {
        if ($$_hibernate_getInterceptor() != null) {
            this.createdDate = (Long) $$_hibernate_getInterceptor().readObject(this, "createdDate", this.createdDate);
        }
        return this.createdDate;
    }

    public void $$_hibernate_write_createdDate(Long value) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "createdDate", value, this.createdDate)) {
            $$_hibernate_trackChange("createdDate");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.createdDate = (Long) $$_hibernate_getInterceptor().writeObject(this, "createdDate", this.createdDate, value);
            return;
        }
        this.createdDate = value;
    }

    public int $$_hibernate_read_priority() {
        if ($$_hibernate_getInterceptor() != null) {
            // The int-specific readInt and writeInt keep priority unboxed, unlike the Object-based
            // calls used for every other field.
            this.priority = $$_hibernate_getInterceptor().readInt(this, "priority", this.priority);
        }
        return this.priority;
    }

    public void $$_hibernate_write_priority(int value) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "priority", value, this.priority)) {
            $$_hibernate_trackChange("priority");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.priority = $$_hibernate_getInterceptor().writeInt(this, "priority", this.priority, value);
            return;
        }
        this.priority = value;
    }
}
