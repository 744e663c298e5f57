/*
 * Maps an authenticator configuration row (its alias, its owning realm, and a name-to-value map
 * kept in a separate entry table), and stores Hibernate's per-instance bookkeeping inside the
 * entity. Every public getter and setter routes through a read or write helper that lets an
 * attached attribute interceptor supply or replace the value. The alias, realm and config writers
 * first record the attribute name in a field tracker when the new value differs. The config map is
 * watched separately: its size is stored in a collection tracker whenever dirty state is cleared,
 * so later size changes appear among the dirty attributes.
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
import jakarta.persistence.UniqueConstraint;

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

@Table(name = "AUTHENTICATOR_CONFIG")
@Entity
@EnhancementInfo(version = "7.1.0.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class AuthenticatorConfigEntity implements ManagedEntity, PersistentAttributeInterceptable, ExtendedSelfDirtinessTracker {
    /**
     * Property access on the id means Hibernate reads and writes it through getId and setId, which
     * in turn pass through the interceptor helpers further down.
     */
    @Id
    @Column(name = "ID", length = 36)
    @Access(AccessType.PROPERTY)
    protected String id;
    @Column(name = "ALIAS")
    protected String alias;
    /**
     * Lazily fetched, so reads go through $$_hibernate_read_realm, where an interceptor can supply
     * the value.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "REALM_ID")
    protected RealmEntity realm;
    /**
     * Each map entry becomes one row keyed by AUTHENTICATOR_ID and NAME, and the unique constraint
     * allows at most one value per name for a given config. The collection-dirtiness methods below
     * read this field directly rather than through the interceptor.
     */
    @ElementCollection
    @MapKeyColumn(name = "NAME")
    @Column(name = "VALUE")
    @CollectionTable(name = "AUTHENTICATOR_CONFIG_ENTRY", joinColumns ={ @JoinColumn(name = "AUTHENTICATOR_ID") }, uniqueConstraints = {@UniqueConstraint(columnNames = {"AUTHENTICATOR_ID", "NAME"})} )
    Map<String, String> config;
    /**
     * These transient fields are excluded from mapping and serialization; they hold the entity
     * entry and the neighbour links the persistence context keeps for its list of managed
     * instances.
     */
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
     * Stays null until the first recorded change, suspend call or dirty-name query that needs it;
     * the dirty checks treat null as no changed fields.
     */
    @Transient
    private transient DirtyTracker $$_hibernate_tracker;

    public String getId() {
        return $$_hibernate_read_id();
    }

    public void setId(final String id) {
        $$_hibernate_write_id(id);
    }

    public String getAlias() {
        return $$_hibernate_read_alias();
    }

    public void setAlias(final String alias) {
        $$_hibernate_write_alias(alias);
    }

    public RealmEntity getRealm() {
        return $$_hibernate_read_realm();
    }

    public void setRealm(final RealmEntity realm) {
        $$_hibernate_write_realm(realm);
    }

    public Map<String, String> getConfig() {
        return $$_hibernate_read_config();
    }

    public void setConfig(final Map<String, String> config) {
        $$_hibernate_write_config(config);
    }

    @Override
    public boolean equals(Object o) {
        // Two instances are equal when their ids are equal, read through the interceptor on this
        // side and through getId on the other; alias, realm and config are ignored.
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof AuthenticatorConfigEntity)) return false;

        final AuthenticatorConfigEntity that = (AuthenticatorConfigEntity) o;
        if (!$$_hibernate_read_id().equals(that.getId())) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same id value that equals compares, so equal instances share a hash code.
        return $$_hibernate_read_id().hashCode();
    }

    @Override
    public Object $$_hibernate_getEntityInstance() {
        return this;
    }

    @Override
    public EntityEntry $$_hibernate_getEntityEntry() {
        return $$_hibernate_entityEntryHolder;
    }

    @Override
    public void $$_hibernate_setEntityEntry(EntityEntry entityEntry) {
        $$_hibernate_entityEntryHolder = entityEntry;
    }

    @Override
    public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        return $$_hibernate_previousManagedEntity;
    }

    @Override
    public void $$_hibernate_setPreviousManagedEntity(ManagedEntity previous) {
        $$_hibernate_previousManagedEntity = previous;
    }

    @Override
    public ManagedEntity $$_hibernate_getNextManagedEntity() {
        return $$_hibernate_nextManagedEntity;
    }

    @Override
    public void $$_hibernate_setNextManagedEntity(ManagedEntity next) {
        $$_hibernate_nextManagedEntity = next;
    }

    @Override
    public boolean $$_hibernate_useTracker() {
        return $$_hibernate_useTracker;
    }

    @Override
    public void $$_hibernate_setUseTracker(boolean useTracker) {
        $$_hibernate_useTracker = useTracker;
    }

    @Override
    public int $$_hibernate_getInstanceId() {
        return $$_hibernate_instanceId;
    }

    @Override
    public void $$_hibernate_setInstanceId(int id) {
        $$_hibernate_instanceId = id;
    }

    /**
     * Sets all four persistence fields in one call and returns the entry held before, so the
     * caller can see what was replaced.
     */
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entityEntry, ManagedEntity previous, ManagedEntity next, int instanceId) {
        AuthenticatorConfigEntity self = this;
        EntityEntry entryCopy = entityEntry;
        ManagedEntity previousCopy = previous;
        ManagedEntity nextCopy = next;
        int instanceIdCopy = instanceId;
        Object unused = null;
        EntityEntry old = this.$$_hibernate_entityEntryHolder;
        this.$$_hibernate_entityEntryHolder = entityEntry;
        this.$$_hibernate_previousManagedEntity = previous;
        this.$$_hibernate_nextManagedEntity = next;
        this.$$_hibernate_instanceId = instanceId;
        return old;
    }

    @Override
    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return $$_hibernate_attributeInterceptor;
    }

    @Override
    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
        $$_hibernate_attributeInterceptor = interceptor;
    }


    // Tracker impl
    public void $$_hibernate_trackChange(final String name) {
        // Creating the tracker on the first change means an entity that is never modified carries
        // no tracker at all.
        if ( $$_hibernate_tracker == null ) {
            $$_hibernate_tracker = new SimpleFieldTracker();
        }
        $$_hibernate_tracker.add( name );
    }

    public String[] $$_hibernate_getDirtyAttributes() {
        AuthenticatorConfigEntity self = this;
        Object unused = null;
        String[] dirtyNames;
        // With no collection tracker there is no size snapshot, so only recorded field names are
        // returned, or an empty array if none were recorded.
        if (this.$$_hibernate_collectionTracker == null) {
            dirtyNames = this.$$_hibernate_tracker == null ? ArrayHelper.EMPTY_STRING_ARRAY : this.$$_hibernate_tracker.get();
        } else {
            if (this.$$_hibernate_tracker == null) {
                this.$$_hibernate_tracker = new SimpleFieldTracker();
            }

            // Adds config to the field tracker when its size differs from the snapshot, so that
            // name stays in the tracker after this call returns.
            this.$$_hibernate_getCollectionFieldDirtyNames(this.$$_hibernate_tracker);
            dirtyNames = this.$$_hibernate_tracker.get();
        }

        return dirtyNames;
    }

    public boolean $$_hibernate_hasDirtyAttributes() {
        AuthenticatorConfigEntity self = this;
        int unused = 0;
        // True when any field name is recorded or when the config size departs from its snapshot.
        return this.$$_hibernate_tracker != null && !this.$$_hibernate_tracker.isEmpty() || this.$$_hibernate_areCollectionFieldsDirty();
    }

    /**
     * Clears the recorded field names, then retakes the config size snapshot so the current map
     * becomes the new baseline.
     */
    public void $$_hibernate_clearDirtyAttributes() {
        if (this.$$_hibernate_tracker != null) {
            this.$$_hibernate_tracker.clear();
        }

        this.$$_hibernate_clearDirtyCollectionNames();
    }

    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        // The tracker is created here if needed so the suspension flag has somewhere to live
        // before any change is recorded.
        if ( $$_hibernate_tracker == null ) {
            $$_hibernate_tracker = new SimpleFieldTracker();
        }
        $$_hibernate_tracker.suspend( suspend );
    }

    // CollectionTracker impl
    @Transient
    private transient CollectionTracker $$_hibernate_collectionTracker;

    @Override
    public CollectionTracker $$_hibernate_getCollectionTracker() {
        return $$_hibernate_collectionTracker;
    }

    @Override
    public boolean $$_hibernate_areCollectionFieldsDirty() {
        AuthenticatorConfigEntity self = this;
        boolean result = false;
        if (!result && this.$$_hibernate_collectionTracker != null) {
            // The snapshot is -1 when config was null or uninitialized at the last clear. Example:
            // snapshot 2 and the map now holds 3 entries, so result becomes true. A null map with
            // snapshot -1 is clean, and an uninitialized persistent map is never size-compared.
            int name = this.$$_hibernate_collectionTracker.getSize("config");
            if (this.config == null && name != -1) {
                result = true;
            } else if (this.config != null && (!(this.config instanceof PersistentCollection) || ((PersistentCollection)this.config).wasInitialized()) && name != this.config.size()) {
                result = true;
            }
        }

        return result;
    }

    @Override
    public void $$_hibernate_getCollectionFieldDirtyNames(DirtyTracker tracker) {
        AuthenticatorConfigEntity self = this;
        DirtyTracker trackerCopy = tracker;
        if (this.$$_hibernate_collectionTracker != null) {
            int name = this.$$_hibernate_collectionTracker.getSize("config");
            if (this.config == null && name != -1) {
                tracker.add("config");
            } else if (this.config != null && (!(this.config instanceof PersistentCollection) || ((PersistentCollection)this.config).wasInitialized()) && name != this.config.size()) {
                tracker.add("config");
            }
        }

    }

    @Override
    public void $$_hibernate_clearDirtyCollectionNames() {
        // The collection tracker is created on the first clear; before that, both dirtiness checks
        // skip config entirely, so size comparisons start only from this baseline.
        if (this.$$_hibernate_collectionTracker == null) {
            this.$$_hibernate_collectionTracker = new SimpleCollectionTracker();
        }

        this.$$_hibernate_removeDirtyFields((LazyAttributeLoadingInterceptor)null);
    }

    @Override
    public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor filter) {
        // An attached lazy-loading interceptor overrides the filter that was passed in, so the
        // argument only matters when no such interceptor is attached.
        if (this.$$_hibernate_attributeInterceptor instanceof LazyAttributeLoadingInterceptor) {
            filter = (LazyAttributeLoadingInterceptor)this.$$_hibernate_attributeInterceptor;
        }

        AuthenticatorConfigEntity self = this;
        LazyAttributeLoadingInterceptor filterCopy = filter;
        // When the interceptor reports config as not yet loaded, the previous snapshot is left as
        // it was, so an unloaded map is not recorded as null.
        if (filter == null || filter.isAttributeLoaded("config")) {
            // An uninitialized persistent map is recorded as -1 rather than being loaded just to
            // read its size.
            if (this.config != null && (!(this.config instanceof PersistentCollection) || ((PersistentCollection)this.config).wasInitialized())) {
                this.$$_hibernate_collectionTracker.add("config", this.config.size());
            } else {
                this.$$_hibernate_collectionTracker.add("config", -1);
            }
        }

    }


    // Interceptor impl
    @Transient
    private transient PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;

    public String $$_hibernate_read_id() {
        // With an interceptor attached, the value it returns overwrites the field before it is
        // returned, which is how lazily loaded state is filled in.
        if ($$_hibernate_getInterceptor() != null) id = (String)$$_hibernate_getInterceptor().readObject(this, "id", this.id);
        return id;
    }

    /**
     * Unlike the alias, realm and config writers, a change of id never records a dirty attribute
     * name.
     */
    public void $$_hibernate_write_id(String value) {
        if ($$_hibernate_getInterceptor() != null) id = (String)$$_hibernate_getInterceptor().writeObject(this, "id", this.id, value);
        else id = (String)value;
    }

    public String $$_hibernate_read_alias() {
        if ($$_hibernate_getInterceptor() != null) alias = (String)$$_hibernate_getInterceptor().readObject(this, "alias", this.alias);
        return alias;
    }

    public void $$_hibernate_write_alias(String value) {
        // The name is recorded before the write, and only when the equality helper reports the old
        // and new values as different.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "alias", value, this.alias)) {
            $$_hibernate_trackChange("alias");
        }

        if ($$_hibernate_getInterceptor() != null) alias = (String)$$_hibernate_getInterceptor().writeObject(this, "alias", this.alias, value);
        else alias = (String)value;
    }

    public RealmEntity $$_hibernate_read_realm() {
        if ($$_hibernate_getInterceptor() != null) realm = (RealmEntity)$$_hibernate_getInterceptor().readObject(this, "realm", this.realm);
        return realm;
    }

    public void $$_hibernate_write_realm(RealmEntity value) {
        // A realm replaced by another one the helper considers equal leaves no dirty name, though
        // the field is still overwritten below.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "realm", value, this.realm)) {
            $$_hibernate_trackChange("realm");
        }

        if ($$_hibernate_getInterceptor() != null) realm = (RealmEntity)$$_hibernate_getInterceptor().writeObject(this, "realm", this.realm, value);
        else realm = (RealmEntity)value;
    }

    public Map $$_hibernate_read_config() {
        // The collection dirtiness methods above bypass this reader and look at the field as it
        // currently stands.
        if ($$_hibernate_getInterceptor() != null) config = (Map)$$_hibernate_getInterceptor().readObject(this, "config", this.config);
        return config;
    }

    public void $$_hibernate_write_config(Map value) {
        // Replacing the whole map records config as a changed field; edits made inside the same
        // map object are caught only by the size checks above.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "config", value, this.config)) {
            $$_hibernate_trackChange("config");
        }

        if ($$_hibernate_getInterceptor() != null) config = (Map)$$_hibernate_getInterceptor().writeObject(this, "config", this.config, value);
        else config = (Map)value;
    }
}
