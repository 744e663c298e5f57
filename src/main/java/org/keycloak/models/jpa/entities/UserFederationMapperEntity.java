/*
 * Maps one row of USER_FEDERATION_MAPPER as a JPA entity with a name, a mapper type, lazy links to
 * a federation provider and a realm, and a name-to-value config map stored in its own table. Every
 * public getter and setter goes through a matching $$_hibernate_read_ or $$_hibernate_write_
 * method, which hands the access to the attached PersistentAttributeInterceptor when one is set.
 * Writers record changed attribute names in a field tracker, and config is also checked by
 * comparing its size with a stored snapshot in a collection tracker.
 * $$_hibernate_getDirtyAttributes reports both kinds of change, and
 * $$_hibernate_clearDirtyAttributes resets the names and takes a new snapshot. The entity-entry,
 * previous/next links and instance id hold Hibernate's per-instance persistence bookkeeping.
 */
package org.keycloak.models.jpa.entities;

import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.CollectionTable;
import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.MapKeyColumn;
import jakarta.persistence.Table;
import jakarta.persistence.Transient;

import java.util.Map;

import org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper;
import org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker;
import org.hibernate.bytecode.enhance.internal.tracker.SimpleCollectionTracker;
import org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker;
import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.bytecode.enhance.spi.EnhancementInfo;
import org.hibernate.bytecode.enhance.spi.interceptor.LazyAttributeLoadingInterceptor;
import org.hibernate.collection.spi.PersistentCollection;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ExtendedSelfDirtinessTracker;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptable;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.internal.util.collections.ArrayHelper;

/*
 * Version: 7.1.0.Final
 * Includes dirty checking
 */
@Entity
@Table(name = "USER_FEDERATION_MAPPER")
@EnhancementInfo(
    version = "7.1.0.Final",
    includesDirtyChecking = true,
    includesAssociationManagement = false
)
public class UserFederationMapperEntity implements ManagedEntity, PersistentAttributeInterceptable, ExtendedSelfDirtinessTracker {

    /**
     * Property access makes the provider read and write the key through getId and setId instead of
     * the field. The column holds at most 36 characters.
     */
    @Id
    @Column(name = "ID", length = 36)
    @Access(AccessType.PROPERTY)
    protected String id;

    @Column(name = "NAME")
    protected String name;

    /**
     * Lazy fetch means this field may hold an uninitialized Hibernate proxy until the provider is
     * first used.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "FEDERATION_PROVIDER_ID")
    protected UserFederationProviderEntity federationProvider;

    @Column(name = "FEDERATION_MAPPER_TYPE")
    protected String federationMapperType;

    /**
     * Each entry is one row of USER_FEDERATION_MAPPER_CONFIG, with the key in NAME and the value
     * in VALUE, linked back by USER_FEDERATION_MAPPER_ID. Once loaded by Hibernate the field holds
     * a PersistentCollection, which is why the dirty checks below test wasInitialized.
     */
    @ElementCollection
    @MapKeyColumn(name = "NAME")
    @Column(name = "VALUE")
    @CollectionTable(name = "USER_FEDERATION_MAPPER_CONFIG", joinColumns = { @JoinColumn(name = "USER_FEDERATION_MAPPER_ID") })
    Map<String, String> config;

    /**
     * Lazy like federationProvider, so reading it may go through the interceptor.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "REALM_ID")
    RealmEntity realm;

    public UserFederationMapperEntity() {
    }

    /**
     * Getters call the read_ methods so that an interceptor can load or replace the value before
     * it is returned.
     */
    public String getId() {
        return this.$$_hibernate_read_id();
    }

    /**
     * The id writer never calls $$_hibernate_trackChange, so a new id does not appear among the
     * dirty attribute names.
     */
    public void setId(String id) {
        this.$$_hibernate_write_id(id);
    }

    public String getName() {
        return this.$$_hibernate_read_name();
    }

    public void setName(String name) {
        this.$$_hibernate_write_name(name);
    }

    public UserFederationProviderEntity getFederationProvider() {
        return this.$$_hibernate_read_federationProvider();
    }

