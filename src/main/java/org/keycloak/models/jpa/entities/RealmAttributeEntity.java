/*
 * Maps one row of REALM_ATTRIBUTE: a name/value pair owned by a realm, keyed by the realm and the
 * name together. The public getters and setters never touch fields directly. Each goes through a
 * $$_hibernate_read_ or $$_hibernate_write_ method, which defers to the attached
 * PersistentAttributeInterceptor when one is set and otherwise reads or writes the field.
 * Hibernate keeps its per-instance bookkeeping in the transient fields through the $$_hibernate_
 * accessors: the entity entry, neighbours in its chain of managed entities, instance id,
 * interceptor and dirty tracker. Only writes of value are recorded in the field tracker, which
 * Hibernate reads and clears through the dirty-attribute methods.
 */
package org.keycloak.models.jpa.entities;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.NamedQueries;
import jakarta.persistence.NamedQuery;
import jakarta.persistence.Table;
import jakarta.persistence.Transient;

import java.io.Serializable;

import org.hibernate.annotations.Nationalized;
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
 * Both queries bind an entity as :realm or a string as :name. The second keeps only rows whose
 * value length is above zero, so a null or zero-length value is left out.
 */
@NamedQueries({
        @NamedQuery(name="deleteRealmAttributesByRealm", query="delete from RealmAttributeEntity attr where attr.realm = :realm" ),
        @NamedQuery(name="selectRealmAttributesNotEmptyByName", query="select ra from RealmAttributeEntity ra WHERE ra.name = :name and length(ra.value) > 0" )
})
@Table(name="REALM_ATTRIBUTE")
@Entity
@IdClass(RealmAttributeEntity.Key.class)
@EnhancementInfo(version = "7.1.0.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class RealmAttributeEntity implements ManagedEntity, PersistentAttributeInterceptable, SelfDirtinessTracker {

    // Reads through the accessor, so an attached interceptor sees every access; with no
    // interceptor this is a plain field read.
    public String getName() {
        return $$_hibernate_read_name();
    }

    // Unlike setValue, this write is never recorded in the field tracker; the same holds for
    // setRealm.
    public void setName(String name) {
        $$_hibernate_write_name(name);
    }

    public String getValue() {
        return $$_hibernate_read_value();
    }

    public void setValue(String value) {
        $$_hibernate_write_value(value);
    }

    public RealmEntity getRealm() {
        return $$_hibernate_read_realm();
    }

    public void setRealm(RealmEntity realm) {
        $$_hibernate_write_realm(realm);
    }

    // Forms the composite key together with name; the LAZY fetch lets the realm row be loaded only
    // when it is needed.
    @Id
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="REALM_ID")
    protected RealmEntity realm;

    @Id
    @Column(name="NAME")
    protected String name;

    // @Nationalized maps the column to a national character type, so the value is not limited to
    // the database's default character set.
    @Column(name="VALUE")
    @Nationalized
    protected String value;

    // State kept by Hibernate bytecode enhancement
    @Transient
    private transient EntityEntry $$_hibernate_entityEntryHolder;
    // These two links place this instance in Hibernate's chain of managed entities;
    // $$_hibernate_setPersistenceInfo sets them together with the entity entry.
    @Transient
    private transient ManagedEntity $$_hibernate_previousManagedEntity;
    @Transient
    private transient ManagedEntity $$_hibernate_nextManagedEntity;
    @Transient
    private transient boolean $$_hibernate_useTracker;
    // Instance id that Hibernate assigns together with the entity entry.
    @Transient
    private transient int $$_hibernate_instanceId;
    @Transient
    private transient PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;
    // Created on the first trackChange or suspendDirtyTracking call; while it is null, no
    // attribute counts as dirty.
    @Transient
    private transient DirtyTracker $$_hibernate_tracker;

    // Identifier class named by @IdClass. Its realm and name fields mirror the entity's two @Id
    // fields, which lets the key be built from and matched against an entity. The no-argument
    // constructor lets the key be instantiated reflectively.
    public static class Key implements Serializable {
        protected RealmEntity realm;
        protected String name;

        public Key() {
        }

        public Key(RealmEntity realm, String name) {
            this.realm = realm;
            this.name = name;
        }

        public RealmEntity getRealm() {
            return realm;
        }

        public String getName() {
            return name;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Key key = (Key) o;

            if (name != null ? !name.equals(key.name) : key.name != null) return false;
            // Realms are compared by getId(), so two distinct RealmEntity objects with the same id
            // give equal keys; a null realm equals only another null realm.
            if (realm != null ? !realm.getId().equals(key.realm != null ? key.realm.getId() : null) : key.realm != null) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Mirrors equals: the realm id hash and the name hash, each 0 when null, combine as 31
            // * realmHash + nameHash. For example, a null realm with name "x" hashes to
            // "x".hashCode().
            int result = realm != null ? realm.getId().hashCode() : 0;
            result = 31 * result + (name != null ? name.hashCode() : 0);
            return result;
        }
    }

    // Identity rests on the key alone. Value is ignored, so two attributes with the same realm id
    // and name are equal even when their values differ. Because the check uses instanceof,
    // subclass instances can compare equal too.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;

        if(!(o instanceof RealmAttributeEntity)) return false;

        RealmAttributeEntity key = (RealmAttributeEntity) o;

        // Both sides are read through the accessors, so the other object's interceptor also sees
        // these reads.
        if ($$_hibernate_read_name() != null ? !$$_hibernate_read_name().equals(key.$$_hibernate_read_name()) : key.$$_hibernate_read_name() != null) return false;
        if ($$_hibernate_read_realm() != null ? !$$_hibernate_read_realm().getId().equals(key.$$_hibernate_read_realm() != null ? key.$$_hibernate_read_realm().getId() : null) : key.$$_hibernate_read_realm() != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Same formula as Key.hashCode, so an entity and a Key with the same realm id and name get
        // the same hash.
        int result = $$_hibernate_read_realm() != null ? $$_hibernate_read_realm().getId().hashCode() : 0;
        result = 31 * result + ($$_hibernate_read_name() != null ? $$_hibernate_read_name().hashCode() : 0);
        return result;
    }

    public Object $$_hibernate_getEntityInstance() {
        return this;
    }

    public EntityEntry $$_hibernate_getEntityEntry() {
        return $$_hibernate_entityEntryHolder;
    }

    public void $$_hibernate_setEntityEntry(EntityEntry entry) {
        $$_hibernate_entityEntryHolder = entry;
    }

    public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        return $$_hibernate_previousManagedEntity;
    }

    public void $$_hibernate_setPreviousManagedEntity(ManagedEntity previous) {
        $$_hibernate_previousManagedEntity = previous;
    }

    public ManagedEntity $$_hibernate_getNextManagedEntity() {
        return $$_hibernate_nextManagedEntity;
    }

    public void $$_hibernate_setNextManagedEntity(ManagedEntity next) {
        $$_hibernate_nextManagedEntity = next;
    }

    public boolean $$_hibernate_useTracker() {
        return $$_hibernate_useTracker;
    }

    public void $$_hibernate_setUseTracker(boolean useTracker) {
        $$_hibernate_useTracker = useTracker;
    }

    public int $$_hibernate_getInstanceId() {
        return $$_hibernate_instanceId;
    }

    public void $$_hibernate_setInstanceId(int instanceId) {
        $$_hibernate_instanceId = instanceId;
    }

    // Replaces the persistence info and returns the previous entity entry
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entry, ManagedEntity previous, ManagedEntity next,
            int instanceId) {
        // The old entry is captured before it is overwritten so that the caller gets back what it
        // replaced. All four fields are set in one call, so the links and the id always describe
        // the same registration.
        EntityEntry oldEntry = $$_hibernate_entityEntryHolder;
        $$_hibernate_entityEntryHolder = entry;
        $$_hibernate_previousManagedEntity = previous;
        $$_hibernate_nextManagedEntity = next;
        $$_hibernate_instanceId = instanceId;
        return oldEntry;
    }

    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return $$_hibernate_attributeInterceptor;
    }

    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
        $$_hibernate_attributeInterceptor = interceptor;
    }

    // Creates the tracker on the first change, so an entity that is never written allocates none.
    public void $$_hibernate_trackChange(String attributeName) {
        if ($$_hibernate_tracker == null) {
            $$_hibernate_tracker = new SimpleFieldTracker();
        }
        $$_hibernate_tracker.add(attributeName);
    }

    public String[] $$_hibernate_getDirtyAttributes() {
        // Returns an empty array, never null, when nothing was ever tracked.
        return $$_hibernate_tracker == null ? ArrayHelper.EMPTY_STRING_ARRAY : $$_hibernate_tracker.get();
    }

    public boolean $$_hibernate_hasDirtyAttributes() {
        return $$_hibernate_tracker != null && !$$_hibernate_tracker.isEmpty();
    }

    public void $$_hibernate_clearDirtyAttributes() {
        if ($$_hibernate_tracker != null) {
            $$_hibernate_tracker.clear();
        }
    }

    // Creates the tracker if it is absent, so the suspended flag is kept for later add calls.
    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        if ($$_hibernate_tracker == null) {
            $$_hibernate_tracker = new SimpleFieldTracker();
        }
        $$_hibernate_tracker.suspend(suspend);
    }

    public CollectionTracker $$_hibernate_getCollectionTracker() {
        // This entity has no collection-valued attributes, so a shared no-op tracker is returned.
        return NoopCollectionTracker.INSTANCE;
    }

    public RealmEntity $$_hibernate_read_realm() {
        // The interceptor's result is stored back into the field, so later direct field reads see
        // the same value it returned.
        if ($$_hibernate_getInterceptor() != null) {
            realm = (RealmEntity) $$_hibernate_getInterceptor().readObject(this, "realm", realm);
        }
        return realm;
    }

    public void $$_hibernate_write_realm(RealmEntity newRealm) {
        // With an interceptor, the field takes whatever writeObject returns, and the early return
        // keeps newRealm from overwriting it.
        if ($$_hibernate_getInterceptor() != null) {
            realm = (RealmEntity) $$_hibernate_getInterceptor().writeObject(this, "realm", realm, newRealm);
            return;
        }
        realm = newRealm;
    }

    public String $$_hibernate_read_name() {
        if ($$_hibernate_getInterceptor() != null) {
            name = (String) $$_hibernate_getInterceptor().readObject(this, "name", name);
        }
        return name;
    }

    public void $$_hibernate_write_name(String newName) {
        if ($$_hibernate_getInterceptor() != null) {
            name = (String) $$_hibernate_getInterceptor().writeObject(this, "name", name, newName);
            return;
        }
        name = newName;
    }

    public String $$_hibernate_read_value() {
        if ($$_hibernate_getInterceptor() != null) {
            value = (String) $$_hibernate_getInterceptor().readObject(this, "value", value);
        }
        return value;
    }

    public void $$_hibernate_write_value(String newValue) {
        // The change is recorded before the write and whether or not an interceptor is attached.
        // Setting an equal value, such as "a" over "a", leaves the tracker untouched.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "value", newValue, value)) {
            $$_hibernate_trackChange("value");
        }
        if ($$_hibernate_getInterceptor() != null) {
            value = (String) $$_hibernate_getInterceptor().writeObject(this, "value", value, newValue);
            return;
        }
        value = newValue;
    }
}
