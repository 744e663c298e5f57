/*
 * Maps one row of WORKFLOW_STATE: where one execution of a workflow stands for one resource,
 * keyed by the execution id, with the step scheduled next and the time it is due. Accessors go
 * through the enhanced read and write methods; writers record changed names, the key excepted.
 */
package org.keycloak.models.workflow;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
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
 * Implements three Hibernate engine contracts so the persistence context can work on the instance
 * directly. ManagedEntity carries its bookkeeping fields, and PersistentAttributeInterceptable
 * routes field access through an interceptor. SelfDirtinessTracker lets a flush ask which
 * attributes changed instead of comparing every column with a snapshot. The EnhancementInfo flags
 * match the body: writers track changes, and there are no associations to manage.
 */
@Entity
@Table(name = "WORKFLOW_STATE")
@EnhancementInfo(version = "7.1.0.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class WorkflowStateEntity implements ManagedEntity, PersistentAttributeInterceptable, SelfDirtinessTracker {

    /**
     * No generator is declared, so the caller assigns the execution id before persisting. equals
     * and hashCode call methods on it, so it must also be non-null before the instance is compared
     * or put in a hash-based collection.
     */
    @Id
    @Column(name = "EXECUTION_ID")
    protected String executionId;

    /**
     * Kept as a plain string next to resourceType; nothing here checks that the pair names an
     * existing row.
     */
    @Column(name = "RESOURCE_ID")
    protected String resourceId;

    @Column(name = "RESOURCE_TYPE")
    protected String resourceType;

    @Column(name = "WORKFLOW_ID")
    protected String workflowId;

    /**
     * Held as plain text beside workflowId, with no join to another entity.
     */
    @Column(name = "WORKFLOW_PROVIDER_ID")
    protected String workflowProviderId;

    @Column(name = "SCHEDULED_STEP_ID")
    protected String scheduledStepId;

    /**
     * A primitive, so it reads 0 until set and can never be null in this entity; the unit of the
     * timestamp is not fixed here.
     */
    @Column(name = "SCHEDULED_STEP_TIMESTAMP")
    protected long scheduledStepTimestamp;

    /**
     * Reading through the interceptor, when one is installed, lets it supply or replace the value
     * before the caller sees it.
     */
    public String getExecutionId() {
        return this.$$_hibernate_read_executionId();
    }

    /**
     * Goes to the key writer, which records no change, so a new id set on a loaded instance does
     * not show up among the dirty attributes.
     */
    public void setExecutionId(String executionId) {
        this.$$_hibernate_write_executionId(executionId);
    }

    public String getResourceId() {
        return this.$$_hibernate_read_resourceId();
    }

    /**
     * Like every non-key setter here, this records "resourceId" as dirty only when the new value
     * differs from the stored field.
     */
    public void setResourceId(String resourceId) {
        this.$$_hibernate_write_resourceId(resourceId);
    }

    public String getResourceType() {
        return this.$$_hibernate_read_resourceType();
    }

    public void setResourceType(String resourceType) {
        this.$$_hibernate_write_resourceType(resourceType);
    }

    public String getWorkflowId() {
        return this.$$_hibernate_read_workflowId();
    }

    public void setWorkflowId(String workflowId) {
        this.$$_hibernate_write_workflowId(workflowId);
    }

    public String getWorkflowProviderId() {
        return this.$$_hibernate_read_workflowProviderId();
    }

    public void setWorkflowProviderId(String workflowProviderId) {
        this.$$_hibernate_write_workflowProviderId(workflowProviderId);
    }

    public String getScheduledStepId() {
        return this.$$_hibernate_read_scheduledStepId();
    }

    public void setScheduledStepId(String scheduledStepId) {
        this.$$_hibernate_write_scheduledStepId(scheduledStepId);
    }

    public long getScheduledStepTimestamp() {
        return this.$$_hibernate_read_scheduledStepTimestamp();
    }

    public void setScheduledStepTimestamp(long scheduledStepTimestamp) {
        this.$$_hibernate_write_scheduledStepTimestamp(scheduledStepTimestamp);
    }

    /**
     * Equality and hashing depend on the executionId alone, read through the interceptor.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // instanceof also accepts subclasses, and null was already turned away above, so the cast
        // below cannot fail.
        if (!(o instanceof WorkflowStateEntity)) return false;
        WorkflowStateEntity that = (WorkflowStateEntity) o;
        // The id of this instance is dereferenced, so a null executionId here throws
        // NullPointerException; a null id on the other side only yields false. Both ids go through
        // the interceptor read, so a managed instance is compared on the value the interceptor
        // hands back.
        return $$_hibernate_read_executionId().equals(that.$$_hibernate_read_executionId());
    }

    @Override
    public int hashCode() {
        // The hash follows the id, so changing executionId while the instance sits in a HashSet,
        // or serves as a HashMap key, leaves it filed under its old hash.
        return $$_hibernate_read_executionId().hashCode();
    }

    /**
     * Marked both Java transient and JPA Transient, like every field in this block, so it is
     * neither serialized nor mapped to a column.
     */
    @Transient
    private transient EntityEntry $$_hibernate_entityEntryHolder;

    /**
     * The previous and next links are only stored and handed back; the entity itself never follows
     * them.
     */
    @Transient
    private transient ManagedEntity $$_hibernate_previousManagedEntity;

    @Transient
    private transient ManagedEntity $$_hibernate_nextManagedEntity;

    /**
     * Nothing in this class reads the flag except its getter; writers record changes whatever it
     * holds.
     */
    @Transient
    private transient boolean $$_hibernate_useTracker;

    @Transient
    private transient int $$_hibernate_instanceId;

    /**
     * Null until the persistence context installs one. Each read and write method below checks it
     * first, so an instance without one works on the plain fields.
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
        // The current entry is saved before it is overwritten so the caller gets back what was
        // replaced; swapping these two lines would return the new entry instead.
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
            // The first change creates a SimpleFieldTracker. Clearing empties it without dropping
            // it, so the same tracker serves every later change.
            this.$$_hibernate_tracker = new SimpleFieldTracker();
        }
        this.$$_hibernate_tracker.add(name);
    }

    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        if (this.$$_hibernate_tracker == null) {
            // Suspending also creates the tracker, so afterwards a tracker may exist while still
            // empty, and hasDirtyAttributes keeps reporting false until a name is added.
            this.$$_hibernate_tracker = new SimpleFieldTracker();
        }
        this.$$_hibernate_tracker.suspend(suspend);
    }

    public String[] $$_hibernate_getDirtyAttributes() {
        // With no tracker yet, the shared empty array comes back rather than null, so callers can
        // loop over the result without a null check.
        return this.$$_hibernate_tracker == null ? ArrayHelper.EMPTY_STRING_ARRAY : this.$$_hibernate_tracker.get();
    }

    public boolean $$_hibernate_hasDirtyAttributes() {
        // Checks for a tracker first, so an instance that never changed answers false without
        // allocating one.
        return this.$$_hibernate_tracker != null && !this.$$_hibernate_tracker.isEmpty();
    }

    public void $$_hibernate_clearDirtyAttributes() {
        // Only the recorded names are dropped; no tracker is created just to be cleared.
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

    public String $$_hibernate_read_executionId() {
        if ($$_hibernate_getInterceptor() != null) {
            // With an interceptor, the field is overwritten by whatever readObject returns before
            // being returned, so a later direct field access sees the same value.
            this.executionId = (String) $$_hibernate_getInterceptor().readObject(this, "executionId", this.executionId);
        }
        return this.executionId;
    }

    public void $$_hibernate_write_executionId(String value) {
        if ($$_hibernate_getInterceptor() != null) {
            // The field takes writeObject's result, which may differ from the argument, and the
            // early return skips the plain assignment below. As this is the key, no change is
            // recorded.
            this.executionId = (String) $$_hibernate_getInterceptor().writeObject(this, "executionId", this.executionId, value);
            return;
        }
        this.executionId = value;
    }

    public String $$_hibernate_read_resourceId() {
        if ($$_hibernate_getInterceptor() != null) {
            this.resourceId = (String) $$_hibernate_getInterceptor().readObject(this, "resourceId", this.resourceId);
        }
        return this.resourceId;
    }

    public void $$_hibernate_write_resourceId(String value) {
        // Compared against the raw field, not through the read method, and recorded before the
        // interceptor sees the value. For example, with no interceptor, writing "r1" over "r1"
        // adds nothing, while writing "r2" over "r1" adds "resourceId".
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "resourceId", value, this.resourceId)) {
            $$_hibernate_trackChange("resourceId");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.resourceId = (String) $$_hibernate_getInterceptor().writeObject(this, "resourceId", this.resourceId, value);
            return;
        }
        this.resourceId = value;
    }

    public String $$_hibernate_read_resourceType() {
        if ($$_hibernate_getInterceptor() != null) {
            this.resourceType = (String) $$_hibernate_getInterceptor().readObject(this, "resourceType", this.resourceType);
        }
        return this.resourceType;
    }

    public void $$_hibernate_write_resourceType(String value) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "resourceType", value, this.resourceType)) {
            $$_hibernate_trackChange("resourceType");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.resourceType = (String) $$_hibernate_getInterceptor().writeObject(this, "resourceType", this.resourceType, value);
            return;
        }
        this.resourceType = value;
    }

    public String $$_hibernate_read_workflowId() {
        if ($$_hibernate_getInterceptor() != null) {
            this.workflowId = (String) $$_hibernate_getInterceptor().readObject(this, "workflowId", this.workflowId);
        }
        return this.workflowId;
    }

    public void $$_hibernate_write_workflowId(String value) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "workflowId", value, this.workflowId)) {
            $$_hibernate_trackChange("workflowId");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.workflowId = (String) $$_hibernate_getInterceptor().writeObject(this, "workflowId", this.workflowId, value);
            return;
        }
        this.workflowId = value;
    }

    public String $$_hibernate_read_workflowProviderId() {
        if ($$_hibernate_getInterceptor() != null) {
            this.workflowProviderId = (String) $$_hibernate_getInterceptor().readObject(this, "workflowProviderId", this.workflowProviderId);
        }
        return this.workflowProviderId;
    }

    public void $$_hibernate_write_workflowProviderId(String value) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "workflowProviderId", value, this.workflowProviderId)) {
            $$_hibernate_trackChange("workflowProviderId");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.workflowProviderId = (String) $$_hibernate_getInterceptor().writeObject(this, "workflowProviderId", this.workflowProviderId, value);
            return;
        }
        this.workflowProviderId = value;
    }

    public String $$_hibernate_read_scheduledStepId() {
        if ($$_hibernate_getInterceptor() != null) {
            this.scheduledStepId = (String) $$_hibernate_getInterceptor().readObject(this, "scheduledStepId", this.scheduledStepId);
        }
        return this.scheduledStepId;
    }

    public void $$_hibernate_write_scheduledStepId(String value) {
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "scheduledStepId", value, this.scheduledStepId)) {
            $$_hibernate_trackChange("scheduledStepId");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.scheduledStepId = (String) $$_hibernate_getInterceptor().writeObject(this, "scheduledStepId", this.scheduledStepId, value);
            return;
        }
        this.scheduledStepId = value;
    }

    public long $$_hibernate_read_scheduledStepTimestamp() {
        if ($$_hibernate_getInterceptor() != null) {
            // readLong works on the primitive, so no cast is needed, unlike the String readers.
            this.scheduledStepTimestamp = $$_hibernate_getInterceptor().readLong(this, "scheduledStepTimestamp", this.scheduledStepTimestamp);
        }
        return this.scheduledStepTimestamp;
    }

    public void $$_hibernate_write_scheduledStepTimestamp(long value) {
        // The numbers are compared by value: writing 0 over the default 0 records nothing, while
        // writing 1 over 0 records "scheduledStepTimestamp".
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "scheduledStepTimestamp", value, this.scheduledStepTimestamp)) {
            $$_hibernate_trackChange("scheduledStepTimestamp");
        }
        if ($$_hibernate_getInterceptor() != null) {
            // writeLong's result becomes the field, as with the object writers.
            this.scheduledStepTimestamp = $$_hibernate_getInterceptor().writeLong(this, "scheduledStepTimestamp", this.scheduledStepTimestamp, value);
            return;
        }
        this.scheduledStepTimestamp = value;
    }
}
