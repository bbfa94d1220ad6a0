/*
 * Declares no methods; DraftDaoImpl implements it as its draft data access type.
 */
package app.dao;

public interface DraftDao {
}
