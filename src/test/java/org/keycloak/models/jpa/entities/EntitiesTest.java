/*
 * Persists every entity class through Hibernate on in-memory H2 and reads it back in a
 * new session; checks the enhanced dirty tracking, RealmAttributeEntity's named queries and the
 * texts map of RealmLocalizationTextsEntity.
 */
package org.keycloak.models.jpa.entities;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.StartupExample;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.authorization.jpa.entities.PermissionTicketEntity;
import org.keycloak.authorization.jpa.entities.PolicyEntity;
import org.keycloak.authorization.jpa.entities.ResourceEntity;
import org.keycloak.authorization.jpa.entities.ResourceServerEntity;
import org.keycloak.authorization.jpa.entities.ScopeEntity;
import org.keycloak.models.workflow.WorkflowStateEntity;
import org.keycloak.storage.configuration.jpa.entity.ServerConfigEntity;
import org.keycloak.storage.jpa.entity.BrokerLinkEntity;
import org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity;

class EntitiesTest {

    /**
     * One factory and one in-memory database serve every test in the class, so rows written by one
     * test stay visible to the others; each test therefore uses its own ids, such as dirty,
     * pm-dirty and comp-dirty.
     */
    static SessionFactory factory;

    /** A value as long as a key, a certificate or a token response: 1000 characters. */
    static final String LONG_TEXT = "0123456789".repeat(100);

    @BeforeAll
    static void open() {
        // NON_KEYWORDS=KEY,VALUE lets H2 accept columns named KEY and VALUE as plain identifiers,
        // and DB_CLOSE_DELAY=-1 keeps the in-memory data between the many short sessions the tests
        // open.
        factory = StartupExample.openSessionFactory("jdbc:h2:mem:entities;NON_KEYWORDS=KEY,VALUE;DB_CLOSE_DELAY=-1");
        // Seeds the rows that later tests point at by id alone: realms r1 and r2, user u1, client
        // c1, client scope cs1, federation provider fp1, execution e1, and the resource server,
        // resource, scope and policy used by the permission ticket.
        factory.inTransaction(s -> {
            for (String id : List.of("r1", "r2")) {
                s.persist(withId(new RealmEntity(), RealmEntity::setId, id));
            }
            s.persist(withId(new UserEntity(), UserEntity::setId, "u1"));
            s.persist(withId(new ClientEntity(), ClientEntity::setId, "c1"));
            s.persist(withId(new ClientScopeEntity(), ClientScopeEntity::setId, "cs1"));
            s.persist(withId(new UserFederationProviderEntity(), UserFederationProviderEntity::setId, "fp1"));
            s.persist(withId(new AuthenticationExecutionEntity(), AuthenticationExecutionEntity::setId, "e1"));
            s.persist(withId(new ResourceServerEntity(), ResourceServerEntity::setId, "rs1"));
            s.persist(withId(new ResourceEntity(), ResourceEntity::setId, "res1"));
            s.persist(withId(new ScopeEntity(), ScopeEntity::setId, "sc1"));
            s.persist(withId(new PolicyEntity(), PolicyEntity::setId, "p1"));
        });
    }

    @AfterAll
    static void close() {
        // Closing the factory ends the last user of the in-memory database.
        factory.close();
    }

    /**
     * Sets the id through the given setter and hands back the same object, so a reference to an
     * existing row fits in one expression.
     */
    static <T> T withId(T entity, BiConsumer<T, String> setter, String id) {
        setter.accept(entity, id);
        return entity;
    }

    /** Persists the entity in one session and returns what a second session reads for its key. */
    static <T> T roundTrip(T entity, Function<Session, T> find) {
        // The write and the read use separate transactions, so the returned object is loaded from
        // the database and not taken from the first session's cache.
        factory.inTransaction(s -> s.persist(entity));
        return factory.fromTransaction(find::apply);
    }

