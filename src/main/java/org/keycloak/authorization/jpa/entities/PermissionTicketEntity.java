/*
 * Maps one row of PERMISSION_TICKET: a requester's request to an owner for a resource or one of
 * its scopes, within a resource server, with the time it was made and, once granted, the time it
 * was granted. Accessors go through the enhanced read and write methods; writers record changed
 * names.
 */
package org.keycloak.authorization.jpa.entities;

import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;
import jakarta.persistence.Transient;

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
 * Every getter and setter goes through a $$_hibernate_read_ or $$_hibernate_write_ method, so the
 * attribute interceptor and the dirty tracker only see changes made through those methods.
 * Assigning one of the fields directly skips both: the change is neither passed to an attached
 * interceptor nor recorded as a changed name. The remaining methods hold the persistence-context
 * state Hibernate's ManagedEntity and PersistentAttributeInterceptable contracts ask for.
 */
@Entity
@Table(name = "PERMISSION_TICKET")
@EnhancementInfo(version = "7.1.0.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class PermissionTicketEntity implements ManagedEntity, PersistentAttributeInterceptable, SelfDirtinessTracker {

    /**
     * The identifier, at most 36 characters; equals and hashCode both need it set.
     */
    @Id
    @Column(name = "ID", length = 36)
    @Access(AccessType.PROPERTY)
    protected String id;

    @Column(name = "OWNER")
    protected String owner;

    @Column(name = "REQUESTER")
    protected String requester;

    @Column(name = "CREATED_TIMESTAMP")
    protected Long createdTimestamp;

    /**
     * Both timestamps are boxed Longs, so either column can hold null; isGranted treats a null
     * GRANTED_TIMESTAMP as not granted.
     */
    @Column(name = "GRANTED_TIMESTAMP")
    protected Long grantedTimestamp;

    /**
     * The four ManyToOne links are fetched lazily. Each getter reads through its
     * $$_hibernate_read_ method, where an attached interceptor gets the chance to supply the value
     * before it is returned.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "RESOURCE_ID")
    protected ResourceEntity resource;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "SCOPE_ID")
    protected ScopeEntity scope;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "RESOURCE_SERVER_ID")
    protected ResourceServerEntity resourceServer;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "POLICY_ID")
    protected PolicyEntity policy;

    public String getId() {
        return this.$$_hibernate_read_id();
    }

    public void setId(String id) {
        this.$$_hibernate_write_id(id);
    }

    public String getOwner() {
        return this.$$_hibernate_read_owner();
    }

    public void setOwner(String owner) {
        this.$$_hibernate_write_owner(owner);
    }

    public String getRequester() {
        return this.$$_hibernate_read_requester();
    }

    public void setRequester(String requester) {
        this.$$_hibernate_write_requester(requester);
    }

    public Long getCreatedTimestamp() {
        return this.$$_hibernate_read_createdTimestamp();
    }

    public void setCreatedTimestamp(Long createdTimestamp) {
        this.$$_hibernate_write_createdTimestamp(createdTimestamp);
    }

    public Long getGrantedTimestamp() {
        return this.$$_hibernate_read_grantedTimestamp();
    }

    /**
     * The primitive long is boxed to a Long on its way to the writer, so this setter never passes
     * null and cannot clear a granted timestamp.
     */
    public void setGrantedTimestamp(long grantedTimestamp) {
        this.$$_hibernate_write_grantedTimestamp(grantedTimestamp);
    }

    public ResourceEntity getResource() {
        return this.$$_hibernate_read_resource();
    }

    public void setResource(ResourceEntity resource) {
        this.$$_hibernate_write_resource(resource);
    }

    public ScopeEntity getScope() {
        return this.$$_hibernate_read_scope();
    }

    public void setScope(ScopeEntity scope) {
        this.$$_hibernate_write_scope(scope);
    }

    public ResourceServerEntity getResourceServer() {
        return this.$$_hibernate_read_resourceServer();
    }

    public void setResourceServer(ResourceServerEntity resourceServer) {
        this.$$_hibernate_write_resourceServer(resourceServer);
    }

    public PolicyEntity getPolicy() {
        return this.$$_hibernate_read_policy();
    }

    public void setPolicy(PolicyEntity policy) {
        this.$$_hibernate_write_policy(policy);
    }

    /**
     * A ticket is granted once it holds a granted timestamp.
     */
    public boolean isGranted() {
        return this.$$_hibernate_read_grantedTimestamp() != null;
    }

    /**
     * Equality and hashing depend on the id alone, read through the interceptor.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // An instanceof test rather than a class comparison, so an instance of any subclass with
        // the same id is equal. It also returns false for null, the same result as the line above.
        if (!(o instanceof PermissionTicketEntity)) return false;
        PermissionTicketEntity that = (PermissionTicketEntity) o;
        // The other ticket's id is read through its own interceptor as well. This instance must
        // already have an id: a null one here throws NullPointerException, while a null id on the
        // other side only makes String.equals return false.
        return $$_hibernate_read_id().equals(that.$$_hibernate_read_id());
    }

    @Override
    public int hashCode() {
        // The hash follows the id, so assign the id before putting the ticket into a hash-based
        // set or map; a ticket with no id yet throws NullPointerException here.
        return $$_hibernate_read_id().hashCode();
    }

    @Transient
    private transient EntityEntry $$_hibernate_entityEntryHolder;

    /**
     * This and the next field link the instance to its neighbours in a doubly linked chain of
     * ManagedEntity objects; only their setters and $$_hibernate_setPersistenceInfo change them.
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
     * Null until $$_hibernate_setInterceptor is called; while it is null, every read and write
     * method works on the fields directly.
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
        // Read before the overwrite, since the caller gets the replaced entry back.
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
     * The write methods call this only when a value really changes; the tracker is created here on
     * the first such change.
     */
    public void $$_hibernate_trackChange(String name) {
        if (this.$$_hibernate_tracker == null) {
            this.$$_hibernate_tracker = new SimpleFieldTracker();
        }
        this.$$_hibernate_tracker.add(name);
    }

    /**
     * Also creates the tracker when none exists, so suspending tracking on a fresh instance leaves
     * an empty tracker behind rather than none.
     */
    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        if (this.$$_hibernate_tracker == null) {
            this.$$_hibernate_tracker = new SimpleFieldTracker();
        }
        this.$$_hibernate_tracker.suspend(suspend);
    }

    public String[] $$_hibernate_getDirtyAttributes() {
        // With no tracker yet, returns the shared empty array instead of creating a tracker.
        return this.$$_hibernate_tracker == null ? ArrayHelper.EMPTY_STRING_ARRAY : this.$$_hibernate_tracker.get();
    }

    public boolean $$_hibernate_hasDirtyAttributes() {
        // False both when there is no tracker and when the tracker holds no names, for example
        // after suspending tracking on a fresh instance.
        return this.$$_hibernate_tracker != null && !this.$$_hibernate_tracker.isEmpty();
    }

    public void $$_hibernate_clearDirtyAttributes() {
        // Empties the existing tracker but keeps it; an instance that never had a tracker still
        // has none afterwards.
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
        // With an interceptor attached, whatever readObject returns is stored back into the field
        // before the return, so the field keeps the value the interceptor supplied; with none, the
        // field is returned as it stands.
        if ($$_hibernate_getInterceptor() != null) {
            this.id = (String) $$_hibernate_getInterceptor().readObject(this, "id", this.id);
        }
        return this.id;
    }

    /**
     * Unlike every other writer in this class, the id writer records no change, so id never
     * appears among the dirty attribute names.
     */
    public void $$_hibernate_write_id(String value) {
        if ($$_hibernate_getInterceptor() != null) {
            // The field takes whatever writeObject returns, which need not be the value passed in;
            // the early return stops the plain assignment below from overwriting it.
            this.id = (String) $$_hibernate_getInterceptor().writeObject(this, "id", this.id, value);
            return;
        }
        this.id = value;
    }

    public String $$_hibernate_read_owner() {
        if ($$_hibernate_getInterceptor() != null) {
            this.owner = (String) $$_hibernate_getInterceptor().readObject(this, "owner", this.owner);
        }
        return this.owner;
    }

    public void $$_hibernate_write_owner(String value) {
        // The comparison runs against the current field before anything is written. Changing owner
        // from "x" to "y" records owner; writing "y" again records nothing.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "owner", value, this.owner)) {
            $$_hibernate_trackChange("owner");
        }
        // The change is recorded even when an interceptor is attached; the interceptor then
        // decides what value the field ends up holding.
        if ($$_hibernate_getInterceptor() != null) {
            this.owner = (String) $$_hibernate_getInterceptor().writeObject(this, "owner", this.owner, value);
            return;
        }
        this.owner = value;
    }

    public String $$_hibernate_read_requester() {
        if ($$_hibernate_getInterceptor() != null) {
            this.requester = (String) $$_hibernate_getInterceptor().readObject(this, "requester", this.requester);
        }
        return this.requester;
    }

    public void $$_hibernate_write_requester(String value) {
        // Same order as the owner writer: compare with the old value, record the name, then store.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "requester", value, this.requester)) {
            $$_hibernate_trackChange("requester");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.requester = (String) $$_hibernate_getInterceptor().writeObject(this, "requester", this.requester, value);
            return;
        }
        this.requester = value;
    }

    public Long $$_hibernate_read_createdTimestamp() {
        if ($$_hibernate_getInterceptor() != null) {
            this.createdTimestamp = (Long) $$_hibernate_getInterceptor().readObject(this, "createdTimestamp", this.createdTimestamp);
        }
        return this.createdTimestamp;
    }

    public void $$_hibernate_write_createdTimestamp(Long value) {
        // A write that leaves the timestamp unchanged records nothing, so saving the same creation
        // time twice adds no name.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "createdTimestamp", value, this.createdTimestamp)) {
            $$_hibernate_trackChange("createdTimestamp");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.createdTimestamp = (Long) $$_hibernate_getInterceptor().writeObject(this, "createdTimestamp", this.createdTimestamp, value);
            return;
        }
        this.createdTimestamp = value;
    }

    public Long $$_hibernate_read_grantedTimestamp() {
        if ($$_hibernate_getInterceptor() != null) {
            // isGranted reads through this method, so its null test sees the value an attached
            // interceptor returns, not only what the field held.
            this.grantedTimestamp = (Long) $$_hibernate_getInterceptor().readObject(this, "grantedTimestamp", this.grantedTimestamp);
        }
        return this.grantedTimestamp;
    }

    public void $$_hibernate_write_grantedTimestamp(Long value) {
        // Writing a timestamp over a null field records grantedTimestamp; writing that same
        // timestamp again records nothing more.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "grantedTimestamp", value, this.grantedTimestamp)) {
            $$_hibernate_trackChange("grantedTimestamp");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.grantedTimestamp = (Long) $$_hibernate_getInterceptor().writeObject(this, "grantedTimestamp", this.grantedTimestamp, value);
            return;
        }
        this.grantedTimestamp = value;
    }

    public ResourceEntity $$_hibernate_read_resource() {
        // For this lazy association, the interceptor's readObject result replaces the field, so a
        // reference it supplies is kept for later reads.
        if ($$_hibernate_getInterceptor() != null) {
            this.resource = (ResourceEntity) $$_hibernate_getInterceptor().readObject(this, "resource", this.resource);
        }
        return this.resource;
    }

    public void $$_hibernate_write_resource(ResourceEntity value) {
        // Associated entities are compared through the same helper, so pointing the ticket at a
        // different ResourceEntity records resource.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "resource", value, this.resource)) {
            $$_hibernate_trackChange("resource");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.resource = (ResourceEntity) $$_hibernate_getInterceptor().writeObject(this, "resource", this.resource, value);
            return;
        }
        this.resource = value;
    }

    public ScopeEntity $$_hibernate_read_scope() {
        if ($$_hibernate_getInterceptor() != null) {
            this.scope = (ScopeEntity) $$_hibernate_getInterceptor().readObject(this, "scope", this.scope);
        }
        return this.scope;
    }

    public void $$_hibernate_write_scope(ScopeEntity value) {
        // Setting scope to null over a set scope counts as a change and records scope.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "scope", value, this.scope)) {
            $$_hibernate_trackChange("scope");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.scope = (ScopeEntity) $$_hibernate_getInterceptor().writeObject(this, "scope", this.scope, value);
            return;
        }
        this.scope = value;
    }

    public ResourceServerEntity $$_hibernate_read_resourceServer() {
        if ($$_hibernate_getInterceptor() != null) {
            this.resourceServer = (ResourceServerEntity) $$_hibernate_getInterceptor().readObject(this, "resourceServer", this.resourceServer);
        }
        return this.resourceServer;
    }

    public void $$_hibernate_write_resourceServer(ResourceServerEntity value) {
        // Same rule for the resource server: only a value that differs from the current one
        // records the name.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "resourceServer", value, this.resourceServer)) {
            $$_hibernate_trackChange("resourceServer");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.resourceServer = (ResourceServerEntity) $$_hibernate_getInterceptor().writeObject(this, "resourceServer", this.resourceServer, value);
            return;
        }
        this.resourceServer = value;
    }

    public PolicyEntity $$_hibernate_read_policy() {
        if ($$_hibernate_getInterceptor() != null) {
            this.policy = (PolicyEntity) $$_hibernate_getInterceptor().readObject(this, "policy", this.policy);
        }
        return this.policy;
    }

    public void $$_hibernate_write_policy(PolicyEntity value) {
        // Records policy on a real change, then stores through the interceptor when one is
        // attached.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "policy", value, this.policy)) {
            $$_hibernate_trackChange("policy");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.policy = (PolicyEntity) $$_hibernate_getInterceptor().writeObject(this, "policy", this.policy, value);
            return;
        }
        this.policy = value;
    }
}
