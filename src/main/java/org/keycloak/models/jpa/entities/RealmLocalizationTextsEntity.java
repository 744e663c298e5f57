/*
 * Maps one row of REALM_LOCALIZATIONS: all localized texts of a realm for one locale, keyed by
 * realm and locale. The texts are held as a Map that MapStringConverter turns into a single TEXTS
 * column. As in the scalar entity, public accessors go through $$_hibernate_read_ and
 * $$_hibernate_write_ methods that defer to an attached interceptor. Dirty checking has two parts.
 * Replacing the map through setTexts marks "texts" in the field tracker. Edits made inside the map
 * are caught by the collection tracker, which records the map's size each time dirtiness is
 * cleared and reports "texts" once the size differs.
 */
package org.keycloak.models.jpa.entities;

import jakarta.persistence.Column;
import jakarta.persistence.Convert;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;
import jakarta.persistence.Transient;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

import org.hibernate.Length;
import org.hibernate.annotations.Nationalized;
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
import org.keycloak.models.jpa.converter.MapStringConverter;

@Entity
@IdClass(RealmLocalizationTextsEntity.RealmLocalizationTextEntityKey.class)
@Table(name = "REALM_LOCALIZATIONS")
@EnhancementInfo(version = "7.1.0.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class RealmLocalizationTextsEntity implements ManagedEntity, PersistentAttributeInterceptable,
        ExtendedSelfDirtinessTracker {

    public static class RealmLocalizationTextEntityKey implements Serializable {

        private RealmEntity realm;
        private String locale;

        public RealmEntity getRealm() {
            return realm;
        }

        public void setRealm(RealmEntity realm) {
            this.realm = realm;
        }

        public String getLocale() {
            return locale;
        }

        public void setLocale(String locale) {
            this.locale = locale;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            RealmLocalizationTextEntityKey that = (RealmLocalizationTextEntityKey) o;
            return Objects.equals(realm, that.realm) && Objects.equals(locale, that.locale);
        }

        @Override
        public int hashCode() {
            // Objects.hash accepts null fields, so a partly filled key still hashes.
            return Objects.hash(realm, locale);
        }

    }

    /**
     * The fields are package-private, so other classes in this package can reach them directly,
     * bypassing the accessors and any interceptor.
     */
    @Id
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "REALM_ID")
    RealmEntity realm;

    @Id
    @Column(name = "LOCALE")
    String locale;

    /**
     * The whole map becomes one column value; its entries are not stored as separate rows, so the
     * column takes the longest text the database offers.
     */
    @Nationalized
    @Column(name = "TEXTS", length = Length.LONG32)
    @Convert(converter = MapStringConverter.class)
    Map<String, String> texts;

    // State kept by Hibernate bytecode enhancement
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
    @Transient
    private transient PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;
    @Transient
    private transient DirtyTracker $$_hibernate_tracker;
    /**
     * Holds the recorded size of texts. It is created on the first clearDirtyCollectionNames call,
     * so it stays null until Hibernate first clears dirtiness.
     */
    @Transient
    private transient CollectionTracker $$_hibernate_collectionTracker;

    public Map<String, String> getTexts() {
        return $$_hibernate_read_texts();
    }

    public void setTexts(Map<String, String> texts) {
        $$_hibernate_write_texts(texts);
    }

    public String getLocale() {
        return $$_hibernate_read_locale();
    }

    public void setLocale(String locale) {
        $$_hibernate_write_locale(locale);
    }

    public RealmEntity getRealm() {
        return $$_hibernate_read_realm();
    }

    public void setRealm(RealmEntity realm) {
        $$_hibernate_write_realm(realm);
    }

    @Override
    public String toString() {
        // Goes through the read accessors, so an attached interceptor is asked for each value,
        // including the realm.
        return "LocalizationTextEntity{" +
                "text='" + $$_hibernate_read_texts() + '\'' +
                ", locale='" + $$_hibernate_read_locale() + '\'' +
                ", realm='" + $$_hibernate_read_realm() + '\'' +
                '}';
    }

    /**
     * Equality includes the texts map as well as the key, and the getClass check keeps subclass
     * instances from ever equalling instances of this class. hashCode also covers texts, so
     * editing the map changes the hash of an entity already held in a hash-based collection.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RealmLocalizationTextsEntity that = (RealmLocalizationTextsEntity) o;
        return Objects.equals($$_hibernate_read_realm(), that.$$_hibernate_read_realm()) && Objects.equals($$_hibernate_read_locale(), that.$$_hibernate_read_locale()) && Objects.equals($$_hibernate_read_texts(), that.$$_hibernate_read_texts());
    }

    @Override
    public int hashCode() {
        return Objects.hash($$_hibernate_read_realm(), $$_hibernate_read_locale(), $$_hibernate_read_texts());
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

    public void $$_hibernate_trackChange(String attributeName) {
        if ($$_hibernate_tracker == null) {
            $$_hibernate_tracker = new SimpleFieldTracker();
        }
        $$_hibernate_tracker.add(attributeName);
    }

    /**
     * Without a collection tracker, only field writes are reported. With one, collection dirtiness
     * is first written into the field tracker, creating it if needed. "texts" then stays there
     * until the next clear, even if the map's size returns to the recorded value.
     */
    public String[] $$_hibernate_getDirtyAttributes() {
        String[] dirtyAttributes;
        if ($$_hibernate_collectionTracker == null) {
            dirtyAttributes = $$_hibernate_tracker == null ? ArrayHelper.EMPTY_STRING_ARRAY : $$_hibernate_tracker.get();
        } else {
            if ($$_hibernate_tracker == null) {
                $$_hibernate_tracker = new SimpleFieldTracker();
            }
            $$_hibernate_getCollectionFieldDirtyNames($$_hibernate_tracker);
            dirtyAttributes = $$_hibernate_tracker.get();
        }
        return dirtyAttributes;
    }

    public boolean $$_hibernate_hasDirtyAttributes() {
        // Unlike getDirtyAttributes, this adds nothing to the tracker. Either a tracked field
        // write or a size change in texts is enough to return true.
        return $$_hibernate_tracker != null && !$$_hibernate_tracker.isEmpty()
                || $$_hibernate_areCollectionFieldsDirty();
    }

    public void $$_hibernate_clearDirtyAttributes() {
        if ($$_hibernate_tracker != null) {
            $$_hibernate_tracker.clear();
        }
        // Re-records the current size of texts, so the map's present state becomes the new
        // baseline.
        $$_hibernate_clearDirtyCollectionNames();
    }

    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        if ($$_hibernate_tracker == null) {
            $$_hibernate_tracker = new SimpleFieldTracker();
        }
        $$_hibernate_tracker.suspend(suspend);
    }

    public CollectionTracker $$_hibernate_getCollectionTracker() {
        return $$_hibernate_collectionTracker;
    }

    // The texts map counts as dirty when its size differs from the recorded one
    @Override
    public boolean $$_hibernate_areCollectionFieldsDirty() {
        boolean dirty = false;
        if (!dirty && $$_hibernate_collectionTracker != null) {
            // Worked cases: a recorded 3 with the map now holding 4 is dirty. A recorded -1 with
            // the map null is clean. An uninitialized PersistentCollection is clean whatever was
            // recorded, because its size is never consulted.
            int size = $$_hibernate_collectionTracker.getSize("texts");
            if (texts == null && size != -1) {
                dirty = true;
            } else if (texts != null
                    && (!(texts instanceof PersistentCollection) || ((PersistentCollection) texts).wasInitialized())
                    && size != texts.size()) {
                dirty = true;
            }
        }
        return dirty;
    }

    @Override
    public void $$_hibernate_getCollectionFieldDirtyNames(DirtyTracker tracker) {
        // Applies the same test as $$_hibernate_areCollectionFieldsDirty but adds "texts" to the
        // given tracker instead of returning a flag; with no collection tracker, nothing is added.
        if ($$_hibernate_collectionTracker != null) {
            int size = $$_hibernate_collectionTracker.getSize("texts");
            if (texts == null && size != -1) {
                tracker.add("texts");
            } else if (texts != null
                    && (!(texts instanceof PersistentCollection) || ((PersistentCollection) texts).wasInitialized())
                    && size != texts.size()) {
                tracker.add("texts");
            }
        }
    }

    @Override
    public void $$_hibernate_clearDirtyCollectionNames() {
        // The collection tracker must exist before removeDirtyFields runs, because that method
        // calls add on it without a null check.
        if ($$_hibernate_collectionTracker == null) {
            $$_hibernate_collectionTracker = new SimpleCollectionTracker();
        }
        $$_hibernate_removeDirtyFields(null);
    }

    // Records the current size of the texts map, or -1 when it is absent or not initialized
    @Override
    public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor interceptor) {
        // An attached lazy-loading interceptor takes precedence over the argument. If texts is
        // lazy and not yet loaded, no size is recorded and the previous entry stays in place.
        if ($$_hibernate_attributeInterceptor instanceof LazyAttributeLoadingInterceptor) {
            interceptor = (LazyAttributeLoadingInterceptor) $$_hibernate_attributeInterceptor;
        }
        if (interceptor == null || interceptor.isAttributeLoaded("texts")) {
            if (texts != null
                    && (!(texts instanceof PersistentCollection) || ((PersistentCollection) texts).wasInitialized())) {
                // For example, a loaded map with 2 entries records 2; putting a third entry
                // afterwards makes the dirtiness checks see 2 != 3.
                $$_hibernate_collectionTracker.add("texts", texts.size());
            } else {
                $$_hibernate_collectionTracker.add("texts", -1);
            }
        }
    }

    public RealmEntity $$_hibernate_read_realm() {
        if ($$_hibernate_getInterceptor() != null) {
            realm = (RealmEntity) $$_hibernate_getInterceptor().readObject(this, "realm", realm);
        }
        return realm;
    }

    /**
     * Realm and locale writes are never recorded in the field tracker; only texts writes are.
     */
    public void $$_hibernate_write_realm(RealmEntity newRealm) {
        if ($$_hibernate_getInterceptor() != null) {
            realm = (RealmEntity) $$_hibernate_getInterceptor().writeObject(this, "realm", realm, newRealm);
            return;
        }
        realm = newRealm;
    }

    public String $$_hibernate_read_locale() {
        if ($$_hibernate_getInterceptor() != null) {
            locale = (String) $$_hibernate_getInterceptor().readObject(this, "locale", locale);
        }
        return locale;
    }

    public void $$_hibernate_write_locale(String newLocale) {
        if ($$_hibernate_getInterceptor() != null) {
            locale = (String) $$_hibernate_getInterceptor().writeObject(this, "locale", locale, newLocale);
            return;
        }
        locale = newLocale;
    }

    public Map $$_hibernate_read_texts() {
        // Returns a raw Map, which getTexts hands on as Map<String, String> without checking entry
        // types.
        if ($$_hibernate_getInterceptor() != null) {
            texts = (Map) $$_hibernate_getInterceptor().readObject(this, "texts", texts);
        }
        return texts;
    }

    public void $$_hibernate_write_texts(Map newTexts) {
        // areEquals decides whether the new map counts as a change, and only then is "texts" added
        // to the field tracker. Replacing the map does not refresh the recorded size, so the
        // collection tracker can also report texts until the next clear.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "texts", newTexts, texts)) {
            $$_hibernate_trackChange("texts");
        }
        if ($$_hibernate_getInterceptor() != null) {
            texts = (Map) $$_hibernate_getInterceptor().writeObject(this, "texts", texts, newTexts);
            return;
        }
        texts = newTexts;
    }

}
