package room;

import sqliteframework.Statement;

/**
 * Base for typed inserts over a shared prepared statement. Subclasses only bind the entity's
 * fields.
 */
public abstract class InsertionAdapter<T> extends SharedStatement {
    /**
     Creates an InsertionAdapter that can insert the entity type T into the given database.

     @param database The database into which entities are inserted.
     */
    public InsertionAdapter(Database database) {
        super(database);
    }

    /**
     Binds the entity into the given statement.

     @param statement The SQLite statement that prepared for insertion.
     @param entity    The entity holding information.
     */
    public abstract void bind(Statement statement, T entity);

    /**
     Inserts the entity into the database.

     @param entity The entity to insert into the database.
     */
    public final void insert(T entity) {
        // acquire can return the shared cachedStatement, which has to be freed on both the success
        // and the failure path.
        final Statement stmt = acquire();
        try {
            bind(stmt, entity);
            stmt.delegate.executeInsert();
        } catch (Throwable e) {
            // Releasing before the rethrow keeps a failed insert from leaving the shared statement
            // locked.
            release(stmt);
            throw e;
        }
        // Frees the shared statement again after a successful insert.
        if (stmt == cachedStatement) {
            lock.set(false);
        }
    }
}
