/*
 * The createIndex change listed for Liquibase at startup: it creates an index on the columns of a
 * table, as Liquibase's own change does.
 */
package org.keycloak.connections.jpa.updater.liquibase.custom;

import liquibase.change.core.CreateIndexChange;

public class CustomCreateIndexChange extends CreateIndexChange {
}
