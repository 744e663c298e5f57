/*
 * Maps one row of FEDERATED_IDENTITY: the link of a local user to an account at an identity
 * provider, keyed by the user and the provider together, holding the account's id and name there
 * and a token. Accessors go through the enhanced read and write methods; key writes are not
 * tracked, other writes record the changed name.
 */
package org.keycloak.models.jpa.entities;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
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
 * Persists the link between a local user and that user's account at an external identity provider,
 * with one row per user and provider pair. Each row stores the account's id, its name, a realm id
 * and a token. Every getter and setter hands off to a matching read or write method. That method
 * goes through the attribute interceptor when Hibernate has installed one, and otherwise touches
 * the field directly. The writers for realmId, userId, userName and token record each real change
 * in a field tracker that is created on first use, and the dirtiness methods report and clear
 * those names.
 */
@Entity
@Table(name = "FEDERATED_IDENTITY")
@IdClass(FederatedIdentityEntity.Key.class)
@EnhancementInfo(version = "7.1.0.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class FederatedIdentityEntity implements ManagedEntity, PersistentAttributeInterceptable, SelfDirtinessTracker {

    /**
     * Half of the composite key and a lazy association, so reading it through getUser may leave
     * the interceptor to load the user. The Key class declares a field with the same name and
     * type, which the IdClass mapping requires.
     */
    @Id
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "USER_ID")
    protected UserEntity user;

    /**
     * Not part of the key, so each user and provider pair has exactly one realm id.
     */
    @Column(name = "REALM_ID")
    protected String realmId;

    /**
     * The other key part; both equals methods compare it with plain Java string equality, so
     * values that differ only in case make different keys on the Java side.
     */
    @Id
    @Column(name = "IDENTITY_PROVIDER")
    protected String identityProvider;

    /**
     * The account's id at the provider, stored in FEDERATED_USER_ID, which is separate from the
     * local user referenced by the user field.
     */
    @Column(name = "FEDERATED_USER_ID")
    protected String userId;

    @Column(name = "FEDERATED_USERNAME")
    protected String userName;

    /**
     * Length.LONG32 asks for a column long enough for very long strings, instead of the default
     * JPA length of 255.
     */
    @Column(name = "TOKEN", length = Length.LONG32)
    protected String token;

    /**
     * The composite key: user and identityProvider together name one row.
     */
    public static class Key implements Serializable {
        protected UserEntity user;
        protected String identityProvider;

        /**
         * The public no-argument constructor lets Hibernate create a key and fill its fields
         * itself.
         */
        public Key() {
        }

        public Key(UserEntity user, String identityProvider) {
            this.user = user;
            this.identityProvider = identityProvider;
        }

        public UserEntity getUser() {
            return user;
        }

        public String getIdentityProvider() {
            return identityProvider;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Key key = (Key) o;
            // Users are compared by id, not by object identity, and a null user counts as a null
            // id. For example, a key of a user with id u1 and provider p equals any other key with
            // u1 and p, even if it was built from a different UserEntity instance.
            return Objects.equals(user == null ? null : user.getId(), key.user == null ? null : key.user.getId()) && Objects.equals(identityProvider, key.identityProvider);
        }

        @Override
        public int hashCode() {
            // Hashes exactly the two values that equals compares, so equal keys always hash alike.
            return Objects.hash(user == null ? null : user.getId(), identityProvider);
        }
    }

    public UserEntity getUser() {
        return this.$$_hibernate_read_user();
    }

    public void setUser(UserEntity user) {
        this.$$_hibernate_write_user(user);
    }

    public String getRealmId() {
        return this.$$_hibernate_read_realmId();
    }

    public void setRealmId(String realmId) {
        this.$$_hibernate_write_realmId(realmId);
    }

    public String getIdentityProvider() {
        return this.$$_hibernate_read_identityProvider();
    }

    public void setIdentityProvider(String identityProvider) {
        this.$$_hibernate_write_identityProvider(identityProvider);
    }

    public String getUserId() {
        return this.$$_hibernate_read_userId();
    }

    public void setUserId(String userId) {
        this.$$_hibernate_write_userId(userId);
    }

    public String getUserName() {
        return this.$$_hibernate_read_userName();
    }

    public void setUserName(String userName) {
        this.$$_hibernate_write_userName(userName);
    }

    public String getToken() {
        return this.$$_hibernate_read_token();
    }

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
        if (!(o instanceof FederatedIdentityEntity)) return false;
        FederatedIdentityEntity that = (FederatedIdentityEntity) o;
        // Reads both sides through the read methods so an interceptor can supply the values. This
        // needs a user on both instances, because getId is called on it directly; a null provider
        // matches only another null provider.
        return Objects.equals($$_hibernate_read_user().getId(), that.$$_hibernate_read_user().getId()) && Objects.equals($$_hibernate_read_identityProvider(), that.$$_hibernate_read_identityProvider());
    }

    @Override
    public int hashCode() {
        // Built from the same two values as equals, so equal instances get the same hash, and it
        // has the same need for a set user.
        return Objects.hash($$_hibernate_read_user().getId(), $$_hibernate_read_identityProvider());
    }

    @Transient
    private transient EntityEntry $$_hibernate_entityEntryHolder;

    /**
     * Together with the next link, chains this instance to its neighbours in the persistence
     * context's list of managed entities.
     */
    @Transient
    private transient ManagedEntity $$_hibernate_previousManagedEntity;

    @Transient
    private transient ManagedEntity $$_hibernate_nextManagedEntity;

    @Transient
    private transient boolean $$_hibernate_useTracker;

    @Transient
    private transient int $$_hibernate_instanceId;

    /**
     * While this is null, every read and write method falls back to plain field access.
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

    /**
     * Called by the tracked writers before they store the new value, and only when that value
     * differs from the current one.
     */
    public void $$_hibernate_trackChange(String name) {
        if (this.$$_hibernate_tracker == null) {
            this.$$_hibernate_tracker = new SimpleFieldTracker();
        }
        this.$$_hibernate_tracker.add(name);
    }

    /**
     * Creates the tracker even when nothing has changed yet, because the suspend flag is held by
     * the tracker and would have nowhere to go otherwise.
     */
    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        if (this.$$_hibernate_tracker == null) {
            this.$$_hibernate_tracker = new SimpleFieldTracker();
        }
        this.$$_hibernate_tracker.suspend(suspend);
    }

    public String[] $$_hibernate_getDirtyAttributes() {
        // With no tracker nothing has been recorded, so a shared empty array is returned and no
        // tracker is allocated.
        return this.$$_hibernate_tracker == null ? ArrayHelper.EMPTY_STRING_ARRAY : this.$$_hibernate_tracker.get();
    }

    public boolean $$_hibernate_hasDirtyAttributes() {
        // False both when no tracker exists and when one exists but has been cleared.
        return this.$$_hibernate_tracker != null && !this.$$_hibernate_tracker.isEmpty();
    }

    public void $$_hibernate_clearDirtyAttributes() {
        // Does nothing without a tracker, so clearing never allocates one.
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

    public UserEntity $$_hibernate_read_user() {
        // With an interceptor, its readObject result replaces the field, so a value it supplies is
        // stored and the next read starts from it.
        if ($$_hibernate_getInterceptor() != null) {
            this.user = (UserEntity) $$_hibernate_getInterceptor().readObject(this, "user", this.user);
        }
        return this.user;
    }

    /**
     * The interceptor's writeObject result, not value itself, becomes the field, and the return
     * keeps the plain assignment below from overwriting it.
     */
    public void $$_hibernate_write_user(UserEntity value) {
        if ($$_hibernate_getInterceptor() != null) {
            this.user = (UserEntity) $$_hibernate_getInterceptor().writeObject(this, "user", this.user, value);
            return;
        }
        this.user = value;
    }

    public String $$_hibernate_read_realmId() {
        if ($$_hibernate_getInterceptor() != null) {
            this.realmId = (String) $$_hibernate_getInterceptor().readObject(this, "realmId", this.realmId);
        }
        return this.realmId;
    }

    public void $$_hibernate_write_realmId(String value) {
        // The comparison runs before the assignment, because after it both sides would be equal
        // and no change could ever be recorded. For example, setting realmId from r1 to r2 records
        // realmId, while setting r1 again records nothing.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "realmId", value, this.realmId)) {
            $$_hibernate_trackChange("realmId");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.realmId = (String) $$_hibernate_getInterceptor().writeObject(this, "realmId", this.realmId, value);
            return;
        }
        this.realmId = value;
    }

    public String $$_hibernate_read_identityProvider() {
        if ($$_hibernate_getInterceptor() != null) {
            this.identityProvider = (String) $$_hibernate_getInterceptor().readObject(this, "identityProvider", this.identityProvider);
        }
        return this.identityProvider;
    }

    public void $$_hibernate_write_identityProvider(String value) {
        // Like the user writer, this goes straight to the interceptor or the field with no
        // comparison step.
        if ($$_hibernate_getInterceptor() != null) {
            this.identityProvider = (String) $$_hibernate_getInterceptor().writeObject(this, "identityProvider", this.identityProvider, value);
            return;
        }
        this.identityProvider = value;
    }

    public String $$_hibernate_read_userId() {
        if ($$_hibernate_getInterceptor() != null) {
            this.userId = (String) $$_hibernate_getInterceptor().readObject(this, "userId", this.userId);
        }
        return this.userId;
    }

    public void $$_hibernate_write_userId(String value) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "userId", value, this.userId)) {
            $$_hibernate_trackChange("userId");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.userId = (String) $$_hibernate_getInterceptor().writeObject(this, "userId", this.userId, value);
            return;
        }
        this.userId = value;
    }

    public String $$_hibernate_read_userName() {
        if ($$_hibernate_getInterceptor() != null) {
            this.userName = (String) $$_hibernate_getInterceptor().readObject(this, "userName", this.userName);
        }
        return this.userName;
    }

    public void $$_hibernate_write_userName(String value) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "userName", value, this.userName)) {
            $$_hibernate_trackChange("userName");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.userName = (String) $$_hibernate_getInterceptor().writeObject(this, "userName", this.userName, value);
            return;
        }
        this.userName = value;
    }

    public String $$_hibernate_read_token() {
        if ($$_hibernate_getInterceptor() != null) {
            this.token = (String) $$_hibernate_getInterceptor().readObject(this, "token", this.token);
        }
        return this.token;
    }

    public void $$_hibernate_write_token(String value) {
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
