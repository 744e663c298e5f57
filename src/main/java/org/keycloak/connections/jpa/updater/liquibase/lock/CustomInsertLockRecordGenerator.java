/*
 * The SQL generator listed for Liquibase at startup for InitializeDatabaseChangeLogLockTableStatement:
 * it writes the INSERT of the one lock record into DATABASECHANGELOGLOCK, as Liquibase's own
 * generator does.
 */
package org.keycloak.connections.jpa.updater.liquibase.lock;

import liquibase.sqlgenerator.core.InitializeDatabaseChangeLogLockTableGenerator;

public class CustomInsertLockRecordGenerator extends InitializeDatabaseChangeLogLockTableGenerator {
}