    /**
     * The callback runs while the session is still open, so lazy associations and collections can
     * be read there, and changes it makes to the managed entity are flushed at commit; the
     * returned entity is detached once the transaction ends.
     */
    static <T> T reload(Class<T> type, Object id, Consumer<T> inSession) {
        return factory.fromTransaction(s -> {
            T found = s.find(type, id);
            inSession.accept(found);
            return found;
        });
    }

    @Test
    void givenEntitiesPersist() {
        RevokedTokenEntity token = new RevokedTokenEntity();
        token.setId("t1");
        token.setExpire(42L);
        // The expiry, 42, must come back unchanged from the second session.
        assertEquals(42L, roundTrip(token, s -> s.find(RevokedTokenEntity.class, "t1")).getExpire());

        AuthenticatorConfigEntity authConfig = new AuthenticatorConfigEntity();
        authConfig.setId("ac1");
        authConfig.setAlias("otp");
        // realm(r1) builds a new object carrying only the id, which points the foreign key at the
        // realm row seeded in open.
        authConfig.setRealm(realm("r1"));
        authConfig.setConfig(new HashMap<>(Map.of("digits", "6")));
        factory.inTransaction(s -> s.persist(authConfig));
        // The realm and config map are checked inside the callback, while the session can still
        // load them.
        reload(AuthenticatorConfigEntity.class, "ac1", found -> {
            assertEquals("otp", found.getAlias());
            assertEquals(Map.of("digits", "6"), found.getConfig());
            assertEquals("r1", found.getRealm().getId());
        });

        UserFederationMapperEntity mapper = new UserFederationMapperEntity();
        mapper.setId("m1");
        mapper.setName("mapper");
        mapper.setFederationMapperType("type");
        mapper.setRealm(realm("r1"));
        mapper.setFederationProvider(withId(new UserFederationProviderEntity(), UserFederationProviderEntity::setId, "fp1"));
        mapper.setConfig(new HashMap<>(Map.of("a", "1", "b", "2")));
        factory.inTransaction(s -> s.persist(mapper));
        reload(UserFederationMapperEntity.class, "m1", found -> {
            assertEquals("mapper", found.getName());
            assertEquals("type", found.getFederationMapperType());
            assertEquals(Map.of("a", "1", "b", "2"), found.getConfig());
            assertEquals("fp1", found.getFederationProvider().getId());
            assertEquals("r1", found.getRealm().getId());
        });

        RequiredCredentialEntity credential = new RequiredCredentialEntity();
        credential.setRealm(realm("r1"));
        credential.setType("password");
        credential.setInput(true);
        credential.setFormLabel("label");
        factory.inTransaction(s -> s.persist(credential));
        // RequiredCredentialEntity has a composite key of realm and type, so the lookup builds a
        // Key from both; isSecret was never set and must read back as false.
        RequiredCredentialEntity rc = factory.fromTransaction(s -> s.find(RequiredCredentialEntity.class, new RequiredCredentialEntity.Key(realm("r1"), "password")));
        assertTrue(rc.isInput());
        assertFalse(rc.isSecret());
        assertEquals("label", rc.getFormLabel());

        ComponentEntity component = component("comp1");
        ComponentConfigEntity config = new ComponentConfigEntity();
        config.setId("cc1");
        config.setName("key");
        config.setValue(LONG_TEXT);
        config.setComponent(component);
        // The component is persisted before its config in the same transaction, so the parent row
        // is queued ahead of the child that refers to it.
        factory.inTransaction(s -> {
            s.persist(component);
            s.persist(config);
        });
        factory.inTransaction(s -> {
            ComponentConfigEntity found = s.find(ComponentConfigEntity.class, "cc1");
            // The full 1000-character value must survive, not a truncated copy.
            assertEquals(LONG_TEXT, found.getValue());
            assertEquals("ldap", found.getComponent().getName());
            ComponentEntity owner = s.find(ComponentEntity.class, "comp1");
            // Only config.setComponent was called, yet the component's collection, read in a fresh
            // session, contains cc1; Set.copyOf makes the check independent of order.
            assertEquals(Set.of("cc1"), Set.copyOf(owner.getComponentConfigs().stream().map(ComponentConfigEntity::getId).toList()));
        });
    }

