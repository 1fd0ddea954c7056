package room;

import android.content.Context;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import sqlite.OpenHelper;

/**
 * Holds the database settings, each set once in the constructor. The migrations list is kept by
 * reference.
 */
public class DatabaseConfig {
    public final Context context;
    public final String name;
    public final OpenHelper.Factory openHelperFactory;
    public final Database.Callback callback;
    public final List<Database.Migration> migrations;
    public final boolean allowMainThreadQueries;
    public final int journalMode;
    public final Executor queryExecutor;
    public final Executor transactionExecutor;
    public final boolean requireMigration;
    public final boolean allowDestructiveMigrationOnDowngrade;

    

    // multiInstanceInvalidation, migrationsNotRequiredFrom and the copy sources are accepted but not stored.
    public DatabaseConfig(
            Context context,
            String name,
            OpenHelper.Factory sqliteOpenHelperFactory,
            Database.Callback callback,
            List<Database.Migration> list,
            boolean allowMainThreadQueries,
            int journalMode,
            Executor queryExecutor,
            Executor transactionExecutor,
            boolean multiInstanceInvalidation,
            boolean requireMigration,
            boolean allowDestructiveMigrationOnDowngrade,
            Set<Integer> migrationsNotRequiredFrom,
            String copyFromAssetPath,
            File copyFromFile) {
        // No argument is checked here, so nulls are stored exactly as passed.
        this.openHelperFactory = sqliteOpenHelperFactory;
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.migrations = list;
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.journalMode = journalMode;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        this.requireMigration = requireMigration;
        this.allowDestructiveMigrationOnDowngrade = allowDestructiveMigrationOnDowngrade;
    }

    /**
     Returns whether a migration is needed given the from and to versions.

     @param fromVersion The old database version.
     @param toVersion   The new database version.
     @return False when downgrading while destructive migration on downgrade is allowed;
     otherwise whether migrations are required.
     */
    public boolean isMigrationRequired(int fromVersion, int toVersion) {
        // This needs a strict downgrade. Going from 3 to 2 with destructive downgrade allowed
        // returns false. Without that flag, it falls through.
        if (fromVersion > toVersion && allowDestructiveMigrationOnDowngrade) {
            // A downgrade that may be destructive does not incur a migration.
            return false;
        }
        // Upgrades and equal versions always end here. For example, 2 to 3 or 3 to 3 returns
        // requireMigration whatever the downgrade flag says.
        return requireMigration;
    }
}
