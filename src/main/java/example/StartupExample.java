/*
 * A short example that does the hosts' part on in-memory H2: it runs the Liquibase startup task as
 * Quarkus's application start does, bootstraps Hibernate over every entity class,
 * stores each key=value argument as a ServerConfigEntity row, and reads each key back through a
 * ServerConfigEntity$HibernateProxy handed Hibernate's interceptor the way Hibernate's proxy factory
 * hands one over.
 */
package example;

import io.quarkus.runner.recorded.LiquibaseProcessor$configure1103454684;
import io.quarkus.runtime.StartupContext;

import jakarta.persistence.Persistence;

import java.lang.reflect.Method;
import java.util.Map;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.internal.util.ReflectHelper;
import org.hibernate.persister.entity.EntityPersister;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.pojo.bytebuddy.ByteBuddyInterceptor;
import org.keycloak.storage.configuration.jpa.entity.ServerConfigEntity;

public class StartupExample {

    public static void main(String[] args) throws Exception {
        new LiquibaseProcessor$configure1103454684().deploy(new StartupContext());
        try (SessionFactory factory = openSessionFactory("jdbc:h2:mem:example;NON_KEYWORDS=KEY,VALUE;DB_CLOSE_DELAY=-1")) {
            factory.inTransaction(session -> {
                for (String arg : args) {
                    String[] keyValue = arg.split("=", 2);
                    if (keyValue.length != 2) {
                        throw new IllegalArgumentException("Not key=value: " + arg);
                    }
                    ServerConfigEntity entity = new ServerConfigEntity();
                    entity.setKey(keyValue[0]);
                    entity.setValue(keyValue[1]);
                    entity.setVersion(1);
                    session.persist(entity);
                }
            });
            factory.inTransaction(session -> {
                for (String arg : args) {
                    ServerConfigEntity entity = proxy(session, ServerConfigEntity.class, arg.split("=", 2)[0]);
                    System.out.println(entity.getKey() + " = " + entity.getValue() + " (version " + entity.getVersion() + ")");
                }
            });
        }
    }

    /**
     * Bootstraps the persistence unit entities on the given H2 URL, creating its schema.
     */
    public static SessionFactory openSessionFactory(String url) {
        return Persistence.createEntityManagerFactory("entities", Map.of(
                "jakarta.persistence.jdbc.url", url,
                "jakarta.persistence.schema-generation.database.action", "create"))
                .unwrap(SessionFactory.class);
    }

    /**
     * Builds the pre-generated proxy of the entity class for the row with the given id, as
     * Hibernate's ByteBuddyProxyFactory.getProxy does: a new proxy instance given a
     * ByteBuddyInterceptor for that row, which loads it on first use.
     */
    public static <T> T proxy(Session session, Class<T> entityClass, Object id) {
        SharedSessionContractImplementor owner = session.unwrap(SharedSessionContractImplementor.class);
        EntityPersister persister = owner.getFactory().getMappingMetamodel().getEntityDescriptor(entityClass);
        String idName = persister.getIdentifierPropertyName();
        Method getIdMethod = idName == null ? null : ReflectHelper.getterMethodOrNull(entityClass, idName);
        Method setIdMethod = getIdMethod == null ? null : ReflectHelper.setterMethodOrNull(entityClass, idName, getIdMethod.getReturnType());
        try {
            Object proxy = Class.forName(entityClass.getName() + "$HibernateProxy").getConstructor().newInstance();
            ((ProxyConfiguration) proxy).$$_hibernate_set_interceptor(new ByteBuddyInterceptor(persister.getEntityName(), entityClass,
                    new Class<?>[] { HibernateProxy.class }, id, getIdMethod, setIdMethod, null, owner, true));
            return entityClass.cast(proxy);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No pre-generated proxy for " + entityClass.getName(), e);
        }
    }
}