    /**
     * Each call returns a new, unsaved RealmEntity holding only the id, used to refer to a seeded
     * realm row.
     */
    static RealmEntity realm(String id) {
        return withId(new RealmEntity(), RealmEntity::setId, id);
    }

    /**
     * Fills every field the component has in these tests, with realm r1 as both parent id and
     * realm; the name ldap is what the config round trip checks.
     */
    static ComponentEntity component(String id) {
        ComponentEntity component = new ComponentEntity();
        component.setId(id);
        component.setName("ldap");
        component.setProviderType("storage");
        component.setProviderId("ldap-provider");
        component.setParentId("r1");
        component.setSubType("sub");
        component.setRealm(realm("r1"));
        return component;
    }

    @Test
    void proxiedEntitiesPersist() {
        AuthenticationFlowEntity flow = new AuthenticationFlowEntity();
        flow.setId("f1");
        flow.setAlias("browser");
        flow.setDescription("browser flow");
        flow.setProviderId("basic-flow");
        flow.setTopLevel(true);
        flow.setRealm(realm("r1"));
        factory.inTransaction(s -> {
            // The execution list is built inside the session from getReference, which points at e1
            // without loading it; a mutable ArrayList lets Hibernate take over the collection.
            flow.setExecutions(new java.util.ArrayList<>(List.of(s.getReference(AuthenticationExecutionEntity.class, "e1"))));
            s.persist(flow);
        });
        reload(AuthenticationFlowEntity.class, "f1", f -> {
            assertEquals("browser", f.getAlias());
            assertEquals("browser flow", f.getDescription());
            assertEquals("basic-flow", f.getProviderId());
            assertTrue(f.isTopLevel());
            // isBuiltIn was never set and must read back as false.
            assertFalse(f.isBuiltIn());
            assertEquals("r1", f.getRealm().getId());
            assertEquals("e1", f.getExecutions().iterator().next().getId());
        });

        ProtocolMapperEntity protocolMapper = new ProtocolMapperEntity();
        protocolMapper.setId("pm1");
        protocolMapper.setName("email");
        protocolMapper.setProtocol("openid-connect");
        protocolMapper.setProtocolMapper("oidc-usermodel-property-mapper");
        protocolMapper.setClient(withId(new ClientEntity(), ClientEntity::setId, "c1"));
        protocolMapper.setClientScope(withId(new ClientScopeEntity(), ClientScopeEntity::setId, "cs1"));
        protocolMapper.setConfig(new HashMap<>(Map.of("claim.name", "email")));
        factory.inTransaction(s -> s.persist(protocolMapper));
        reload(ProtocolMapperEntity.class, "pm1", p -> {
            assertEquals("email", p.getName());
            assertEquals("openid-connect", p.getProtocol());
            assertEquals("oidc-usermodel-property-mapper", p.getProtocolMapper());
            assertEquals("c1", p.getClient().getId());
            assertEquals("cs1", p.getClientScope().getId());
            assertEquals(Map.of("claim.name", "email"), p.getConfig());
        });

        FederatedIdentityEntity identity = new FederatedIdentityEntity();
        identity.setUser(withId(new UserEntity(), UserEntity::setId, "u1"));
        identity.setIdentityProvider("github");
        identity.setRealmId("r1");
        identity.setUserId("gh-7");
        identity.setUserName("octo");
        identity.setToken(LONG_TEXT);
        factory.inTransaction(s -> s.persist(identity));
        // FederatedIdentityEntity is keyed by user and identity provider together, so the lookup
        // rebuilds that pair.
        reload(FederatedIdentityEntity.class, new FederatedIdentityEntity.Key(withId(new UserEntity(), UserEntity::setId, "u1"), "github"), f -> {
            assertEquals("u1", f.getUser().getId());
            assertEquals("r1", f.getRealmId());
            assertEquals("gh-7", f.getUserId());
            assertEquals("octo", f.getUserName());
            assertEquals(LONG_TEXT, f.getToken());
        });

        PermissionTicketEntity ticket = new PermissionTicketEntity();
        ticket.setId("pt1");
        ticket.setOwner("alice");
        ticket.setRequester("bob");
        ticket.setCreatedTimestamp(10L);
        ticket.setResource(withId(new ResourceEntity(), ResourceEntity::setId, "res1"));
        ticket.setScope(withId(new ScopeEntity(), ScopeEntity::setId, "sc1"));
        ticket.setResourceServer(withId(new ResourceServerEntity(), ResourceServerEntity::setId, "rs1"));
        ticket.setPolicy(withId(new PolicyEntity(), PolicyEntity::setId, "p1"));
        factory.inTransaction(s -> s.persist(ticket));
        reload(PermissionTicketEntity.class, "pt1", t -> {
            assertEquals("alice", t.getOwner());
            assertEquals("bob", t.getRequester());
            assertEquals(10L, t.getCreatedTimestamp());
            // Before any grant timestamp is set, the ticket must report not granted.
            assertFalse(t.isGranted());
            assertEquals("res1", t.getResource().getId());
            assertEquals("sc1", t.getScope().getId());
            assertEquals("rs1", t.getResourceServer().getId());
            assertEquals("p1", t.getPolicy().getId());
            // This change to the managed entity is written at commit by dirty checking, without
            // any persist or merge call.
            t.setGrantedTimestamp(20L);
        });
        PermissionTicketEntity granted = reload(PermissionTicketEntity.class, "pt1", t -> { });
        // Only the grant timestamp was set, yet isGranted must now be true, so the test expects
        // granted to follow from that timestamp.
        assertTrue(granted.isGranted());
        assertEquals(20L, granted.getGrantedTimestamp());

        FederatedUserCredentialEntity credential = new FederatedUserCredentialEntity();
        credential.setId("fc1");
        credential.setUserId("u1");
        credential.setRealmId("r1");
        credential.setStorageProviderId("ldap");
        credential.setType("password");
        credential.setUserLabel("main");
        // The secret and credential data wrap LONG_TEXT in JSON, so both exceed 1000 characters
        // and check that the columns keep longer text.
        credential.setSecretData("{\"value\":\"" + LONG_TEXT + "\"}");
        credential.setCredentialData("{\"key\":\"" + LONG_TEXT + "\"}");
        credential.setSalt(new byte[] { 1, 2, 3 });
        credential.setCreatedDate(99L);
        credential.setPriority(5);
        factory.inTransaction(s -> s.persist(credential));
        FederatedUserCredentialEntity fc = reload(FederatedUserCredentialEntity.class, "fc1", c -> { });
        assertEquals(List.of("u1", "r1", "ldap", "password", "main", "{\"value\":\"" + LONG_TEXT + "\"}", "{\"key\":\"" + LONG_TEXT + "\"}"),
                List.of(fc.getUserId(), fc.getRealmId(), fc.getStorageProviderId(), fc.getType(), fc.getUserLabel(), fc.getSecretData(), fc.getCredentialData()));
        // Byte arrays are compared by content, since reference equality would fail across
        // sessions.
        assertArrayEquals(new byte[] { 1, 2, 3 }, fc.getSalt());
        assertEquals(99L, fc.getCreatedDate());
        assertEquals(5, fc.getPriority());

        BrokerLinkEntity link = new BrokerLinkEntity();
        link.setUserId("u1");
        link.setIdentityProvider("github");
        link.setRealmId("r1");
        link.setStorageProviderId("ldap");
        link.setBrokerUserId("gh-7");
        link.setBrokerUserName("octo");
        link.setToken(LONG_TEXT);
        factory.inTransaction(s -> s.persist(link));
        // BrokerLinkEntity is keyed by user id and identity provider as plain strings.
        BrokerLinkEntity bl = reload(BrokerLinkEntity.class, new BrokerLinkEntity.Key("u1", "github"), b -> { });
        assertEquals(List.of("r1", "ldap", "gh-7", "octo", LONG_TEXT),
                List.of(bl.getRealmId(), bl.getStorageProviderId(), bl.getBrokerUserId(), bl.getBrokerUserName(), bl.getToken()));

        ServerConfigEntity setting = new ServerConfigEntity();
        setting.setKey("theme");
        setting.setValue("dark");
        setting.setVersion(3);
        factory.inTransaction(s -> s.persist(setting));
        // The server setting is looked up by its key string, here theme.
        ServerConfigEntity sc = reload(ServerConfigEntity.class, "theme", c -> { });
        assertEquals("dark", sc.getValue());
        assertEquals(3, sc.getVersion());

        WorkflowStateEntity state = new WorkflowStateEntity();
        state.setExecutionId("x1");
        state.setResourceId("u1");
        state.setResourceType("USERS");
        state.setWorkflowId("w1");
        state.setWorkflowProviderId("wp");
        state.setScheduledStepId("s2");
        state.setScheduledStepTimestamp(1234L);
        factory.inTransaction(s -> s.persist(state));
        // The workflow state is looked up by its execution id, x1.
        WorkflowStateEntity ws = reload(WorkflowStateEntity.class, "x1", w -> { });
        assertEquals(List.of("u1", "USERS", "w1", "wp", "s2"),
                List.of(ws.getResourceId(), ws.getResourceType(), ws.getWorkflowId(), ws.getWorkflowProviderId(), ws.getScheduledStepId()));
        assertEquals(1234L, ws.getScheduledStepTimestamp());
    }

