/*
 * Maps one row of REVOKED_TOKEN, keyed by a string id of up to 36 characters and holding a single
 * expire number. Getters and setters route through read and write methods that defer to a
 * persistence interceptor when one is attached and otherwise use the fields directly. Only changes
 * to expire are recorded in the lazily created change tracker; the id is assigned without being
 * tracked. Equality and hashing depend solely on the id.
 */
package org.keycloak.models.jpa.entities;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import jakarta.persistence.Transient;

import org.hibernate.bytecode.enhance.internal.tracker.NoopCollectionTracker;
import org.hibernate.bytecode.enhance.spi.EnhancementInfo;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptable;
import org.hibernate.engine.spi.SelfDirtinessTracker;

@Entity
@Table(name = "REVOKED_TOKEN")
@EnhancementInfo(version = "7.1.0.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class RevokedTokenEntity implements ManagedEntity, PersistentAttributeInterceptable, SelfDirtinessTracker {

    /**
     * Primary key column capped at 36 characters; the entity's equality and hash code use only
     * this value.
     */
    @Id
    @Column(name = "ID", length = 36)
    protected String id;

    /**
     * Stored as a primitive, so a new instance starts at 0 until set.
     */
    @Column(name = "EXPIRE")
    protected long expire;

    public String getId() {
        return $$_hibernate_read_id();
    }

    public void setId(String id) {
        $$_hibernate_write_id(id);
    }

    public long getExpire() {
        return $$_hibernate_read_expire();
    }

    public void setExpire(long expire) {
        $$_hibernate_write_expire(expire);
    }

    /**
     * Two entities are equal when their ids match; expire is ignored, so entities for the same id
     * with different expiry compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof RevokedTokenEntity)) return false;

        RevokedTokenEntity that = (RevokedTokenEntity) o;

        // The left side reads through the interceptor accessor and the right through getId, which
        // reaches the same accessor on the other instance.
        if (!$$_hibernate_read_id().equals(that.getId())) return false;

        return true;
    }

    /**
     * Consistent with equals because both depend on the id alone.
     */
    @Override
    public int hashCode() {
        return $$_hibernate_read_id().hashCode();
    }








    /**
     * Code injected by Hibernate's bytecode enhancement.
     */
    @Transient
    private transient EntityEntry $$_hibernate_entityEntryHolder;

    /**
     * Previous and next link this instance into the persistence context's doubly linked chain of
     * managed entities.
     */
    @Transient
    private transient ManagedEntity $$_hibernate_previousManagedEntity;

    @Transient
    private transient ManagedEntity $$_hibernate_nextManagedEntity;

    @Transient
    private transient boolean $$_hibernate_useTracker;

    @Transient
    private transient int $$_hibernate_instanceId;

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
    public void $$_hibernate_setInstanceId(int instanceId) {
        $$_hibernate_instanceId = instanceId;
    }

    /**
     * @return the entity entry held before this call.
     */
    @Override
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entry, ManagedEntity previous, ManagedEntity next, int instanceId) {
        // Captures the current entry first because the following lines replace it along with the
        // links and instance id.
        EntityEntry beforeSwap = $$_hibernate_entityEntryHolder;
        $$_hibernate_entityEntryHolder = entry;
        $$_hibernate_previousManagedEntity = previous;
        $$_hibernate_nextManagedEntity = next;
        $$_hibernate_instanceId = instanceId;
        return beforeSwap;
    }

    @Transient
    private transient org.hibernate.engine.spi.PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;

    @Override
    public org.hibernate.engine.spi.PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return $$_hibernate_attributeInterceptor;
    }

    @Override
    public void $$_hibernate_setInterceptor(org.hibernate.engine.spi.PersistentAttributeInterceptor interceptor) {
        $$_hibernate_attributeInterceptor = interceptor;
    }

    /**
     * Null until a change to expire is recorded or tracking is suspended.
     */
    @Transient
    private transient org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker $$_hibernate_tracker;

    @Override
    public void $$_hibernate_trackChange(String name) {
        if ($$_hibernate_tracker == null) {
            $$_hibernate_tracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker();
        }
        $$_hibernate_tracker.add(name);
    }

    /**
     * Returns an empty array when no tracker has been created, never null.
     */
    @Override
    public String[] $$_hibernate_getDirtyAttributes() {
        String[] dirtyAttributes;
        return ($$_hibernate_tracker == null) ? org.hibernate.internal.util.collections.ArrayHelper.EMPTY_STRING_ARRAY : $$_hibernate_tracker.get();
    }

    @Override
    public boolean $$_hibernate_hasDirtyAttributes() {
        boolean hasDirtyAttributes;
        return ($$_hibernate_tracker != null) && !$$_hibernate_tracker.isEmpty();
    }

    @Override
    public void $$_hibernate_clearDirtyAttributes() {
        if ($$_hibernate_tracker != null) {
            $$_hibernate_tracker.clear();
        }
    }

    /**
     * Builds the tracker if absent so the suspend setting is kept even before any change.
     */
    @Override
    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        if ($$_hibernate_tracker == null) {
            $$_hibernate_tracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker();
        }
        $$_hibernate_tracker.suspend(suspend);
    }

    @Override
    public org.hibernate.bytecode.enhance.spi.CollectionTracker $$_hibernate_getCollectionTracker() {
        org.hibernate.bytecode.enhance.spi.CollectionTracker collectionTracker;
        return NoopCollectionTracker.INSTANCE;
    }

    /**
     * When an interceptor exists its returned id is written back into the field before being
     * returned.
     */
    public String $$_hibernate_read_id() {
        if ($$_hibernate_getInterceptor() != null) {
            this.id = (String) $$_hibernate_getInterceptor().readObject(this, "id", this.id);
        }
        return this.id;
    }

    /**
     * The id is not added to the change tracker; it is either filtered through the interceptor or
     * assigned directly.
     */
    public void $$_hibernate_write_id(String value) {
        if ($$_hibernate_getInterceptor() != null) {
            this.id = (String) $$_hibernate_getInterceptor().writeObject(this, "id", this.id, value);
        } else {
            this.id = (String) value;
        }
    }

    /**
     * Uses the interceptor's long-typed read, storing its answer in the field.
     */
    public long $$_hibernate_read_expire() {
        if ($$_hibernate_getInterceptor() != null) {
            this.expire = $$_hibernate_getInterceptor().readLong(this, "expire", this.expire);
        }
        return this.expire;
    }

    /**
     * Adds "expire" to the tracker only if the value changes: with expire 100, writing 100 records
     * nothing, while writing 200 records the name before storing.
     */
    public void $$_hibernate_write_expire(long value) {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "expire", value, this.expire)) {
            $$_hibernate_trackChange("expire");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.expire = $$_hibernate_getInterceptor().writeLong(this, "expire", this.expire, value);
        } else {
            this.expire = value;
        }
    }
    /**
     * End of the code injected by Hibernate.
     */
}
