/*
 * Runtime side of the startup tasks. configureLiquibase takes the table of Liquibase extension-point
 * interface names, each with the class names of its implementations, and from then on answers
 * Liquibase's service lookups from it: an interface that is a key of the table gets new instances of
 * exactly the classes listed under it, and every other interface is still found by Liquibase's
 * standard discovery.
 */
package org.keycloak.quarkus.runtime;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import liquibase.Scope;
import liquibase.exception.ServiceNotFoundException;
import liquibase.servicelocator.ServiceLocator;

public class KeycloakRecorder {

    public void configureLiquibase(Map<String, List<String>> services) {
        ServiceLocator standard = Scope.getCurrentScope().getServiceLocator();
        ServiceLocator listed = new ServiceLocator() {
            @Override
            public int getPriority() {
                return PRIORITY_SPECIALIZED;
            }

            @Override
            public <T> List<T> findInstances(Class<T> interfaceType) {
                List<String> classNames = services.get(interfaceType.getName());
                if (classNames == null) {
                    return standard.findInstances(interfaceType);
                }
                List<T> instances = new ArrayList<>();
                for (String className : classNames) {
                    try {
                        Class<?> type = Class.forName(className, true, Scope.getCurrentScope().getClassLoader());
                        instances.add(interfaceType.cast(type.getConstructor().newInstance()));
                    } catch (ReflectiveOperationException e) {
                        throw new ServiceNotFoundException("Cannot create " + className + " for " + interfaceType.getName(), e);
                    }
                }
                return instances;
            }
        };
        try {
            Scope.enter(Map.of(Scope.Attr.serviceLocator.name(), listed));
        } catch (Exception e) {
            throw new IllegalStateException("Cannot configure Liquibase", e);
        }
    }
}