    @Test
    void dirtyTrackingRecordsOnlyChangedAttributes() {
        ServerConfigEntity setting = new ServerConfigEntity();
        setting.setKey("dirty");
        setting.setValue("old");
        setting.setVersion(1);
        factory.inTransaction(s -> s.persist(setting));
        // Setting value and version to what they already hold must leave the entity clean, so the
        // enhanced setters compare old and new values; changing version to 2 must then list
        // version alone as dirty.
        factory.inTransaction(s -> {
            ServerConfigEntity found = s.find(ServerConfigEntity.class, "dirty");
            found.setValue("old");
            found.setVersion(1);
            assertFalse(found.$$_hibernate_hasDirtyAttributes());
            found.setVersion(2);
            assertArrayEquals(new String[] { "version" }, found.$$_hibernate_getDirtyAttributes());
        });
        // The reload confirms that the commit wrote version 2.
        assertEquals(2, reload(ServerConfigEntity.class, "dirty", c -> { }).getVersion());
    }

    @Test
    void collectionTrackerFindsChangesInsideMapsAndCollections() {
        ProtocolMapperEntity protocolMapper = new ProtocolMapperEntity();
        protocolMapper.setId("pm-dirty");
        protocolMapper.setConfig(new HashMap<>(Map.of("a", "1")));
        factory.inTransaction(s -> {
            s.persist(protocolMapper);
            s.persist(component("comp-dirty"));
        });
        factory.inTransaction(s -> {
            ProtocolMapperEntity found = s.find(ProtocolMapperEntity.class, "pm-dirty");
            // The map is changed in place, not through a setter, yet config must be reported
            // dirty, which shows the collection tracker watches the map's contents.
            found.getConfig().put("b", "2");
            assertArrayEquals(new String[] { "config" }, found.$$_hibernate_getDirtyAttributes());

            ComponentEntity component = s.find(ComponentEntity.class, "comp-dirty");
            // A component just loaded must start with no dirty attributes, so the next check is
            // caused only by the add.
            assertFalse(component.$$_hibernate_hasDirtyAttributes());
            ComponentConfigEntity config = new ComponentConfigEntity();
            config.setId("cc-dirty");
            config.setComponent(component);
            s.persist(config);
            // Adding to the component's config collection must mark its collection fields dirty,
            // even though no setter was called.
            component.getComponentConfigs().add(config);
            assertTrue(component.$$_hibernate_areCollectionFieldsDirty());
        });
        // Reading the map's size inside the session loads it, so getConfig can be used after the
        // session closes; both entries, a and b, must have been stored.
        assertEquals(Map.of("a", "1", "b", "2"), reload(ProtocolMapperEntity.class, "pm-dirty", p -> p.getConfig().size()).getConfig());
    }

