/*
 * Maps one row of AUTHENTICATION_FLOW: a realm's flow with an alias, a description and the
 * provider that runs it, flagged as top level or built in. Its executions are linked through the
 * FLOW_ID column of AUTHENTICATION_EXECUTION. Accessors go through the enhanced read and write
 * methods; writers record changed names, and the collection tracker reports executions once its
 * size differs from the last snapshot.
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

import java.util.Collection;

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
 * Every getter and setter goes through a $$_hibernate_read_ or $$_hibernate_write_ method, so
 * assigning a field directly skips both the interceptor and the recorded names.
 * ExtendedSelfDirtinessTracker adds collection checks: besides the names its writers record, the
 * entity compares the current size of executions with a snapshot taken whenever dirtiness is
 * cleared, which is how changes made inside that collection are noticed.
 */
@Entity
@Table(name = "AUTHENTICATION_FLOW")
@EnhancementInfo(version = "7.1.0.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class AuthenticationFlowEntity implements ManagedEntity, PersistentAttributeInterceptable, ExtendedSelfDirtinessTracker {

    /**
     * The identifier, at most 36 characters; equality and hashing depend on it.
     */
    @Id
    @Column(name = "ID", length = 36)
    @Access(AccessType.PROPERTY)
    protected String id;

    @Column(name = "ALIAS")
    protected String alias;

    @Column(name = "DESCRIPTION")
    protected String description;

    @Column(name = "PROVIDER_ID")
    protected String providerId;

    /**
     * Primitive booleans, so a new flow starts with both topLevel and builtIn false.
     */
    @Column(name = "TOP_LEVEL")
    protected boolean topLevel;

    @Column(name = "BUILT_IN")
    protected boolean builtIn;

    /**
     * Fetched lazily; getRealm reads through $$_hibernate_read_realm, where an attached
     * interceptor can supply the value.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "REALM_ID")
    protected RealmEntity realm;

    /**
     * Replacing the whole collection is recorded by its writer; adding or removing items inside it
     * is noticed only through the size snapshot.
     */
    @OneToMany
    @JoinColumn(name = "FLOW_ID")
    protected Collection<AuthenticationExecutionEntity> executions;

    public String getId() {
        return this.$$_hibernate_read_id();
    }

    public void setId(String id) {
        this.$$_hibernate_write_id(id);
    }

    public String getAlias() {
        return this.$$_hibernate_read_alias();
    }

    public void setAlias(String alias) {
        this.$$_hibernate_write_alias(alias);
    }

    public String getDescription() {
        return this.$$_hibernate_read_description();
    }

    public void setDescription(String description) {
        this.$$_hibernate_write_description(description);
    }

    public String getProviderId() {
        return this.$$_hibernate_read_providerId();
    }

    public void setProviderId(String providerId) {
        this.$$_hibernate_write_providerId(providerId);
    }

    public boolean isTopLevel() {
        return this.$$_hibernate_read_topLevel();
    }

    public void setTopLevel(boolean topLevel) {
        this.$$_hibernate_write_topLevel(topLevel);
    }

    public boolean isBuiltIn() {
        return this.$$_hibernate_read_builtIn();
    }

    public void setBuiltIn(boolean builtIn) {
        this.$$_hibernate_write_builtIn(builtIn);
    }

    public RealmEntity getRealm() {
        return this.$$_hibernate_read_realm();
    }

    public void setRealm(RealmEntity realm) {
        this.$$_hibernate_write_realm(realm);
    }

    /**
     * Returns the collection held in the field, so items added or removed through it change this
     * entity's executions directly.
     */
    public Collection<AuthenticationExecutionEntity> getExecutions() {
        return this.$$_hibernate_read_executions();
    }

    public void setExecutions(Collection<AuthenticationExecutionEntity> executions) {
        this.$$_hibernate_write_executions(executions);
    }

    /**
     * Equality and hashing depend on the id alone, read through the interceptor.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // instanceof also accepts any subclass instance with the same id, and rejects null just as
        // the line above does.
        if (!(o instanceof AuthenticationFlowEntity)) return false;
        AuthenticationFlowEntity that = (AuthenticationFlowEntity) o;
        // Needs an id on this instance: a null id here throws NullPointerException, while a null
        // id on the other flow makes String.equals return false.
        return $$_hibernate_read_id().equals(that.$$_hibernate_read_id());
    }

    @Override
    public int hashCode() {
        // Changes when the id changes, so set the id before the flow goes into a hash-based set or
        // map; with no id it throws NullPointerException.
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
     * Null until set; while null, the read and write methods use the fields directly, and
     * $$_hibernate_removeDirtyFields only checks whether it is a lazy-loading interceptor.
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
        // Kept before the overwrite so the replaced entry can be returned.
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
     * Called by the writers only on a real change; the field tracker is created on the first one.
     */
    public void $$_hibernate_trackChange(String name) {
        if (this.$$_hibernate_tracker == null) {
            this.$$_hibernate_tracker = new SimpleFieldTracker();
        }
        this.$$_hibernate_tracker.add(name);
    }

    /**
     * Creates the field tracker when absent, so a suspend call on a fresh flow leaves an empty
     * tracker.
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
        // Before the first clear there is no collection tracker, so only the names recorded by the
        // writers are returned and executions is never reported by size.
        if (this.$$_hibernate_collectionTracker == null) {
            return this.$$_hibernate_tracker == null ? ArrayHelper.EMPTY_STRING_ARRAY : this.$$_hibernate_tracker.get();
        }
        if (this.$$_hibernate_tracker == null) {
            // Created here when absent, so the collection check has somewhere to add its name.
            this.$$_hibernate_tracker = new SimpleFieldTracker();
        }
        // Adds executions into the field tracker itself, so once reported it stays among the names
        // until the next clear, even if the size later matches the snapshot again.
        $$_hibernate_getCollectionFieldDirtyNames(this.$$_hibernate_tracker);
        return this.$$_hibernate_tracker.get();
    }

    public boolean $$_hibernate_hasDirtyAttributes() {
        // && binds before ||: true when the field tracker holds names, and otherwise whenever the
        // collection check finds a size change.
        return this.$$_hibernate_tracker != null && !this.$$_hibernate_tracker.isEmpty() || $$_hibernate_areCollectionFieldsDirty();
    }

    /**
     * Clears the names, then takes a new snapshot of the collection's size.
     */
    public void $$_hibernate_clearDirtyAttributes() {
        if (this.$$_hibernate_tracker != null) {
            this.$$_hibernate_tracker.clear();
        }
        // Runs even when there is no field tracker, so the first clear always creates the
        // collection tracker and turns the size checks on.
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
        // The snapshot recorded by $$_hibernate_removeDirtyFields at the last clear.
        int size = this.$$_hibernate_collectionTracker.getSize("executions");
        if (this.executions == null) {
            // A null collection is dirty only when the snapshot is not -1: snapshot 2 followed by
            // executions set to null gives dirty, snapshot -1 with the collection still null gives
            // clean.
            return size != -1;
        }
        // With snapshot 2, a plain list now holding 3 items is dirty; an uninitialized
        // PersistentCollection makes the && short-circuit to false before size is called. Only the
        // size is compared, so removing one item and adding another leaves the result false.
        return (!(this.executions instanceof PersistentCollection) || ((PersistentCollection) this.executions).wasInitialized()) && size != this.executions.size();
    }

    public void $$_hibernate_getCollectionFieldDirtyNames(DirtyTracker tracker) {
        if ($$_hibernate_areCollectionFieldsDirty()) {
            tracker.add("executions");
        }
    }

    public void $$_hibernate_clearDirtyCollectionNames() {
        if (this.$$_hibernate_collectionTracker == null) {
            // The collection tracker is created on the first clear and kept from then on.
            this.$$_hibernate_collectionTracker = new SimpleCollectionTracker();
        }
        // Passes null and lets $$_hibernate_removeDirtyFields pick up the attached interceptor if
        // it is a lazy-loading one.
        $$_hibernate_removeDirtyFields(null);
    }

    /**
     * Records the collection's current size, or -1 when it is null or not loaded. While a
     * lazy-loading interceptor has not loaded it, the earlier snapshot stays.
     */
    public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor loadingInterceptor) {
        if (this.$$_hibernate_attributeInterceptor instanceof LazyAttributeLoadingInterceptor) {
            // An attached lazy-loading interceptor replaces the argument, so a caller passing null
            // still gets the loaded check below.
            loadingInterceptor = (LazyAttributeLoadingInterceptor) this.$$_hibernate_attributeInterceptor;
        }
        if (loadingInterceptor == null || loadingInterceptor.isAttributeLoaded("executions")) {
            // A collection that is not a PersistentCollection, or one that is initialized, gives
            // its size, for example 3 for three executions; null or an uninitialized
            // PersistentCollection gives -1.
            if (this.executions != null && (!(this.executions instanceof PersistentCollection) || ((PersistentCollection) this.executions).wasInitialized())) {
                this.$$_hibernate_collectionTracker.add("executions", this.executions.size());
            } else {
                this.$$_hibernate_collectionTracker.add("executions", -1);
            }
        }
    }

    public String $$_hibernate_read_id() {
        // The interceptor's readObject result is stored back into the field before it is returned.
        if ($$_hibernate_getInterceptor() != null) {
            this.id = (String) $$_hibernate_getInterceptor().readObject(this, "id", this.id);
        }
        return this.id;
    }

    /**
     * The id writer records no change, so id never shows up among the dirty names.
     */
    public void $$_hibernate_write_id(String value) {
        if ($$_hibernate_getInterceptor() != null) {
            // The field takes writeObject's result, and the return keeps the plain assignment
            // below from replacing it.
            this.id = (String) $$_hibernate_getInterceptor().writeObject(this, "id", this.id, value);
            return;
        }
        this.id = value;
    }

    public String $$_hibernate_read_alias() {
        if ($$_hibernate_getInterceptor() != null) {
            this.alias = (String) $$_hibernate_getInterceptor().readObject(this, "alias", this.alias);
        }
        return this.alias;
    }

    public void $$_hibernate_write_alias(String value) {
        // Compares with the current alias first: changing it from "a" to "b" records alias, while
        // writing "b" again records nothing.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "alias", value, this.alias)) {
            $$_hibernate_trackChange("alias");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.alias = (String) $$_hibernate_getInterceptor().writeObject(this, "alias", this.alias, value);
            return;
        }
        this.alias = value;
    }

    public String $$_hibernate_read_description() {
        if ($$_hibernate_getInterceptor() != null) {
            this.description = (String) $$_hibernate_getInterceptor().readObject(this, "description", this.description);
        }
        return this.description;
    }

    public void $$_hibernate_write_description(String value) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "description", value, this.description)) {
            $$_hibernate_trackChange("description");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.description = (String) $$_hibernate_getInterceptor().writeObject(this, "description", this.description, value);
            return;
        }
        this.description = value;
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

    public boolean $$_hibernate_read_topLevel() {
        if ($$_hibernate_getInterceptor() != null) {
            // readBoolean takes and returns a primitive, so no boxing happens between the
            // interceptor and the field.
            this.topLevel = $$_hibernate_getInterceptor().readBoolean(this, "topLevel", this.topLevel);
        }
        return this.topLevel;
    }

    public void $$_hibernate_write_topLevel(boolean value) {
        // Setting topLevel to the value it already holds records nothing; flipping it records
        // topLevel.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "topLevel", value, this.topLevel)) {
            $$_hibernate_trackChange("topLevel");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.topLevel = $$_hibernate_getInterceptor().writeBoolean(this, "topLevel", this.topLevel, value);
            return;
        }
        this.topLevel = value;
    }

    public boolean $$_hibernate_read_builtIn() {
        if ($$_hibernate_getInterceptor() != null) {
            this.builtIn = $$_hibernate_getInterceptor().readBoolean(this, "builtIn", this.builtIn);
        }
        return this.builtIn;
    }

    public void $$_hibernate_write_builtIn(boolean value) {
        // Same rule for builtIn: only a value that differs from the field records the name.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "builtIn", value, this.builtIn)) {
            $$_hibernate_trackChange("builtIn");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.builtIn = $$_hibernate_getInterceptor().writeBoolean(this, "builtIn", this.builtIn, value);
            return;
        }
        this.builtIn = value;
    }

    public RealmEntity $$_hibernate_read_realm() {
        if ($$_hibernate_getInterceptor() != null) {
            // The lazily fetched realm is taken from the interceptor when one is attached and kept
            // in the field.
            this.realm = (RealmEntity) $$_hibernate_getInterceptor().readObject(this, "realm", this.realm);
        }
        return this.realm;
    }

    public void $$_hibernate_write_realm(RealmEntity value) {
        // Pointing the flow at a different RealmEntity records realm.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "realm", value, this.realm)) {
            $$_hibernate_trackChange("realm");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.realm = (RealmEntity) $$_hibernate_getInterceptor().writeObject(this, "realm", this.realm, value);
            return;
        }
        this.realm = value;
    }

    public Collection $$_hibernate_read_executions() {
        if ($$_hibernate_getInterceptor() != null) {
            // Whatever collection the interceptor returns is kept in the field, so the size checks
            // work on that collection.
            this.executions = (Collection) $$_hibernate_getInterceptor().readObject(this, "executions", this.executions);
        }
        return this.executions;
    }

    public void $$_hibernate_write_executions(Collection value) {
        // Compares the new collection with the current one through the helper; passing in a
        // different collection records executions even when its size matches the snapshot.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "executions", value, this.executions)) {
            $$_hibernate_trackChange("executions");
        }
        if ($$_hibernate_getInterceptor() != null) {
            // The interceptor's result becomes the field value, and the early return stops the
            // assignment below from replacing it.
            this.executions = (Collection) $$_hibernate_getInterceptor().writeObject(this, "executions", this.executions, value);
            return;
        }
        this.executions = value;
    }
}
