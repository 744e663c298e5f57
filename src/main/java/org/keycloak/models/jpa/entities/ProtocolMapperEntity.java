/*
 * Maps one row of PROTOCOL_MAPPER: a named mapper of a protocol, attached to a client or to a
 * client scope, with a name-to-value config map stored in PROTOCOL_MAPPER_CONFIG. Accessors go
 * through the enhanced read and write methods; writers record changed names, and the collection
 * tracker reports config once its size differs from the last snapshot.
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

/**
 * Persists one protocol mapper: its id, its name, its protocol, the mapper type name, a link to a
 * client or client scope, and a config map kept in its own table. Getters and setters hand off to
 * read and write methods that use the attribute interceptor when present and plain fields
 * otherwise. Dirtiness comes from two sources. Writers record changed field names in a field
 * tracker. A collection tracker holds a size snapshot of config, which is taken each time dirty
 * attributes are cleared and compared whenever they are read. Until the first clear there is no
 * snapshot, so the size of config is not compared at all.
 */
@Entity
@Table(name = "PROTOCOL_MAPPER")
@EnhancementInfo(version = "7.1.0.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class ProtocolMapperEntity implements ManagedEntity, PersistentAttributeInterceptable, ExtendedSelfDirtinessTracker {

    /**
     * Property access makes Hibernate read and write the id through getId and setId, and so
     * through the interceptor-aware methods. The id writer records no change, so a new id is never
     * reported as a dirty attribute.
     */
    @Id
    @Column(name = "ID", length = 36)
    @Access(AccessType.PROPERTY)
    protected String id;

    @Column(name = "NAME")
    protected String name;

    @Column(name = "PROTOCOL")
    protected String protocol;

    /**
     * The mapper's type name, stored in PROTOCOL_MAPPER_NAME and separate from this instance's own
     * name in NAME.
     */
    @Column(name = "PROTOCOL_MAPPER_NAME")
    protected String protocolMapper;

    /**
     * Each map entry is one row of PROTOCOL_MAPPER_CONFIG, with the key in NAME and the value in
     * VALUE, joined back to this row by PROTOCOL_MAPPER_ID. A loaded map may be a Hibernate
     * PersistentCollection, which the size checks below test for before calling size.
     */
    @ElementCollection
    @MapKeyColumn(name = "NAME")
    @Column(name = "VALUE")
    @CollectionTable(name = "PROTOCOL_MAPPER_CONFIG", joinColumns = { @JoinColumn(name = "PROTOCOL_MAPPER_ID") })
    protected Map<String, String> config;

    /**
     * Lazy, so the owning client is loaded only when it is read through getClient and the
     * interceptor.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CLIENT_ID")
    protected ClientEntity client;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CLIENT_SCOPE_ID")
    protected ClientScopeEntity clientScope;

    public String getId() {
        return this.$$_hibernate_read_id();
    }

    public void setId(String id) {
        this.$$_hibernate_write_id(id);
    }

    public String getName() {
        return this.$$_hibernate_read_name();
    }

    public void setName(String name) {
        this.$$_hibernate_write_name(name);
    }

    public String getProtocol() {
        return this.$$_hibernate_read_protocol();
    }

    public void setProtocol(String protocol) {
        this.$$_hibernate_write_protocol(protocol);
    }

    public String getProtocolMapper() {
        return this.$$_hibernate_read_protocolMapper();
    }

    public void setProtocolMapper(String protocolMapper) {
        this.$$_hibernate_write_protocolMapper(protocolMapper);
    }

    public Map<String, String> getConfig() {
        return this.$$_hibernate_read_config();
    }

    public void setConfig(Map<String, String> config) {
        this.$$_hibernate_write_config(config);
    }

    public ClientEntity getClient() {
        return this.$$_hibernate_read_client();
    }

    public void setClient(ClientEntity client) {
        this.$$_hibernate_write_client(client);
    }

    public ClientScopeEntity getClientScope() {
        return this.$$_hibernate_read_clientScope();
    }

    public void setClientScope(ClientScopeEntity clientScope) {
        this.$$_hibernate_write_clientScope(clientScope);
    }

    /**
     * Equality and hashing depend on the id alone, read through the interceptor.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof ProtocolMapperEntity)) return false;
        ProtocolMapperEntity that = (ProtocolMapperEntity) o;
        // Calls equals on this instance's id, so the id must be set before instances are compared
        // or put in hash collections. For example, two instances with id m1 and different names
        // are equal.
        return $$_hibernate_read_id().equals(that.$$_hibernate_read_id());
    }

    @Override
    public int hashCode() {
        // Agrees with equals by hashing the id alone, and so also needs the id to be set.
        return $$_hibernate_read_id().hashCode();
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
     * Called by the tracked writers, and only when the new value differs from the current one.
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
        // Without a snapshot no size comparison is possible, so only the recorded names are
        // returned.
        if (this.$$_hibernate_collectionTracker == null) {
            return this.$$_hibernate_tracker == null ? ArrayHelper.EMPTY_STRING_ARRAY : this.$$_hibernate_tracker.get();
        }
        if (this.$$_hibernate_tracker == null) {
            // Created here so that a changed config has a tracker to be added to even when no
            // field writer has run.
            this.$$_hibernate_tracker = new SimpleFieldTracker();
        }
        // For example, if config was snapshotted at 3 entries and now holds 4, config is appended
        // to the names. A put that only replaces one of the 3 values keeps the size at 3 and is
        // not caught here.
        $$_hibernate_getCollectionFieldDirtyNames(this.$$_hibernate_tracker);
        return this.$$_hibernate_tracker.get();
    }

    public boolean $$_hibernate_hasDirtyAttributes() {
        // && binds tighter than ||, so the result is true when the field tracker holds any name or
        // when the size of config differs from its snapshot.
        return this.$$_hibernate_tracker != null && !this.$$_hibernate_tracker.isEmpty() || $$_hibernate_areCollectionFieldsDirty();
    }

    /**
     * Clears the names, then takes a new snapshot of the collection's size.
     */
    public void $$_hibernate_clearDirtyAttributes() {
        if (this.$$_hibernate_tracker != null) {
            this.$$_hibernate_tracker.clear();
        }
        // Names are cleared before the new snapshot is taken, so right after this call both
        // trackers treat the entity as unchanged.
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
        // Before the first clear there is no snapshot, so config is never reported from its size.
        if (this.$$_hibernate_collectionTracker == null) {
            return false;
        }
        int size = this.$$_hibernate_collectionTracker.getSize("config");
        if (this.config == null) {
            // A null config counts as changed unless the snapshot also recorded null or unloaded.
            // For example, a snapshot of 2 followed by setConfig(null) is reported.
            return size != -1;
        }
        // A loaded map of 2 entries against a snapshot of 2 is unchanged. An unloaded
        // PersistentCollection is treated as unchanged whatever the snapshot says.
        return (!(this.config instanceof PersistentCollection) || ((PersistentCollection) this.config).wasInitialized()) && size != this.config.size();
    }

    public void $$_hibernate_getCollectionFieldDirtyNames(DirtyTracker tracker) {
        // Adds only to the tracker passed in, which getDirtyAttributes supplies as the field
        // tracker.
        if ($$_hibernate_areCollectionFieldsDirty()) {
            tracker.add("config");
        }
    }

    public void $$_hibernate_clearDirtyCollectionNames() {
        if (this.$$_hibernate_collectionTracker == null) {
            // The first call creates the collection tracker, so size snapshots begin at the first
            // clear.
            this.$$_hibernate_collectionTracker = new SimpleCollectionTracker();
        }
        // Passing null lets removeDirtyFields use this entity's own interceptor when it is a
        // lazy-loading one, and otherwise take the snapshot unconditionally.
        $$_hibernate_removeDirtyFields(null);
    }

    /**
     * Records the collection's current size, or -1 when it is null or not loaded. While a
     * lazy-loading interceptor has not loaded it, the earlier snapshot stays.
     */
    public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor loadingInterceptor) {
        // The entity's own lazy-loading interceptor takes precedence over any argument.
        if (this.$$_hibernate_attributeInterceptor instanceof LazyAttributeLoadingInterceptor) {
            loadingInterceptor = (LazyAttributeLoadingInterceptor) this.$$_hibernate_attributeInterceptor;
        }
        // An unloaded config is neither measured nor reset, so the snapshot from an earlier clear
        // stays in place.
        if (loadingInterceptor == null || loadingInterceptor.isAttributeLoaded("config")) {
            if (this.config != null && (!(this.config instanceof PersistentCollection) || ((PersistentCollection) this.config).wasInitialized())) {
                // Records the live size, for example 3 for three entries, which
                // areCollectionFieldsDirty later compares against.
                this.$$_hibernate_collectionTracker.add("config", this.config.size());
            } else {
                // -1 covers both null and not-yet-loaded, matching the null branch of
                // areCollectionFieldsDirty.
                this.$$_hibernate_collectionTracker.add("config", -1);
            }
        }
    }

    public String $$_hibernate_read_id() {
        if ($$_hibernate_getInterceptor() != null) {
            this.id = (String) $$_hibernate_getInterceptor().readObject(this, "id", this.id);
        }
        return this.id;
    }

    public void $$_hibernate_write_id(String value) {
        // Has no comparison step, unlike the other writers. With property access on the id, this
        // is also the path Hibernate's own id assignment takes.
        if ($$_hibernate_getInterceptor() != null) {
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
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "name", value, this.name)) {
            $$_hibernate_trackChange("name");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.name = (String) $$_hibernate_getInterceptor().writeObject(this, "name", this.name, value);
            return;
        }
        this.name = value;
    }

    public String $$_hibernate_read_protocol() {
        if ($$_hibernate_getInterceptor() != null) {
            this.protocol = (String) $$_hibernate_getInterceptor().readObject(this, "protocol", this.protocol);
        }
        return this.protocol;
    }

    public void $$_hibernate_write_protocol(String value) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "protocol", value, this.protocol)) {
            $$_hibernate_trackChange("protocol");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.protocol = (String) $$_hibernate_getInterceptor().writeObject(this, "protocol", this.protocol, value);
            return;
        }
        this.protocol = value;
    }

    public String $$_hibernate_read_protocolMapper() {
        if ($$_hibernate_getInterceptor() != null) {
            this.protocolMapper = (String) $$_hibernate_getInterceptor().readObject(this, "protocolMapper", this.protocolMapper);
        }
        return this.protocolMapper;
    }

    public void $$_hibernate_write_protocolMapper(String value) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "protocolMapper", value, this.protocolMapper)) {
            $$_hibernate_trackChange("protocolMapper");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.protocolMapper = (String) $$_hibernate_getInterceptor().writeObject(this, "protocolMapper", this.protocolMapper, value);
            return;
        }
        this.protocolMapper = value;
    }

    public Map $$_hibernate_read_config() {
        if ($$_hibernate_getInterceptor() != null) {
            // Through the interceptor an unloaded config can be supplied on read; the result is
            // kept in the field, where the size checks then find it.
            this.config = (Map) $$_hibernate_getInterceptor().readObject(this, "config", this.config);
        }
        return this.config;
    }

    public void $$_hibernate_write_config(Map value) {
        // Replacing the whole map is recorded by name here; changes made inside the map are caught
        // only by the size snapshot.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "config", value, this.config)) {
            $$_hibernate_trackChange("config");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.config = (Map) $$_hibernate_getInterceptor().writeObject(this, "config", this.config, value);
            return;
        }
        this.config = value;
    }

    public ClientEntity $$_hibernate_read_client() {
        if ($$_hibernate_getInterceptor() != null) {
            this.client = (ClientEntity) $$_hibernate_getInterceptor().readObject(this, "client", this.client);
        }
        return this.client;
    }

    public void $$_hibernate_write_client(ClientEntity value) {
        // Compares the old and new client before storing, so moving a mapper from one client to
        // another records client.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "client", value, this.client)) {
            $$_hibernate_trackChange("client");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.client = (ClientEntity) $$_hibernate_getInterceptor().writeObject(this, "client", this.client, value);
            return;
        }
        this.client = value;
    }

    public ClientScopeEntity $$_hibernate_read_clientScope() {
        if ($$_hibernate_getInterceptor() != null) {
            this.clientScope = (ClientScopeEntity) $$_hibernate_getInterceptor().readObject(this, "clientScope", this.clientScope);
        }
        return this.clientScope;
    }

    public void $$_hibernate_write_clientScope(ClientScopeEntity value) {
        // Same order as the other tracked writers: compare and record first, then store through
        // the interceptor or the field.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "clientScope", value, this.clientScope)) {
            $$_hibernate_trackChange("clientScope");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.clientScope = (ClientScopeEntity) $$_hibernate_getInterceptor().writeObject(this, "clientScope", this.clientScope, value);
            return;
        }
        this.clientScope = value;
    }
}