    @Test
    void namedQueriesOfRealmAttributes() {
        factory.inTransaction(s -> {
            // Four rows: realm r1 gets a=x and an empty b, realm r2 gets a=y and b=z.
            for (String[] row : new String[][] { { "r1", "a", "x" }, { "r1", "b", "" }, { "r2", "a", "y" }, { "r2", "b", "z" } }) {
                RealmAttributeEntity attribute = new RealmAttributeEntity();
                // getReference points each attribute at the seeded realm without loading it.
                attribute.setRealm(s.getReference(RealmEntity.class, row[0]));
                attribute.setName(row[1]);
                attribute.setValue(row[2]);
                s.persist(attribute);
            }
        });
        // The realm id is read inside the transaction, while the session can still load the realm.
        List<String> notEmptyB = factory.fromTransaction(s -> s.createNamedQuery("selectRealmAttributesNotEmptyByName", RealmAttributeEntity.class)
                .setParameter("name", "b").getResultList().stream().map(a -> a.getRealm().getId() + "=" + a.getValue()).toList());
        // Of the two b rows, r1 holds an empty string and is left out by the named query, leaving
        // only r2=z.
        assertEquals(List.of("r2=z"), notEmptyB);

        int deleted = factory.fromTransaction(s -> s.createNamedQuery("deleteRealmAttributesByRealm")
                .setParameter("realm", s.getReference(RealmEntity.class, "r1")).executeUpdate());
        // Deleting by realm r1 removes its a and b rows, so the update count is 2.
        assertEquals(2, deleted);
        List<String> left = factory.fromTransaction(s -> s.createQuery("select a from RealmAttributeEntity a", RealmAttributeEntity.class)
                .getResultList().stream().map(a -> a.getRealm().getId() + ":" + a.getName()).sorted().toList());
        // Sorting makes the comparison independent of the order rows are returned; only r2's two
        // attributes remain.
        assertEquals(List.of("r2:a", "r2:b"), left);
    }

