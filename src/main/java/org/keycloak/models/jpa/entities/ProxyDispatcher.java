/*
 * The one way the pre-generated proxies reach Hibernate's ProxyConfiguration.InterceptorDispatcher.
 * That dispatcher declares throws Throwable; this hands on its result and rethrows whatever it throws
 * unchanged and undeclared, so the proxies' overrides keep their entities' signatures.
 */
package org.keycloak.models.jpa.entities;

import java.lang.reflect.Method;

import org.hibernate.proxy.ProxyConfiguration;

public final class ProxyDispatcher {

    private ProxyDispatcher() {
    }

    public static Object intercept(Object instance, Method method, Object[] arguments, Object stubValue, ProxyConfiguration.Interceptor interceptor) {
        try {
            return ProxyConfiguration.InterceptorDispatcher.intercept(instance, method, arguments, stubValue, interceptor);
        } catch (Throwable throwable) {
            throw ProxyDispatcher.<RuntimeException>rethrow(throwable);
        }
    }

    // Because T is erased, no cast happens at run time and the throwable keeps its own type.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
