/*
 * Maps one row of SERVER_CONFIG: one server-wide setting, keyed by its name, with its value and
 * a version number. Accessors go through the enhanced read and write methods; writers record
 * changed names, the key excepted.
 */
package org.keycloak.storage.configuration.jpa.entity;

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
 * Carries the same three Hibernate contracts as the other enhanced entities. Only value and
 * version writes are tracked, since key is the identifier.
 */
@Entity
@Table(name = "SERVER_CONFIG")
@EnhancementInfo(version = "7.1.0.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class ServerConfigEntity implements ManagedEntity, PersistentAttributeInterceptable, SelfDirtinessTracker {

    /**
     * KEY is both the field and the column name. With no generator declared, the caller assigns
     * it, and it must be non-null before equals or hashCode is used.
     */
    @Id
    @Column(name = "KEY")
    protected String key;

    /**
     * No length or nullability is given, so the Column annotation's defaults apply to the stored
     * text.
     */
    @Column(name = "VALUE")
    protected String value;

    /**
     * Not annotated with Version, so Hibernate neither checks nor increments it; callers set it,
     * and it reads 0 until they do.
     */
    @Column(name = "VERSION")
    protected int version;

    public String getKey() {
        return this.$$_hibernate_read_key();
    }

    /**
     * Routed to the key writer, which records no change, so renaming a loaded setting is not
     * listed among its dirty attributes.
     */
    public void setKey(String key) {
        this.$$_hibernate_write_key(key);
    }

    public String getValue() {
        return this.$$_hibernate_read_value();
    }

    public void setValue(String value) {
        this.$$_hibernate_write_value(value);
    }

    public int getVersion() {
        return this.$$_hibernate_read_version();
    }

    public void setVersion(int version) {
        // Tracked like value, so a changed number is reported on the next dirty check.
        this.$$_hibernate_write_version(version);
    }

    /**
     * Equality and hashing depend on the key alone, read through the interceptor.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof ServerConfigEntity)) return false;
        ServerConfigEntity that = (ServerConfigEntity) o;
        // A null key on this instance throws NullPointerException, while a null key on the other
        // side just gives false.
        return $$_hibernate_read_key().equals(that.$$_hibernate_read_key());
    }

    @Override
    public int hashCode() {
        // Changing the key after the instance is placed in a hash-based collection leaves it under
        // its old hash.
        return $$_hibernate_read_key().hashCode();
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
     * Every read and write method checks for it first; with none installed they fall back to the
     * plain fields.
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
        // The old entry is taken before the overwrite so it can be returned to the caller.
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
        // The tracker is created on demand here and in the suspend method, and is reused after
        // clearing.
        if (this.$$_hibernate_tracker == null) {
            this.$$_hibernate_tracker = new SimpleFieldTracker();
        }
        this.$$_hibernate_tracker.add(name);
    }

    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        if (this.$$_hibernate_tracker == null) {
            this.$$_hibernate_tracker = new SimpleFieldTracker();
        }
        this.$$_hibernate_tracker.suspend(suspend);
    }

    public String[] $$_hibernate_getDirtyAttributes() {
        // The shared empty array stands in for "no changes" when no tracker was ever created, so
        // the result is never null.
        return this.$$_hibernate_tracker == null ? ArrayHelper.EMPTY_STRING_ARRAY : this.$$_hibernate_tracker.get();
    }

    public boolean $$_hibernate_hasDirtyAttributes() {
        return this.$$_hibernate_tracker != null && !this.$$_hibernate_tracker.isEmpty();
    }

    public void $$_hibernate_clearDirtyAttributes() {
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

    public String $$_hibernate_read_key() {
        if ($$_hibernate_getInterceptor() != null) {
            // The interceptor's answer replaces the field before it is returned, keeping field and
            // result in step.
            this.key = (String) $$_hibernate_getInterceptor().readObject(this, "key", this.key);
        }
        return this.key;
    }

    public void $$_hibernate_write_key(String value) {
        if ($$_hibernate_getInterceptor() != null) {
            // Returns right after the interceptor write so the plain assignment is skipped; no
            // dirty name is recorded for the key.
            this.key = (String) $$_hibernate_getInterceptor().writeObject(this, "key", this.key, value);
            return;
        }
        this.key = value;
    }

    public String $$_hibernate_read_value() {
        if ($$_hibernate_getInterceptor() != null) {
            this.value = (String) $$_hibernate_getInterceptor().readObject(this, "value", this.value);
        }
        return this.value;
    }

    public void $$_hibernate_write_value(String value) {
        // Compared with the raw field before any interceptor call; with no interceptor, writing
        // "a" over "a" records nothing, and writing "b" over "a" records "value".
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "value", value, this.value)) {
            $$_hibernate_trackChange("value");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.value = (String) $$_hibernate_getInterceptor().writeObject(this, "value", this.value, value);
            return;
        }
        this.value = value;
    }

    public int $$_hibernate_read_version() {
        if ($$_hibernate_getInterceptor() != null) {
            // readInt keeps the value primitive, so the default 0 comes back for a never-set
            // version.
            this.version = $$_hibernate_getInterceptor().readInt(this, "version", this.version);
        }
        return this.version;
    }

    public void $$_hibernate_write_version(int value) {
        // Writing 2 over 1 records "version"; writing the same number again records nothing.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "version", value, this.version)) {
            $$_hibernate_trackChange("version");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.version = $$_hibernate_getInterceptor().writeInt(this, "version", this.version, value);
            return;
        }
        this.version = value;
    }
}