    @Test
    void localizationTextsRoundTrip() {
        RealmLocalizationTextsEntity texts = new RealmLocalizationTextsEntity();
        texts.setRealm(realm("r2"));
        texts.setLocale("de");
        // Quotes, a comma, braces and a non-ASCII character check that the texts map round-trips
        // unchanged; with the 50 generated entries the map holds 52 in all.
        Map<String, String> messages = new HashMap<>(Map.of("hello", "Hallo", "quote", "\"Grüße\", {x}"));
        for (int i = 0; i < 50; i++) {
            messages.put("message" + i, "Nachricht Nummer " + i);
        }
        texts.setTexts(messages);
        // The entity has a composite key of realm and locale, so a key object with both is needed
        // for the lookup.
        RealmLocalizationTextsEntity.RealmLocalizationTextEntityKey key = new RealmLocalizationTextsEntity.RealmLocalizationTextEntityKey();
        key.setRealm(realm("r2"));
        key.setLocale("de");
        RealmLocalizationTextsEntity found = roundTrip(texts, s -> s.find(RealmLocalizationTextsEntity.class, key));
        assertEquals(messages, found.getTexts());

        RealmLocalizationTextsEntity empty = new RealmLocalizationTextsEntity();
        empty.setRealm(realm("r2"));
        empty.setLocale("fr");
        // The same key object is reused for the second lookup by changing only its locale to fr.
        key.setLocale("fr");
        // A texts map that was never set reads back as null, not as an empty map.
        assertNull(roundTrip(empty, s -> s.find(RealmLocalizationTextsEntity.class, key)).getTexts());
    }
}
