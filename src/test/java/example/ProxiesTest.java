/*
 * Each of the ten pre-generated proxies, handed Hibernate's interceptor for a stored row by
 * StartupExample.proxy, answers its id without loading, loads the row on first use and forwards
 * calls to it; without an interceptor its getters return their stub values.
 */
package example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.hibernate.SessionFactory;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.authorization.jpa.entities.PermissionTicketEntity;
import org.keycloak.models.jpa.entities.AuthenticationFlowEntity;
import org.keycloak.models.jpa.entities.ComponentEntity;
import org.keycloak.models.jpa.entities.FederatedIdentityEntity;
import org.keycloak.models.jpa.entities.ProtocolMapperEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.models.jpa.entities.UserFederationMapperEntity;
import org.keycloak.models.workflow.WorkflowStateEntity;
import org.keycloak.storage.configuration.jpa.entity.ServerConfigEntity;
import org.keycloak.storage.jpa.entity.BrokerLinkEntity;
import org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity;

class ProxiesTest {

    /**
     * Shared by all tests in the class: opened once before them and closed after them.
     */
    static SessionFactory factory;

    /** One stored row: its key, the getter name of its id (null for a composite key), one property with its stored and new value. */
    record Row(Object entity, Object id, String idProperty, String property, Object stored, Object changed) {
    }

    @BeforeAll
    static void open() {
        // H2 in-memory database; NON_KEYWORDS lets KEY and VALUE serve as column names, and
        // DB_CLOSE_DELAY=-1 keeps the data alive between the separate sessions that each
        // transaction opens.
        factory = StartupExample.openSessionFactory("jdbc:h2:mem:proxies;NON_KEYWORDS=KEY,VALUE;DB_CLOSE_DELAY=-1");
    }

    @AfterAll
    static void close() {
        factory.close();
    }

    /**
     * Builds and fills an entity in one expression, which lets the static field and the row list
     * be written inline.
     */
    static <T> T make(Supplier<T> constructor, Consumer<T> fill) {
        T entity = constructor.get();
        fill.accept(entity);
        return entity;
    }

    /**
     * One user shared by the federated identity row and its composite key, so both refer to the
     * same instance that the test persists first.
     */
    static final UserEntity USER = make(UserEntity::new, u -> u.setId("u1"));

    static List<Row> rows() {
        // Returns fresh entities on each call; the two composite-key rows pass a key object as id
        // and null as idProperty.
        return List.of(
                new Row(make(UserFederationMapperEntity::new, e -> { e.setId("m1"); e.setName("mapper"); e.setConfig(new HashMap<>(Map.of("a", "1"))); }),
                        "m1", "id", "name", "mapper", "renamed"),
                new Row(make(ProtocolMapperEntity::new, e -> { e.setId("pm1"); e.setProtocol("saml"); }), "pm1", "id", "protocol", "saml", "oidc"),
                new Row(make(FederatedIdentityEntity::new, e -> { e.setUser(USER); e.setIdentityProvider("github"); e.setToken("t"); }),
                        new FederatedIdentityEntity.Key(USER, "github"), null, "token", "t", "t2"),
                new Row(make(ComponentEntity::new, e -> { e.setId("c1"); e.setProviderId("ldap"); }), "c1", "id", "providerId", "ldap", "kerberos"),
                new Row(make(AuthenticationFlowEntity::new, e -> { e.setId("f1"); e.setAlias("browser"); }), "f1", "id", "alias", "browser", "direct"),
                new Row(make(ServerConfigEntity::new, e -> { e.setKey("k1"); e.setValue("v1"); }), "k1", "key", "value", "v1", "v2"),
                new Row(make(FederatedUserCredentialEntity::new, e -> { e.setId("fc1"); e.setPriority(7); }), "fc1", "id", "priority", 7, 8),
                new Row(make(BrokerLinkEntity::new, e -> { e.setUserId("u1"); e.setIdentityProvider("github"); e.setBrokerUserName("octo"); }),
                        new BrokerLinkEntity.Key("u1", "github"), null, "brokerUserName", "octo", "cat"),
                new Row(make(PermissionTicketEntity::new, e -> { e.setId("pt1"); e.setOwner("alice"); }), "pt1", "id", "owner", "alice", "bob"),
                new Row(make(WorkflowStateEntity::new, e -> { e.setExecutionId("x1"); e.setScheduledStepTimestamp(5L); }),
                        "x1", "executionId", "scheduledStepTimestamp", 5L, 6L));
    }

    /**
     * Turns a property name into its getter: "priority" becomes getPriority, and a missing get
     * method falls back to the is form used by boolean properties.
     */
    static Method getter(Class<?> type, String property) throws NoSuchMethodException {
        String name = Character.toUpperCase(property.charAt(0)) + property.substring(1);
        try {
            return type.getMethod("get" + name);
        } catch (NoSuchMethodException e) {
            return type.getMethod("is" + name);
        }
    }

    @Test
    void proxiesLoadTheirRowOnFirstUse() throws Exception {
        List<Row> rows = rows();
        // The user is persisted before the rows in the same transaction, because the federated
        // identity row refers to it.
        factory.inTransaction(s -> {
            s.persist(USER);
            rows.forEach(row -> s.persist(row.entity()));
        });
        for (Row row : rows) {
            Class<?> type = row.entity().getClass();
            Method getter = getter(type, row.property());
            // Strips the get or is prefix and looks up the setter by the getter's exact return
            // type, so getPriority yields setPriority(int), and the Integer 8 is unboxed by the
            // reflective call.
            Method setter = type.getMethod("set" + getter.getName().replaceFirst("^(get|is)", ""), getter.getReturnType());
            factory.inTransaction(s -> {
                try {
                    Object proxy = StartupExample.proxy(s, type, row.id());
                    LazyInitializer initializer = ((HibernateProxy) proxy).getHibernateLazyInitializer();
                    // Reading the id first checks that a proxy answers it without loading;
                    // composite keys are skipped because they have no single id getter.
                    if (row.idProperty() != null) {
                        assertEquals(row.id(), getter(type, row.idProperty()).invoke(proxy), type.getName());
                    }
                    assertTrue(initializer.isUninitialized(), type.getName());
                    // The first other getter must load the row, which the next check on the
                    // initializer confirms.
                    assertEquals(row.stored(), getter.invoke(proxy), type.getName());
                    assertFalse(initializer.isUninitialized(), type.getName());
                    // The change made through the proxy is written when the transaction commits,
                    // and the find in a new session below reads it back.
                    setter.invoke(proxy, row.changed());
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            });
            Object reloaded = factory.fromTransaction(s -> s.find(type, row.id()));
            assertEquals(row.changed(), getter.invoke(reloaded), type.getName());

            // A proxy built with its no-argument constructor has no interceptor attached, so its
            // getter answers without touching a session.
            Object unset = Class.forName(type.getName() + "$HibernateProxy").getConstructor().newInstance();
            // For primitive return types the expected stub is the value a new entity returns, 0
            // for priority; for object types it is null.
            Object stub = getter.getReturnType().isPrimitive() ? getter.invoke(type.getConstructor().newInstance()) : null;
            assertEquals(stub, getter.invoke(unset), type.getName());
        }
        // Guards the row count so the loop covers all ten proxy classes.
        assertEquals(10, rows.size());
    }
}
