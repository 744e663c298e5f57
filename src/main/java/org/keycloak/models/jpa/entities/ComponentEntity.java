/*
 * Maps one row of COMPONENT: a configurable provider of a realm, named by its provider type and
 * id, optionally under a parent component and of a sub type. Its configuration rows are the
 * ComponentConfigEntity instances whose component points back here. Public accessors go through
 * $$_hibernate_read_ and $$_hibernate_write_ methods that defer to an attached interceptor;
 * writers record changed names, and the collection tracker compares the size of componentConfigs
 * with the snapshot taken when dirtiness was last cleared.
 */
package org.keycloak.models.jpa.entities;

import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;
import jakarta.persistence.Transient;

import java.util.Set;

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

@Entity
@Table(name = "COMPONENT")
@EnhancementInfo(version = "7.1.0.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class ComponentEntity implements ManagedEntity, PersistentAttributeInterceptable, ExtendedSelfDirtinessTracker {

    /**
     * The id uses property access, so the persistence provider reads and writes it through getId
     * and setId, and thus through the interceptor. $$_hibernate_write_id records no change name,
     * so a new id never shows up among the dirty attributes.
     */
    @Id
    @Column(name = "ID", length = 36)
    @Access(AccessType.PROPERTY)
    protected String id;

    /**
     * No length is given here or on the other string columns, so JPA's default column length
     * applies when the schema is generated from these mappings.
     */
    @Column(name = "NAME")
    protected String name;

    @Column(name = "PROVIDER_TYPE")
    protected String providerType;

    @Column(name = "PROVIDER_ID")
    protected String providerId;

    /**
     * The parent is kept as a plain id string rather than an association, so nothing in this class
     * loads or checks the parent component.
     */
    @Column(name = "PARENT_ID")
    protected String parentId;

    @Column(name = "SUB_TYPE")
    protected String subType;

    /**
     * Lazy, so getRealm may hand back whatever the interceptor's readObject returns, and that
     * value is stored back into the field before it is returned.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "REALM_ID")
    protected RealmEntity realm;

    /**
     * Mapped by ComponentConfigEntity.component, so the configuration rows own the link.
     */
    @OneToMany(mappedBy = "component")
    protected Set<ComponentConfigEntity> componentConfigs;

    /**
     * Each public accessor only delegates. Code inside this class that touches a field directly,
     * as the collection checks do with componentConfigs, skips the interceptor.
     */
    public String getId() {
        return this.$$_hibernate_read_id();
    }

    /**
     * Unlike the other setters, this path records no change name.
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

    public String getProviderType() {
        return this.$$_hibernate_read_providerType();
    }

    public void setProviderType(String providerType) {
        this.$$_hibernate_write_providerType(providerType);
    }

    public String getProviderId() {
        return this.$$_hibernate_read_providerId();
    }

    public void setProviderId(String providerId) {
        this.$$_hibernate_write_providerId(providerId);
    }

    public String getParentId() {
        return this.$$_hibernate_read_parentId();
    }

    public void setParentId(String parentId) {
        this.$$_hibernate_write_parentId(parentId);
    }

    public String getSubType() {
        return this.$$_hibernate_read_subType();
    }

    public void setSubType(String subType) {
        this.$$_hibernate_write_subType(subType);
    }

    public RealmEntity getRealm() {
        return this.$$_hibernate_read_realm();
    }

    public void setRealm(RealmEntity realm) {
        this.$$_hibernate_write_realm(realm);
    }

    /**
     * Adding to or removing from the returned set records no name. The change is seen only as a
     * size difference against the snapshot, so one add paired with one remove leaves the size, and
     * so the dirty check, unchanged.
     */
    public Set<ComponentConfigEntity> getComponentConfigs() {
        return this.$$_hibernate_read_componentConfigs();
    }

    /**
     * The name componentConfigs is recorded only when the helper finds the new set differs from
     * the current one; the contents are not inspected.
     */
    public void setComponentConfigs(Set<ComponentConfigEntity> componentConfigs) {
        this.$$_hibernate_write_componentConfigs(componentConfigs);
    }

    /**
     * Equality and hashing depend on the id alone, read through the interceptor.
     */
    @Override
    public boolean equals(Object o) {
        // The instanceof check lets subclasses compare equal by id, and the other side's id is
        // read through its own interceptor.
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof ComponentEntity)) return false;
        ComponentEntity that = (ComponentEntity) o;
        // The id must be set before equals is called, since a null id here makes the call throw
        // NullPointerException.
        return $$_hibernate_read_id().equals(that.$$_hibernate_read_id());
    }

    @Override
    public int hashCode() {
        // A null id throws here too. The hash follows the id, so an instance placed in a
        // hash-based set before its id changes can no longer be found there.
        return $$_hibernate_read_id().hashCode();
    }

    /**
     * The persistence context's entry for this instance, kept on the instance itself.
     */
    @Transient
    private transient EntityEntry $$_hibernate_entityEntryHolder;

    /**
     * With the next link, lets the persistence context chain its managed instances into a doubly
     * linked list without a separate node object.
     */
    @Transient
    private transient ManagedEntity $$_hibernate_previousManagedEntity;

    @Transient
    private transient ManagedEntity $$_hibernate_nextManagedEntity;

    /**
     * Only stored and returned here; nothing in this class reads it to decide anything.
     */
    @Transient
    private transient boolean $$_hibernate_useTracker;

    @Transient
    private transient int $$_hibernate_instanceId;

    /**
     * While this is null, every read and write accessor goes straight to the field.
     */
    @Transient
    private transient PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;

    /**
     * Created on the first recorded change, so an instance that never changes holds no tracker.
     */
    @Transient
    private transient DirtyTracker $$_hibernate_tracker;

    /**
     * The instance is its own managed entity, so the persistence context gets this object back.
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
        // The old entry is read before the field is overwritten, so the caller can still see what
        // was replaced.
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
     * Names go into one tracker; the same name written twice is handled by SimpleFieldTracker, not
     * here.
     */
    public void $$_hibernate_trackChange(String name) {
        if (this.$$_hibernate_tracker == null) {
            this.$$_hibernate_tracker = new SimpleFieldTracker();
        }
        this.$$_hibernate_tracker.add(name);
    }

    /**
     * Creates the tracker if needed, so a suspend request on an instance that has not changed yet
     * is not lost.
     */
    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        if (this.$$_hibernate_tracker == null) {
            this.$$_hibernate_tracker = new SimpleFieldTracker();
        }
        this.$$_hibernate_tracker.suspend(suspend);
    }

    /**
     * Holds the size the collection had when dirtiness was last cleared; null until then.
     */
    @Transient
    private transient CollectionTracker $$_hibernate_collectionTracker;

    /**
     * Once a collection tracker exists, a collection whose size differs from its snapshot is added
     * to the recorded names before they are returned.
     */
    public String[] $$_hibernate_getDirtyAttributes() {
        // Before the first clear there is no collection snapshot, so only the recorded names
        // count. For example, after setName alone this returns just name, even if componentConfigs
        // was replaced in place.
        if (this.$$_hibernate_collectionTracker == null) {
            return this.$$_hibernate_tracker == null ? ArrayHelper.EMPTY_STRING_ARRAY : this.$$_hibernate_tracker.get();
        }
        // A tracker is needed as the place where the collection's name is added.
        if (this.$$_hibernate_tracker == null) {
            this.$$_hibernate_tracker = new SimpleFieldTracker();
        }
        // The collection's name is added before the names are read, so it appears in the result
        // when its size has moved.
        $$_hibernate_getCollectionFieldDirtyNames(this.$$_hibernate_tracker);
        return this.$$_hibernate_tracker.get();
    }

    public boolean $$_hibernate_hasDirtyAttributes() {
        // The && binds tighter than ||, so this reads as a non-empty tracker or a dirty
        // collection, and it needs no tracker to report a dirty collection.
        return this.$$_hibernate_tracker != null && !this.$$_hibernate_tracker.isEmpty() || $$_hibernate_areCollectionFieldsDirty();
    }

    /**
     * Clears the names, then takes a new snapshot of the collection's size.
     */
    public void $$_hibernate_clearDirtyAttributes() {
        // Names go first; the snapshot that follows is then the new baseline for
        // areCollectionFieldsDirty.
        if (this.$$_hibernate_tracker != null) {
            this.$$_hibernate_tracker.clear();
        }
        $$_hibernate_clearDirtyCollectionNames();
    }

    public CollectionTracker $$_hibernate_getCollectionTracker() {
        return this.$$_hibernate_collectionTracker;
    }

    /**
     * A snapshot of -1 stands for a null or unloaded collection. An uninitialized
     * PersistentCollection is skipped, so this check never loads it.
     */
    public boolean $$_hibernate_areCollectionFieldsDirty() {
        if (this.$$_hibernate_collectionTracker == null) {
            return false;
        }
        // The size stored at the last clear, or -1 for a null or unloaded set.
        int size = this.$$_hibernate_collectionTracker.getSize("componentConfigs");
        // Example: with a snapshot of 2 and the set since replaced by null, 2 != -1 reports dirty;
        // with a snapshot of -1 it stays clean.
        if (this.componentConfigs == null) {
            return size != -1;
        }
        // Example: with a snapshot of 2 and a loaded set of 3 it reports dirty. An unloaded
        // persistent set reports clean whatever the snapshot says.
        return (!(this.componentConfigs instanceof PersistentCollection) || ((PersistentCollection) this.componentConfigs).wasInitialized()) && size != this.componentConfigs.size();
    }

    public void $$_hibernate_getCollectionFieldDirtyNames(DirtyTracker tracker) {
        // Reuses the check above, so both paths agree on when componentConfigs counts as dirty.
        if ($$_hibernate_areCollectionFieldsDirty()) {
            tracker.add("componentConfigs");
        }
    }

    public void $$_hibernate_clearDirtyCollectionNames() {
        // Created on the first clear, which is what switches $$_hibernate_getDirtyAttributes over
        // to also comparing collection sizes.
        if (this.$$_hibernate_collectionTracker == null) {
            this.$$_hibernate_collectionTracker = new SimpleCollectionTracker();
        }
        // Null is passed, and the next method replaces it with this instance's own lazy-loading
        // interceptor if it has one.
        $$_hibernate_removeDirtyFields(null);
    }

    /**
     * Records the collection's current size, or -1 when it is null or not loaded. While a
     * lazy-loading interceptor has not loaded it, the earlier snapshot stays.
     */
    public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor loadingInterceptor) {
        // The attached interceptor takes precedence over any interceptor the caller passed in.
        if (this.$$_hibernate_attributeInterceptor instanceof LazyAttributeLoadingInterceptor) {
            loadingInterceptor = (LazyAttributeLoadingInterceptor) this.$$_hibernate_attributeInterceptor;
        }
        // When the set has not been loaded lazily, the old snapshot is kept rather than
        // overwritten with -1.
        if (loadingInterceptor == null || loadingInterceptor.isAttributeLoaded("componentConfigs")) {
            // Example: a loaded set of 3 stores 3, while a null set or an uninitialized persistent
            // set stores -1, the value areCollectionFieldsDirty treats as null.
            if (this.componentConfigs != null && (!(this.componentConfigs instanceof PersistentCollection) || ((PersistentCollection) this.componentConfigs).wasInitialized())) {
                this.$$_hibernate_collectionTracker.add("componentConfigs", this.componentConfigs.size());
            } else {
                this.$$_hibernate_collectionTracker.add("componentConfigs", -1);
            }
        }
    }

    /**
     * readObject's result is written back into the field, so the field ends up holding whatever
     * value the interceptor supplies.
     */
    public String $$_hibernate_read_id() {
        if ($$_hibernate_getInterceptor() != null) {
            this.id = (String) $$_hibernate_getInterceptor().readObject(this, "id", this.id);
        }
        return this.id;
    }

    public void $$_hibernate_write_id(String value) {
        if ($$_hibernate_getInterceptor() != null) {
            // The interceptor's return value becomes the field, and the early return keeps the raw
            // argument from overwriting it.
            this.id = (String) $$_hibernate_getInterceptor().writeObject(this, "id", this.id, value);
            return;
        }
        this.id = value;
    }

    public String $$_hibernate_read_name() {
        if ($$_hibernate_getInterceptor() != null) {
            this.name = (String) $$_hibernate_getInterceptor().readObject(this, "name", this.name);
        }
        return this.name;
    }

    public void $$_hibernate_write_name(String value) {
        // The comparison runs against the field as it stands, before the interceptor sees the
        // write, so the name is recorded even if the interceptor then stores a different value.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "name", value, this.name)) {
            $$_hibernate_trackChange("name");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.name = (String) $$_hibernate_getInterceptor().writeObject(this, "name", this.name, value);
            return;
        }
        this.name = value;
    }

    public String $$_hibernate_read_providerType() {
        if ($$_hibernate_getInterceptor() != null) {
            this.providerType = (String) $$_hibernate_getInterceptor().readObject(this, "providerType", this.providerType);
        }
        return this.providerType;
    }

    public void $$_hibernate_write_providerType(String value) {
        // Same order as the other writers: record the change first, then let the interceptor or a
        // plain assignment set the field.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "providerType", value, this.providerType)) {
            $$_hibernate_trackChange("providerType");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.providerType = (String) $$_hibernate_getInterceptor().writeObject(this, "providerType", this.providerType, value);
            return;
        }
        this.providerType = value;
    }

    public String $$_hibernate_read_providerId() {
        if ($$_hibernate_getInterceptor() != null) {
            this.providerId = (String) $$_hibernate_getInterceptor().readObject(this, "providerId", this.providerId);
        }
        return this.providerId;
    }

    public void $$_hibernate_write_providerId(String value) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "providerId", value, this.providerId)) {
            $$_hibernate_trackChange("providerId");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.providerId = (String) $$_hibernate_getInterceptor().writeObject(this, "providerId", this.providerId, value);
            return;
        }
        this.providerId = value;
    }

    public String $$_hibernate_read_parentId() {
        if ($$_hibernate_getInterceptor() != null) {
            this.parentId = (String) $$_hibernate_getInterceptor().readObject(this, "parentId", this.parentId);
        }
        return this.parentId;
    }

    public void $$_hibernate_write_parentId(String value) {
        // A parent id set back to its current value records nothing, because the helper finds the
        // two equal.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "parentId", value, this.parentId)) {
            $$_hibernate_trackChange("parentId");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.parentId = (String) $$_hibernate_getInterceptor().writeObject(this, "parentId", this.parentId, value);
            return;
        }
        this.parentId = value;
    }

    public String $$_hibernate_read_subType() {
        if ($$_hibernate_getInterceptor() != null) {
            this.subType = (String) $$_hibernate_getInterceptor().readObject(this, "subType", this.subType);
        }
        return this.subType;
    }

    public void $$_hibernate_write_subType(String value) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "subType", value, this.subType)) {
            $$_hibernate_trackChange("subType");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.subType = (String) $$_hibernate_getInterceptor().writeObject(this, "subType", this.subType, value);
            return;
        }
        this.subType = value;
    }

    /**
     * With no interceptor the field is returned as is, which may still be null for a realm that
     * was never set.
     */
    public RealmEntity $$_hibernate_read_realm() {
        if ($$_hibernate_getInterceptor() != null) {
            this.realm = (RealmEntity) $$_hibernate_getInterceptor().readObject(this, "realm", this.realm);
        }
        return this.realm;
    }

    public void $$_hibernate_write_realm(RealmEntity value) {
        // The realm is compared by the helper against the current field, which may be an unloaded
        // value if no interceptor has read it yet.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "realm", value, this.realm)) {
            $$_hibernate_trackChange("realm");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.realm = (RealmEntity) $$_hibernate_getInterceptor().writeObject(this, "realm", this.realm, value);
            return;
        }
        this.realm = value;
    }

    public Set $$_hibernate_read_componentConfigs() {
        if ($$_hibernate_getInterceptor() != null) {
            this.componentConfigs = (Set) $$_hibernate_getInterceptor().readObject(this, "componentConfigs", this.componentConfigs);
        }
        return this.componentConfigs;
    }

    public void $$_hibernate_write_componentConfigs(Set value) {
        // Replacing the set with a different one records the name directly; edits made through the
        // set itself rely on the size snapshot instead.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "componentConfigs", value, this.componentConfigs)) {
            $$_hibernate_trackChange("componentConfigs");
        }
        if ($$_hibernate_getInterceptor() != null) {
            // The set the interceptor returns, not necessarily the argument, becomes the field
            // that later size checks read.
            this.componentConfigs = (Set) $$_hibernate_getInterceptor().writeObject(this, "componentConfigs", this.componentConfigs, value);
            return;
        }
        this.componentConfigs = value;
    }
}
