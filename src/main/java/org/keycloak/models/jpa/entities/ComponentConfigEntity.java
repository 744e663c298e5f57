/*
 * Maps one name/value configuration row of a component to the COMPONENT_CONFIG table and lets
 * Hibernate manage it through the ManagedEntity, PersistentAttributeInterceptable and
 * SelfDirtinessTracker contracts. The public getters and setters delegate to per-attribute read
 * and write methods. When an attribute interceptor is installed, those methods route through it,
 * so a value can be loaded or replaced when it is accessed. Writes to component, name and value
 * compare the old and new values and record the names of changed attributes in a tracker that is
 * created on first use. Hibernate reads that tracker to find what changed and clears it
 * afterwards.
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
import jakarta.persistence.Table;
import jakarta.persistence.Transient;

import org.hibernate.Length;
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

@Entity
@Table(name = "COMPONENT_CONFIG")
@EnhancementInfo(version = "7.1.0.Final", includesDirtyChecking = true, includesAssociationManagement = false)
public class ComponentConfigEntity implements ManagedEntity, PersistentAttributeInterceptable, SelfDirtinessTracker {

    /**
     * Property access means Hibernate reads and writes the id through getId and setId, so even the
     * identifier passes through the interceptor path below.
     */
    @Id
    @Column(name = "ID", length = 36)
    @Access(AccessType.PROPERTY)
    protected String id;

    /**
     * Lazy association: the read accessor lets an installed interceptor supply the referenced
     * ComponentEntity on first access instead of the raw field.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "COMPONENT_ID")
    protected ComponentEntity component;

    @Column(name = "NAME")
    protected String name;

    /**
     * A value may be as long as a key or certificate, so the column takes the longest text the
     * database offers.
     */
    @Column(name = "VALUE", length = Length.LONG32)
    @Nationalized
    protected String value;

    // State maintained by Hibernate's bytecode enhancement
    @Transient
    private transient EntityEntry $$_hibernate_entityEntryHolder;
    /**
     * Neighbour links that Hibernate sets through the setters below; this class only stores them.
     */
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
    /**
     * Stays null until the first recorded change or suspend call; a null tracker is treated as
     * having no dirty attributes.
     */
    @Transient
    private transient DirtyTracker $$_hibernate_tracker;

    public ComponentConfigEntity() {
    }

    public String getId() {
        return $$_hibernate_read_id();
    }

    public void setId(String id) {
        $$_hibernate_write_id(id);
    }

    public String getName() {
        return $$_hibernate_read_name();
    }

    public void setName(String name) {
        $$_hibernate_write_name(name);
    }

    public String getValue() {
        return $$_hibernate_read_value();
    }

    public void setValue(String value) {
        $$_hibernate_write_value(value);
    }

    public ComponentEntity getComponent() {
        return $$_hibernate_read_component();
    }

    public void setComponent(ComponentEntity component) {
        $$_hibernate_write_component(component);
    }

    /**
     * Equality depends only on the id, so two instances with the same id are equal whatever their
     * name, value or component.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof ComponentConfigEntity)) return false;

        ComponentConfigEntity that = (ComponentConfigEntity) o;

        // The id must be set before equals or hashCode is used, because a null id makes
        // getId().equals throw NullPointerException.
        if (!this.getId().equals(that.getId())) return false;

        return true;
    }

    /**
     * Hashes the id alone, which keeps hashCode consistent with equals; like equals, it requires a
     * non-null id.
     */
    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    /**
     * The entity is its own managed wrapper, so the instance is returned directly.
     */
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

    // Sets all persistence-context links at once and returns the previous entity entry
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entry, ManagedEntity previous, ManagedEntity next,
            int instanceId) {
        // The old entry is captured before it is overwritten so that it can be returned after all
        // four links are replaced together.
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

    /**
     * The tracker is created on demand, so entities that are never modified carry no tracker
     * object.
     */
    public void $$_hibernate_trackChange(String attributeName) {
        if ($$_hibernate_tracker == null) {
            $$_hibernate_tracker = new SimpleFieldTracker();
        }
        $$_hibernate_tracker.add(attributeName);
    }

    public String[] $$_hibernate_getDirtyAttributes() {
        // Returns a shared empty array rather than null when nothing was tracked, so callers can
        // always iterate the result.
        return $$_hibernate_tracker == null ? ArrayHelper.EMPTY_STRING_ARRAY : $$_hibernate_tracker.get();
    }

    public boolean $$_hibernate_hasDirtyAttributes() {
        // A missing tracker and an empty tracker both count as clean.
        return $$_hibernate_tracker != null && !$$_hibernate_tracker.isEmpty();
    }

    public void $$_hibernate_clearDirtyAttributes() {
        // Clearing is skipped when no tracker exists, since there is nothing recorded.
        if ($$_hibernate_tracker != null) {
            $$_hibernate_tracker.clear();
        }
    }

    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        // Unlike clear, this creates the tracker if needed, so the suspend flag is retained for
        // later writes.
        if ($$_hibernate_tracker == null) {
            $$_hibernate_tracker = new SimpleFieldTracker();
        }
        $$_hibernate_tracker.suspend(suspend);
    }

    public CollectionTracker $$_hibernate_getCollectionTracker() {
        // No collection attributes are mapped, so a shared no-op collection tracker is returned.
        return NoopCollectionTracker.INSTANCE;
    }

    public String $$_hibernate_read_id() {
        if ($$_hibernate_getInterceptor() != null) {
            // The interceptor's result is stored back into the field, so a value it loads is kept
            // for later direct reads.
            id = (String) $$_hibernate_getInterceptor().readObject(this, "id", id);
        }
        return id;
    }

    /**
     * Unlike the other writers, the id writer never calls trackChange, so changing the id leaves
     * the dirty attribute list unchanged.
     */
    public void $$_hibernate_write_id(String newId) {
        if ($$_hibernate_getInterceptor() != null) {
            // With an interceptor, the value it returns becomes the field, and the early return
            // skips the direct assignment.
            id = (String) $$_hibernate_getInterceptor().writeObject(this, "id", id, newId);
            return;
        }
        id = newId;
    }

    public ComponentEntity $$_hibernate_read_component() {
        if ($$_hibernate_getInterceptor() != null) {
            component = (ComponentEntity) $$_hibernate_getInterceptor().readObject(this, "component", component);
        }
        return component;
    }

    public void $$_hibernate_write_component(ComponentEntity newComponent) {
        // The dirty check runs before the write so it compares against the current field. For
        // example, when component already holds the same object, nothing is recorded. When it
        // holds a different one, "component" is added to the tracker.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "component", newComponent, component)) {
            $$_hibernate_trackChange("component");
        }
        if ($$_hibernate_getInterceptor() != null) {
            // The interceptor receives both the old and the new reference, and whatever it returns
            // is what the field holds.
            component = (ComponentEntity) $$_hibernate_getInterceptor()
                    .writeObject(this, "component", component, newComponent);
            return;
        }
        component = newComponent;
    }

    public String $$_hibernate_read_name() {
        if ($$_hibernate_getInterceptor() != null) {
            name = (String) $$_hibernate_getInterceptor().readObject(this, "name", name);
        }
        return name;
    }

    public void $$_hibernate_write_name(String newName) {
        // For example, when name is "a", setName("a") records nothing, while setName("b") adds
        // "name" to the dirty attributes.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "name", newName, name)) {
            $$_hibernate_trackChange("name");
        }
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
        // The same compare-then-track order applies to value, so writing an equal string does not
        // mark the entity dirty.
        if (!InlineDirtyCheckerEqualsHelper.areEquals(this, "value", newValue, value)) {
            $$_hibernate_trackChange("value");
        }
        if ($$_hibernate_getInterceptor() != null) {
            // The interceptor's return value becomes the stored value, and the direct assignment
            // below only runs when no interceptor is set.
            value = (String) $$_hibernate_getInterceptor().writeObject(this, "value", value, newValue);
            return;
        }
        value = newValue;
    }
}
