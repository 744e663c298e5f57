/*
 * The createIndex change listed for Liquibase at startup: it creates an index on the columns of a
 * table, as Liquibase's own change does, and takes precedence over that change, which is listed
 * beside it.
 */
package org.keycloak.connections.jpa.updater.liquibase.custom;

import liquibase.change.ChangeMetaData;
import liquibase.change.DatabaseChange;
import liquibase.change.core.CreateIndexChange;

@DatabaseChange(name = "createIndex", description = "Creates an index on columns of a table",
        priority = ChangeMetaData.PRIORITY_DEFAULT + 1, appliesTo = "index")
public class CustomCreateIndexChange extends CreateIndexChange {
}
