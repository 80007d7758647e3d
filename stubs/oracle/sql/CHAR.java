// Stand-in for the Oracle JDBC driver's oracle.sql.CHAR (the driver is under its vendor's own terms); only the type is named, by FieldTypeUtil.
package oracle.sql;

/**
 * The driver's character datum; no database used here returns it.
 */
public class CHAR {
}