    public void setFederationProvider(UserFederationProviderEntity federationProvider) {
        this.$$_hibernate_write_federationProvider(federationProvider);
    }

    public String getFederationMapperType() {
        return this.$$_hibernate_read_federationMapperType();
    }

    public void setFederationMapperType(String federationMapperType) {
        this.$$_hibernate_write_federationMapperType(federationMapperType);
    }

    /**
     * Returns the live map. Entries changed in place do not go through a writer, so here they are
     * detected only by the size comparison in $$_hibernate_areCollectionFieldsDirty. For example,
     * with a snapshot of 2, adding a third key gives 3 != 2 and "config" is marked dirty, while
     * overwriting the value of an existing key keeps size 2 and is not caught by that check.
     */
    public Map<String, String> getConfig() {
        return this.$$_hibernate_read_config();
    }

    public void setConfig(Map<String, String> config) {
        this.$$_hibernate_write_config(config);
    }

    public RealmEntity getRealm() {
        return this.$$_hibernate_read_realm();
    }

    public void setRealm(RealmEntity realm) {
        this.$$_hibernate_write_realm(realm);
    }

    /**
     * Equality depends only on id, read through the interceptor. Two instances with the same id
     * are equal even if every other field differs. The id of this instance must already be set,
     * because its own equals is called.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof UserFederationMapperEntity)) {
            return false;
        }
        UserFederationMapperEntity that = (UserFederationMapperEntity) o;
        if (!this.$$_hibernate_read_id().equals(that.$$_hibernate_read_id())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing the id alone, so it has the same requirement that id is set.
        return this.$$_hibernate_read_id().hashCode();
    }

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
     * Sets the entry, both neighbour links and the instance id in one call. It returns the entry
     * that was replaced, which is null for an instance that was never attached.
     */
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry newOwner, ManagedEntity previous, ManagedEntity next, int instanceId) {
        EntityEntry previousOwner = this.$$_hibernate_entityEntryHolder;
        this.$$_hibernate_entityEntryHolder = newOwner;
        this.$$_hibernate_previousManagedEntity = previous;
        this.$$_hibernate_nextManagedEntity = next;
        this.$$_hibernate_instanceId = instanceId;
        return previousOwner;
    }

    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return this.$$_hibernate_attributeInterceptor;
    }

    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
        this.$$_hibernate_attributeInterceptor = interceptor;
    }

    /**
     * The field tracker is created on the first recorded change, so an instance that never changes
     * holds no tracker.
     */
    public void $$_hibernate_trackChange(String name) {
        if (this.$$_hibernate_tracker == null) {
            this.$$_hibernate_tracker = new SimpleFieldTracker();
        }

        this.$$_hibernate_tracker.add(name);
    }

    /**
     * If there is no collection tracker yet, only the recorded field names are returned, or an
     * empty array when nothing was recorded. Once a collection tracker exists, the config size
     * check may first add "config" to the field tracker. That means this getter can change tracker
     * state.
     */
    public String[] $$_hibernate_getDirtyAttributes() {
        String[] orCreateTracker;
        if (this.$$_hibernate_collectionTracker == null) {
            orCreateTracker = this.$$_hibernate_tracker == null ? ArrayHelper.EMPTY_STRING_ARRAY : this.$$_hibernate_tracker.get();
        } else {
            if (this.$$_hibernate_tracker == null) {
                this.$$_hibernate_tracker = new SimpleFieldTracker();
            }

            ((ExtendedSelfDirtinessTracker)this).$$_hibernate_getCollectionFieldDirtyNames(this.$$_hibernate_tracker);
            orCreateTracker = this.$$_hibernate_tracker.get();
        }

        return orCreateTracker;
    }

    public boolean $$_hibernate_hasDirtyAttributes() {
        // True if at least one field name is recorded or the config size differs from its
        // snapshot.
        return this.$$_hibernate_tracker != null && !this.$$_hibernate_tracker.isEmpty() || ((ExtendedSelfDirtinessTracker)this).$$_hibernate_areCollectionFieldsDirty();
    }

    /**
     * Clears the names first and then re-snapshots config. After the first clear the collection
     * tracker always exists, so $$_hibernate_getDirtyAttributes switches to its second branch.
     */
    public void $$_hibernate_clearDirtyAttributes() {
        if (this.$$_hibernate_tracker != null) {
            this.$$_hibernate_tracker.clear();
        }

        ((ExtendedSelfDirtinessTracker)this).$$_hibernate_clearDirtyCollectionNames();
    }

    /**
     * Creates the tracker if needed, so suspension is recorded even before any change has been
     * tracked.
     */
    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        if (this.$$_hibernate_tracker == null) {
            this.$$_hibernate_tracker = new SimpleFieldTracker();
        }

        this.$$_hibernate_tracker.suspend(suspend);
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

    public CollectionTracker $$_hibernate_getCollectionTracker() {
        return $$_hibernate_collectionTracker;
    }

    @Override
    public boolean $$_hibernate_areCollectionFieldsDirty() {
        boolean dirty = false;

        // A snapshot size of -1 means config was null or not loaded when the snapshot was taken.
        // If config is null now, it counts as dirty only when the snapshot was a real size, for
        // example 3. An uninitialized PersistentCollection is skipped, so this check never forces
        // the map to load.
        if (!dirty && $$_hibernate_collectionTracker != null) {
            int size = $$_hibernate_collectionTracker.getSize("config");
            if (this.config == null) {
                if (size != -1) {
                    dirty = true;
                }
            } else if (!(this.config instanceof PersistentCollection) || ((PersistentCollection) this.config).wasInitialized()) {
                if (size != this.config.size()) {
                    dirty = true;
                }
            }
        }

        return dirty;
    }

    @Override
    public void $$_hibernate_getCollectionFieldDirtyNames(DirtyTracker tracker) {
        if ($$_hibernate_collectionTracker != null) {
            int size = $$_hibernate_collectionTracker.getSize("config");
            if (this.config == null) {
                if (size != -1) {
                    tracker.add("config");
                }
            } else if (!(this.config instanceof PersistentCollection) || ((PersistentCollection) this.config).wasInitialized()) {
                if (size != this.config.size()) {
                    tracker.add("config");
                }
            }
        }
    }

    @Override
    public void $$_hibernate_clearDirtyCollectionNames() {
        // Created on the first clear. The snapshot below needs this tracker to exist before it can
        // add to it.
        if ($$_hibernate_collectionTracker == null) {
            $$_hibernate_collectionTracker = new SimpleCollectionTracker();
        }

        ((ExtendedSelfDirtinessTracker)this).$$_hibernate_removeDirtyFields(null);
    }

    @Override
    public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor loadingInterceptor) {
        // If this instance's own interceptor is lazy-loading, it replaces whatever interceptor was
        // passed in, including the null passed by $$_hibernate_clearDirtyCollectionNames.
        if ($$_hibernate_attributeInterceptor instanceof LazyAttributeLoadingInterceptor) {
            loadingInterceptor = (LazyAttributeLoadingInterceptor) $$_hibernate_attributeInterceptor;
        }

        // The snapshot is taken only when there is no lazy interceptor or config is already
        // loaded. Otherwise the existing snapshot is left unchanged.
        if ((loadingInterceptor == null || loadingInterceptor.isAttributeLoaded("config"))) {
            if (this.config != null && (!(this.config instanceof PersistentCollection) || ((PersistentCollection) this.config).wasInitialized())) {
                // Records the current entry count, for example 4 for a loaded map with four keys.
                // A null or uninitialized map is recorded as -1 instead.
                $$_hibernate_collectionTracker.add("config", this.config.size());
            } else {
                $$_hibernate_collectionTracker.add("config", -1);
            }
        }
    }

    @Transient
    private transient PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;

    @Transient
    private transient DirtyTracker $$_hibernate_tracker;

    @Transient private transient CollectionTracker $$_hibernate_collectionTracker;

    public String $$_hibernate_read_id() {
        // The interceptor's result is written back into the field, so a lazily loaded value is
        // stored for later direct reads.
        if ($$_hibernate_getInterceptor() != null) {
            this.id = (String) $$_hibernate_getInterceptor().readObject(this, "id", this.id);
        }
        return this.id;
    }

    /**
     * If an interceptor is attached, it decides the stored value and the method returns early.
     * Otherwise the value is assigned directly.
     */
    public void $$_hibernate_write_id(String value) {
        if ($$_hibernate_getInterceptor() != null) {
            this.id = (String) $$_hibernate_getInterceptor().writeObject(this, "id", this.id, value);
            return;
        }
        this.id = (String) value;
    }

    public String $$_hibernate_read_name() {
        if ($$_hibernate_getInterceptor() != null) {
            this.name = (String) $$_hibernate_getInterceptor().readObject(this, "name", this.name);
        }
        return this.name;
    }

    public void $$_hibernate_write_name(String value) {
        // The change is recorded before the write, whether or not an interceptor handles the
        // assignment.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "name", value, this.name)) {
            $$_hibernate_trackChange("name");
        }
        if ($$_hibernate_getInterceptor() != null) {
            // The interceptor's return value becomes the field value, and the early return skips
            // the direct assignment below.
            this.name = (String) $$_hibernate_getInterceptor().writeObject(this, "name", this.name, value);
            return;
        }
        this.name = (String) value;
    }

    public UserFederationProviderEntity $$_hibernate_read_federationProvider() {
        if ($$_hibernate_getInterceptor() != null) {
            this.federationProvider = (UserFederationProviderEntity) $$_hibernate_getInterceptor().readObject(this, "federationProvider", this.federationProvider);
        }
        return this.federationProvider;
    }

    public void $$_hibernate_write_federationProvider(UserFederationProviderEntity value) {
        // Recorded as dirty when the new provider reference is not equal to the current one, as
        // judged by InlineDirtyCheckerEqualsHelper.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "federationProvider", value, this.federationProvider)) {
            $$_hibernate_trackChange("federationProvider");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.federationProvider = (UserFederationProviderEntity) $$_hibernate_getInterceptor().writeObject(this, "federationProvider", this.federationProvider, value);
            return;
        }
        this.federationProvider = (UserFederationProviderEntity) value;
    }

    public String $$_hibernate_read_federationMapperType() {
        if ($$_hibernate_getInterceptor() != null) {
            this.federationMapperType = (String) $$_hibernate_getInterceptor().readObject(this, "federationMapperType", this.federationMapperType);
        }
        return this.federationMapperType;
    }

    public void $$_hibernate_write_federationMapperType(String value) {
        // Follows the same order as the name writer: compare, then record the change, then write
        // through the interceptor if one is attached.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "federationMapperType", value, this.federationMapperType)) {
            $$_hibernate_trackChange("federationMapperType");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.federationMapperType = (String) $$_hibernate_getInterceptor().writeObject(this, "federationMapperType", this.federationMapperType, value);
            return;
        }
        this.federationMapperType = (String) value;
    }

    /**
     * Uses the raw Map type. getConfig returns the result as Map<String, String> without further
     * checks.
     */
    public Map $$_hibernate_read_config() {
        if ($$_hibernate_getInterceptor() != null) {
            this.config = (Map) $$_hibernate_getInterceptor().readObject(this, "config", this.config);
        }
        return this.config;
    }

    public void $$_hibernate_write_config(Map value) {
        // Replacing the whole map can mark "config" dirty here, separately from the size-based
        // collection check.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "config", value, this.config)) {
            $$_hibernate_trackChange("config");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.config = (Map) $$_hibernate_getInterceptor().writeObject(this, "config", this.config, value);
            return;
        }
        this.config = (Map) value;
    }

    public RealmEntity $$_hibernate_read_realm() {
        if ($$_hibernate_getInterceptor() != null) {
            this.realm = (RealmEntity) $$_hibernate_getInterceptor().readObject(this, "realm", this.realm);
        }
        return this.realm;
    }

    public void $$_hibernate_write_realm(RealmEntity value) {
        // A changed realm reference is recorded under "realm" before the new value is stored.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "realm", value, this.realm)) {
            $$_hibernate_trackChange("realm");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.realm = (RealmEntity) $$_hibernate_getInterceptor().writeObject(this, "realm", this.realm, value);
            return;
        }
        this.realm = (RealmEntity) value;
    }
}
