/*
 * Runs the Liquibase startup task as Quarkus's generated application does, then a Liquibase update
 * of a small changelog on in-memory H2 through the implementations that the task lists.
 */
package io.quarkus.runner.recorded;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import io.quarkus.runtime.StartupContext;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.List;

import liquibase.change.ChangeFactory;
import liquibase.changelog.ChangeLogHistoryServiceFactory;
import liquibase.command.CommandScope;
import liquibase.command.core.UpdateCommandStep;
import liquibase.command.core.helpers.DbUrlConnectionArgumentsCommandStep;
import liquibase.database.Database;
import liquibase.database.DatabaseFactory;
import liquibase.database.core.H2Database;
import liquibase.database.jvm.JdbcConnection;
import liquibase.lockservice.LockServiceFactory;
import org.junit.jupiter.api.Test;
import org.keycloak.connections.jpa.updater.liquibase.conn.CustomChangeLogHistoryService;
import org.keycloak.connections.jpa.updater.liquibase.custom.CustomCreateIndexChange;
import org.keycloak.connections.jpa.updater.liquibase.lock.DummyLockService;

class LiquibaseStartupTaskTest {

    @Test
    void updateRunsThroughTheListedImplementations() throws Exception {
        // The task runs before any factory is queried, so every lookup below sees the state it
        // leaves in the Liquibase factories.
        new LiquibaseProcessor$configure1103454684().deploy(new StartupContext());

        // Comparing a whole list of classes makes the check fail when a second database
        // implementation is present, not only when H2 is missing.
        assertEquals(List.of(H2Database.class), DatabaseFactory.getInstance().getImplementedDatabases().stream().map(Object::getClass).toList());
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its connections close; the
        // try block closes this connection when the test ends.
        try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:liquibase;DB_CLOSE_DELAY=-1")) {
            // The factory picks an implementation from the JDBC connection; with H2 the only one
            // listed, that is the object the following assertions pass to each service.
            Database database = DatabaseFactory.getInstance().findCorrectDatabaseImplementation(new JdbcConnection(connection));
            assertInstanceOf(DummyLockService.class, LockServiceFactory.getInstance().getLockService(database));
            assertInstanceOf(CustomChangeLogHistoryService.class, ChangeLogHistoryServiceFactory.getInstance().getChangeLogService(database));
            assertInstanceOf(CustomCreateIndexChange.class, ChangeFactory.getInstance().create("createIndex"));
            // The update gets the same Database object, so it runs through the lock service,
            // history service and createIndex change checked just above.
            new CommandScope(UpdateCommandStep.COMMAND_NAME)
                    .addArgumentValue(DbUrlConnectionArgumentsCommandStep.DATABASE_ARG, database)
                    .addArgumentValue(UpdateCommandStep.CHANGELOG_FILE_ARG, "changelog.xml")
                    .execute();

            // This insert succeeds only if the changelog created GREETING with ID and TEXT
            // columns.
            connection.createStatement().executeUpdate("INSERT INTO GREETING (ID, TEXT) VALUES ('1', 'hello')");
            // The history table must hold exactly one change set, with id 1 and author test; the
            // second next() returning false rules out any further row.
            try (ResultSet changeSets = connection.createStatement().executeQuery("SELECT ID, AUTHOR FROM DATABASECHANGELOG")) {
                changeSets.next();
                assertEquals("1/test", changeSets.getString(1) + "/" + changeSets.getString(2));
                assertFalse(changeSets.next());
            }
        }
    }
}
