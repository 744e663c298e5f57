/*
 * The change log history service listed for Liquibase at startup. It keeps the history of applied
 * change sets in DATABASECHANGELOG exactly as Liquibase's standard service does, and takes
 * precedence over that service, which is listed beside it.
 */
package org.keycloak.connections.jpa.updater.liquibase.conn;

import liquibase.changelog.StandardChangeLogHistoryService;

public class CustomChangeLogHistoryService extends StandardChangeLogHistoryService {

    @Override
    public int getPriority() {
        return PRIORITY_DATABASE;
    }
}
