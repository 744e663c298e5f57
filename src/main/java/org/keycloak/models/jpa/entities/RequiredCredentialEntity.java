/*
 * Maps one row of REALM_REQUIRED_CREDENTIAL, keyed by the pair of owning realm and credential
 * type, and carrying input, secret and form-label settings. Every public getter and setter
 * forwards to a matching read or write method. When a persistence interceptor is attached, those
 * methods pass the value through it; otherwise they use the field directly. Writes to the three
 * non-key columns also record the attribute name in a lazily created change tracker, which the
 * persistence context can query and clear. The nested Key class and the entity's own equality both
 * compare the realm by its id plus the type string, so they agree on identity.
 */
package org.keycloak.models.jpa.entities;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;
import jakarta.persistence.Transient;

import java.io.Serializable;

import org.hibernate.bytecode.enhance.internal.tracker.NoopCollectionTracker;
import org.hibernate.bytecode.enhance.spi.EnhancementInfo;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptable;
import org.hibernate.engine.spi.SelfDirtinessTracker;

/**
 * Defines required credentials on a realm.
 *
 */
@Entity
@IdClass(RequiredCredentialEntity.Key.class)
@Table(name="REALM_REQUIRED_CREDENTIAL")
@EnhancementInfo(version = "7.1.0.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class RequiredCredentialEntity implements ManagedEntity, PersistentAttributeInterceptable, SelfDirtinessTracker {

    /**
     * First half of the composite key; the realm row is only fetched lazily, so reading it goes
     * through the interceptor in $$_hibernate_read_realm.
     */
    @Id
    @ManyToOne(fetch= FetchType.LAZY)
    @JoinColumn(name="REALM_ID")
    protected RealmEntity realm;

    /**
     * Second half of the composite key; together with the realm id it must be unique per row.
     */
    @Id
    @Column(name = "TYPE")
    protected String type;

    @Column(name = "INPUT")
    protected boolean input;

    @Column(name = "SECRET")
    protected boolean secret;

    @Column(name = "FORM_LABEL")
    protected String formLabel;

    /**
     * Reads through $$_hibernate_read_realm so that a lazily loaded realm is resolved by the
     * interceptor rather than returned as the raw field.
     */
    public RealmEntity getRealm() {
        return $$_hibernate_read_realm();
    }

    /**
     * Key attributes are passed to the interceptor or assigned directly, but unlike input, secret
     * and formLabel they are never added to the change tracker.
     */
    public void setRealm(RealmEntity realm) {
        $$_hibernate_write_realm(realm);
    }

    public String getType() {
        return $$_hibernate_read_type();
    }

    public void setType(String type) {
        $$_hibernate_write_type(type);
    }

    public boolean isInput() {
        return $$_hibernate_read_input();
    }

    public void setInput(boolean input) {
        $$_hibernate_write_input(input);
    }

    public boolean isSecret() {
        return $$_hibernate_read_secret();
    }

    public void setSecret(boolean secret) {
        $$_hibernate_write_secret(secret);
    }

    public String getFormLabel() {
        return $$_hibernate_read_formLabel();
    }

    public void setFormLabel(String update) {
        $$_hibernate_write_formLabel(update);
    }

    public static class Key implements Serializable {
        protected RealmEntity realm;

        protected String type;

        public Key() {
        }

        /**
         * The second argument becomes the type half of the key.
         */
        public Key(RealmEntity realm, String provider) {
            this.realm = realm;
            this.type = provider;
        }

        public RealmEntity getRealm() {
            return realm;
        }

        public String getType ()  {
            return type;
        }

        /**
         * Uses getClass, so only another Key, never a subclass, can be equal.
         */
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Key key = (Key) o;

            // Realms are compared by getId rather than by reference, so two RealmEntity objects
            // for the same id make equal keys; two null realms also match.
            if (realm != null ? !realm.getId().equals(key.realm != null ? key.realm.getId() : null) : key.realm != null) return false;
            if (type != null ? !type.equals(key.type) : key.type != null) return false;

            return true;
        }

        /**
         * Combines the same values equals compares: with a null realm and type "x" the result is
         * 31 * 0 + "x".hashCode() = 120.
         */
        public int hashCode() {
            int result = realm != null ? realm.getId().hashCode() : 0;
            result = 31 * result + (type != null ? type.hashCode() : 0);
            return result;
        }
    }

    /**
     * Identity is the composite key only; input, secret and formLabel take no part in equality.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Uses instanceof instead of a class check, so an instance of a subclass of this entity
        // can still compare equal.
        if (!(o instanceof RequiredCredentialEntity)) return false;

        RequiredCredentialEntity key = (RequiredCredentialEntity) o;

        // Both sides are read through the read accessors so the interceptor can supply the realm
        // before its id is compared.
        if ($$_hibernate_read_realm() != null ? !$$_hibernate_read_realm().getId().equals(key.$$_hibernate_read_realm() != null ? key.$$_hibernate_read_realm().getId() : null) : key.$$_hibernate_read_realm() != null) return false;
        if ($$_hibernate_read_type() != null ? !$$_hibernate_read_type().equals(key.$$_hibernate_read_type()) : key.$$_hibernate_read_type() != null) return false;

        return true;
    }

    /**
     * Mirrors Key.hashCode, so an entity and its Key built from the same realm id and type hash
     * alike.
     */
    public int hashCode() {
        int result = $$_hibernate_read_realm() != null?$$_hibernate_read_realm().getId().hashCode():0;
        result = 31 * result + ($$_hibernate_read_type() != null?$$_hibernate_read_type().hashCode():0);
        return result;
    }





    /**
     * Code injected by Hibernate's bytecode enhancement.
     */
    @Transient
    private transient EntityEntry $$_hibernate_entityEntryHolder;

    /**
     * The previous and next references link this instance into a doubly linked chain of managed
     * entities kept by the persistence context.
     */
    @Transient
    private transient ManagedEntity $$_hibernate_previousManagedEntity;

    @Transient
    private transient ManagedEntity $$_hibernate_nextManagedEntity;

    /**
     * Flag the persistence context sets and reads back; nothing else in this class consults it.
     */
    @Transient
    private transient boolean $$_hibernate_useTracker;

    /**
     * Position stamp supplied by the persistence context; it is stored and returned unchanged.
     */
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
        // The old entry must be captured before the four fields are overwritten, since all four
        // are replaced in one call.
        EntityEntry beforeSwap = $$_hibernate_entityEntryHolder;
        $$_hibernate_entityEntryHolder = entry;
        $$_hibernate_previousManagedEntity = previous;
        $$_hibernate_nextManagedEntity = next;
        $$_hibernate_instanceId = instanceId;
        return beforeSwap;
    }

    /**
     * When null, every read and write method falls back to plain field access.
     */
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
     * Stays null until the first recorded change or suspend call, so instances that are never
     * modified hold no tracker.
     */
    @Transient
    private transient org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker $$_hibernate_tracker;

    /**
     * Creates the tracker on demand, then adds the attribute name.
     */
    @Override
    public void $$_hibernate_trackChange(String name) {
        if ($$_hibernate_tracker == null) {
            $$_hibernate_tracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker();
        }
        $$_hibernate_tracker.add(name);
    }

    /**
     * Returns an empty array rather than null when no change was ever recorded.
     */
    @Override
    public String[] $$_hibernate_getDirtyAttributes() {
        String[] dirtyAttributes;
        return ($$_hibernate_tracker == null) ? org.hibernate.internal.util.collections.ArrayHelper.EMPTY_STRING_ARRAY : $$_hibernate_tracker.get();
    }

    /**
     * False both when no tracker exists and when it exists but was cleared.
     */
    @Override
    public boolean $$_hibernate_hasDirtyAttributes() {
        boolean hasDirtyAttributes;
        return ($$_hibernate_tracker != null) && !$$_hibernate_tracker.isEmpty();
    }

    /**
     * Leaves the tracker object in place and only empties it, so later changes reuse it.
     */
    @Override
    public void $$_hibernate_clearDirtyAttributes() {
        if ($$_hibernate_tracker != null) {
            $$_hibernate_tracker.clear();
        }
    }

    /**
     * Creates the tracker even when nothing has changed, so the suspend flag has somewhere to be
     * stored.
     */
    @Override
    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        if ($$_hibernate_tracker == null) {
            $$_hibernate_tracker = new org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker();
        }
        $$_hibernate_tracker.suspend(suspend);
    }

    /**
     * This entity has no collection attributes to watch, so a shared no-op tracker is always
     * returned.
     */
    @Override
    public org.hibernate.bytecode.enhance.spi.CollectionTracker $$_hibernate_getCollectionTracker() {
        org.hibernate.bytecode.enhance.spi.CollectionTracker collectionTracker;
        return NoopCollectionTracker.INSTANCE;
    }

    /**
     * The interceptor's result is stored back into the field before returning, so a later read
     * without an interceptor sees the resolved realm.
     */
    public RealmEntity $$_hibernate_read_realm() {
        if ($$_hibernate_getInterceptor() != null) {
            this.realm = (RealmEntity) $$_hibernate_getInterceptor().readObject(this, "realm", this.realm);
        }
        return this.realm;
    }

    /**
     * With an interceptor, the value it returns is stored rather than the argument, so it may
     * substitute the value written.
     */
    public void $$_hibernate_write_realm(RealmEntity value) {
        if ($$_hibernate_getInterceptor() != null) {
            this.realm = (RealmEntity) $$_hibernate_getInterceptor().writeObject(this, "realm", this.realm, value);
        } else {
            this.realm = (RealmEntity) value;
        }
    }

    public String $$_hibernate_read_type() {
        if ($$_hibernate_getInterceptor() != null) {
            this.type = (String) $$_hibernate_getInterceptor().readObject(this, "type", this.type);
        }
        return this.type;
    }

    public void $$_hibernate_write_type(String value) {
        if ($$_hibernate_getInterceptor() != null) {
            this.type = (String) $$_hibernate_getInterceptor().writeObject(this, "type", this.type, value);
        } else {
            this.type = (String) value;
        }
    }

    public boolean $$_hibernate_read_input() {
        if ($$_hibernate_getInterceptor() != null) {
            this.input = $$_hibernate_getInterceptor().readBoolean(this, "input", this.input);
        }
        return this.input;
    }

    /**
     * Records a change only when the new value differs: with input false, writing false records
     * nothing, while writing true adds "input" to the tracker.
     */
    public void $$_hibernate_write_input(boolean value) {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "input", value, this.input)) {
            $$_hibernate_trackChange("input");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.input = $$_hibernate_getInterceptor().writeBoolean(this, "input", this.input, value);
        } else {
            this.input = value;
        }
    }

    public boolean $$_hibernate_read_secret() {
        if ($$_hibernate_getInterceptor() != null) {
            this.secret = $$_hibernate_getInterceptor().readBoolean(this, "secret", this.secret);
        }
        return this.secret;
    }

    /**
     * Same pattern as input: the name "secret" is recorded only if the new value differs from the
     * current one, then the value is stored.
     */
    public void $$_hibernate_write_secret(boolean value) {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "secret", value, this.secret)) {
            $$_hibernate_trackChange("secret");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.secret = $$_hibernate_getInterceptor().writeBoolean(this, "secret", this.secret, value);
        } else {
            this.secret = value;
        }
    }

    /**
     * Like the other reads, the interceptor's answer replaces the field before it is returned.
     */
    public String $$_hibernate_read_formLabel() {
        if ($$_hibernate_getInterceptor() != null) {
            this.formLabel = (String) $$_hibernate_getInterceptor().readObject(this, "formLabel", this.formLabel);
        }
        return this.formLabel;
    }

    /**
     * The helper compares the new label with the current one, so setting the same label again
     * leaves the dirty set unchanged.
     */
    public void $$_hibernate_write_formLabel(String value) {
        if (!org.hibernate.bytecode.enhance.internal.bytebuddy.InlineDirtyCheckerEqualsHelper.areEquals(this, "formLabel", value, this.formLabel)) {
            $$_hibernate_trackChange("formLabel");
        }
        if ($$_hibernate_getInterceptor() != null) {
            this.formLabel = (String) $$_hibernate_getInterceptor().writeObject(this, "formLabel", this.formLabel, value);
        } else {
            this.formLabel = (String) value;
        }
    }
    /**
     * End of the code injected by Hibernate.
     */
}
