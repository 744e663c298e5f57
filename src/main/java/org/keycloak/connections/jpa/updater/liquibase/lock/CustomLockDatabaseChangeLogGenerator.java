/*
 * The SQL generator listed for Liquibase at startup for LockDatabaseChangeLogStatement: it writes the
 * UPDATE that marks DATABASECHANGELOGLOCK as locked, as Liquibase's own generator does.
 */
package org.keycloak.connections.jpa.updater.liquibase.lock;

import liquibase.sqlgenerator.core.LockDatabaseChangeLogGenerator;

public class CustomLockDatabaseChangeLogGenerator extends LockDatabaseChangeLogGenerator {
}
