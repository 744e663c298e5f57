/*
 * Maps one row of BROKER_LINK: the link of a user kept by a user storage provider to an account
 * at an identity provider, keyed by the user id and the provider together, holding the account's
 * id and name there and a token. Accessors go through the enhanced read and write methods; key
 * writes are not tracked, other writes record the changed name.
 */
package org.keycloak.storage.jpa.entity;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.Table;
import jakarta.persistence.Transient;

import java.io.Serializable;
import java.util.Objects;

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

/**
 * IdClass makes the two Id fields together the identifier, and Key models that pair for lookups.
 * The same three Hibernate contracts as the other enhanced entities apply here. Key writes skip
 * tracking; every other writer records its name when the value changes.
 */
@Entity
@Table(name = "BROKER_LINK")
@IdClass(BrokerLinkEntity.Key.class)
@EnhancementInfo(version = "7.1.0.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class BrokerLinkEntity implements ManagedEntity, PersistentAttributeInterceptable, SelfDirtinessTracker {

    /**
     * First half of the key. JPA matches it to Key.userId by name and type, so renaming either
     * side breaks the IdClass mapping.
     */
    @Id
    @Column(name = "USER_ID")
    protected String userId;

    /**
     * Held as a plain string, not as a join to RealmEntity, so nothing here checks that the realm
     * exists.
     */
    @Column(name = "REALM_ID")
    protected String realmId;

    /**
     * Also a plain string column with no join or validation.
     */
    @Column(name = "STORAGE_PROVIDER_ID")
    protected String storageProviderId;

    /**
     * Second half of the key, matched by name to Key.identityProvider.
     */
    @Id
    @Column(name = "IDENTITY_PROVIDER")
    protected String identityProvider;

    @Column(name = "BROKER_USER_ID")
    protected String brokerUserId;

    @Column(name = "BROKER_USERNAME")
    protected String brokerUserName;

    /**
     * Length.LONG32 asks Hibernate for its largest string length, so the token column is not held
     * to the default size.
     */
    @Column(name = "TOKEN", length = Length.LONG32)
    protected String token;

    /**
     * The composite key: userId and identityProvider together name one row.
     */
    public static class Key implements Serializable {
        /**
         * These names and types mirror the entity's two Id fields, which JPA needs to map an
         * IdClass.
         */
        protected String userId;
        protected String identityProvider;

        /**
         * The no-argument constructor lets the persistence provider create a Key before filling it
         * in.
         */
        public Key() {
        }

        public Key(String userId, String identityProvider) {
            this.userId = userId;
            this.identityProvider = identityProvider;
        }

        public String getUserId() {
            return userId;
        }

        public String getIdentityProvider() {
            return identityProvider;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // getClass comparison means an instance of a Key subclass is never equal to a plain
            // Key.
            if (o == null || getClass() != o.getClass()) return false;
            Key key = (Key) o;
            // Objects.equals tolerates nulls, so two keys with the same user and both providers
            // null are equal.
            return Objects.equals(userId, key.userId) && Objects.equals(identityProvider, key.identityProvider);
        }

        @Override
        public int hashCode() {
            // Objects.hash uses Arrays.hashCode, with null counting as 0. For two null parts it
            // works out as 31 * (31 * 1 + 0) + 0 = 961.
            return Objects.hash(userId, identityProvider);
        }
    }

    public String getUserId() {
        return this.$$_hibernate_read_userId();
    }

    /**
     * Goes to the key writer, so changing the user id is not recorded as a dirty attribute.
     */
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

    public String getIdentityProvider() {
        return this.$$_hibernate_read_identityProvider();
    }

    /**
     * Untracked for the same reason, as it is the other half of the key.
     */
    public void setIdentityProvider(String identityProvider) {
        this.$$_hibernate_write_identityProvider(identityProvider);
    }

    public String getBrokerUserId() {
        return this.$$_hibernate_read_brokerUserId();
    }

    public void setBrokerUserId(String brokerUserId) {
        this.$$_hibernate_write_brokerUserId(brokerUserId);
    }

    public String getBrokerUserName() {
        return this.$$_hibernate_read_brokerUserName();
    }

    public void setBrokerUserName(String brokerUserName) {
        this.$$_hibernate_write_brokerUserName(brokerUserName);
    }

    public String getToken() {
        return this.$$_hibernate_read_token();
    }

    /**
     * Tracked, so a changed token is reported at the next dirty check.
     */
    public void setToken(String token) {
        this.$$_hibernate_write_token(token);
    }

    /**
     * Two rows are equal when both parts of the key match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Subclasses pass the instanceof test, and null is already excluded, so the cast is safe.
        if (!(o instanceof BrokerLinkEntity)) return false;
        BrokerLinkEntity that = (BrokerLinkEntity) o;
        // Unlike the other entities, nulls are tolerated: two rows with user "u1" and a null
        // provider compare equal instead of throwing.
        return Objects.equals($$_hibernate_read_userId(), that.$$_hibernate_read_userId()) && Objects.equals($$_hibernate_read_identityProvider(), that.$$_hibernate_read_identityProvider());
    }

    @Override
    public int hashCode() {
        // The same parts in the same order as Key.hashCode, so a Key and an entity with matching
        // parts hash alike, although equals never treats them as equal to each other.
        return Objects.hash($$_hibernate_read_userId(), $$_hibernate_read_identityProvider());
    }

    @Transient
    private transient EntityEntry $$_hibernate_entityEntryHolder;

    @Transient
    private transient ManagedEntity $$_hibernate_previousManagedEntity;

    @Transient
    private transient ManagedEntity $$_hibernate_nextManagedEntity;

    @Transient
    private transient boolean $$_hibernate_useTracker;

    @Transient
    private transient int $$_hibernate_instanceId;

    /**
     * Null until the persistence context installs one; with none, every accessor below works on
     * the plain fields.
     */
    @Transient
    private transient PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;

    /**
     * Created on the first recorded change, so an instance that never changes holds no tracker.
     */
    @Transient
    private transient DirtyTracker $$_hibernate_tracker;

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
        // The replaced entry is read before the overwrite so it can be returned.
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

    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
        this.$$_hibernate_attributeInterceptor = interceptor;
    }

    public void $$_hibernate_trackChange(String name) {
        if (this.$$_hibernate_tracker == null) {
            // Created on demand here and on suspend; clearing keeps it.
            this.$$_hibernate_tracker = new SimpleFieldTracker();
        }
        this.$$_hibernate_tracker.add(name);
    }

    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        if (this.$$_hibernate_tracker == null) {
            // After a suspend the tracker exists but may hold no names, so hasDirtyAttributes
            // stays false until one is added.
            this.$$_hibernate_tracker = new SimpleFieldTracker();
        }
        this.$$_hibernate_tracker.suspend(suspend);
    }

    public String[] $$_hibernate_getDirtyAttributes() {
        // No tracker yields the shared empty array, never null.
        return this.$$_hibernate_tracker == null ? ArrayHelper.EMPTY_STRING_ARRAY : this.$$_hibernate_tracker.get();
    }

    public boolean $$_hibernate_hasDirtyAttributes() {
        return this.$$_hibernate_tracker != null && !this.$$_hibernate_tracker.isEmpty();
    }

    public void $$_hibernate_clearDirtyAttributes() {
        // Only recorded names are dropped; the tracker object is kept for reuse.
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

    public String $$_hibernate_read_userId() {
        if ($$_hibernate_getInterceptor() != null) {
            // The interceptor's value replaces the field before it is returned.
            this.userId = (String) $$_hibernate_getInterceptor().readObject(this, "userId", this.userId);
        }
        return this.userId;
    }

    public void $$_hibernate_write_userId(String value) {
        // No change is recorded for this key part; the interceptor's result becomes the field, and
        // the early return skips the assignment below.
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
        // Compared with the raw field, not through the reader; with no interceptor, writing "r2"
        // over "r1" records "realmId", and writing "r1" again records nothing.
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

    public String $$_hibernate_read_identityProvider() {
        if ($$_hibernate_getInterceptor() != null) {
            this.identityProvider = (String) $$_hibernate_getInterceptor().readObject(this, "identityProvider", this.identityProvider);
        }
        return this.identityProvider;
    }

    public void $$_hibernate_write_identityProvider(String value) {
        // Handled like userId: the interceptor decides the stored value, and no dirty name is
        // recorded.
        if ($$_hibernate_getInterceptor() != null) {
            this.identityProvider = (String) $$_hibernate_getInterceptor().writeObject(this, "identityProvider", this.identityProvider, value);
            return;
        }
        this.identityProvider = value;
    }

    public String $$_hibernate_read_brokerUserId() {
        if ($$_hibernate_getInterceptor() != null) {
            this.brokerUserId = (String) $$_hibernate_getInterceptor().readObject(this, "brokerUserId", this.brokerUserId);
        }
        return this.brokerUserId;
    }

    public void $$_hibernate_write_brokerUserId(String value) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "brokerUserId", value, this.brokerUserId)) {
            $$_hibernate_trackChange("brokerUserId");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.brokerUserId = (String) $$_hibernate_getInterceptor().writeObject(this, "brokerUserId", this.brokerUserId, value);
            return;
        }
        this.brokerUserId = value;
    }

    public String $$_hibernate_read_brokerUserName() {
        if ($$_hibernate_getInterceptor() != null) {
            this.brokerUserName = (String) $$_hibernate_getInterceptor().readObject(this, "brokerUserName", this.brokerUserName);
        }
        return this.brokerUserName;
    }

    public void $$_hibernate_write_brokerUserName(String value) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "brokerUserName", value, this.brokerUserName)) {
            $$_hibernate_trackChange("brokerUserName");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.brokerUserName = (String) $$_hibernate_getInterceptor().writeObject(this, "brokerUserName", this.brokerUserName, value);
            return;
        }
        this.brokerUserName = value;
    }

    public String $$_hibernate_read_token() {
        if ($$_hibernate_getInterceptor() != null) {
            // Reads through the interceptor like the other fields; the large column length does
            // not change how the value is fetched here.
            this.token = (String) $$_hibernate_getInterceptor().readObject(this, "token", this.token);
        }
        return this.token;
    }

    public void $$_hibernate_write_token(String value) {
        // The name is recorded before the interceptor write, so it is tracked even when
        // writeObject stores something other than the argument.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "token", value, this.token)) {
            $$_hibernate_trackChange("token");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.token = (String) $$_hibernate_getInterceptor().writeObject(this, "token", this.token, value);
            return;
        }
        this.token = value;
    }
}
