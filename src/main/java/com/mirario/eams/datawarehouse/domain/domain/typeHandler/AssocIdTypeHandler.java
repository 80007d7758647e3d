/*
 * Converts between an association object and a numeric id column for MyBatis. setParameter writes
 * the association's id as a long, or SQL NULL when the association or its id is null. All three
 * read paths pass the raw column value to toAssoc, which builds an instance of the class given to
 * the constructor.
 */
package com.mirario.eams.datawarehouse.domain.domain.typeHandler;

import com.mirario.eams.infras.domain.AssociationBase;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.apache.ibatis.type.JdbcType;
import org.apache.ibatis.type.TypeHandler;

/**
 * Reads an id column as an association of the property's class; a NULL column gives no association.
 */
public class AssocIdTypeHandler<A extends AssociationBase> implements TypeHandler<A> {

    /**
     * The class built on every non-null read. It needs a public constructor taking one Long, or
     * reads fail with SQLException.
     */
    private final Class<A> type;

    public AssocIdTypeHandler(Class<A> type) {
        this.type = type;
    }

    @Override
    public void setParameter(PreparedStatement ps, int i, A parameter, JdbcType jdbcType) throws SQLException {
        if (parameter == null || parameter.getId() == null) {
            ps.setNull(i, Types.NUMERIC);
        } else {
            ps.setLong(i, parameter.getId());
        }
    }

    @Override
    public A getResult(ResultSet rs, String columnName) throws SQLException {
        return toAssoc(rs.getObject(columnName));
    }

    @Override
    public A getResult(ResultSet rs, int columnIndex) throws SQLException {
        return toAssoc(rs.getObject(columnIndex));
    }

    @Override
    public A getResult(CallableStatement cs, int columnIndex) throws SQLException {
        return toAssoc(cs.getObject(columnIndex));
    }

    private A toAssoc(Object id) throws SQLException {
        try {
            // Any numeric column type works because the value is narrowed through
            // Number.longValue. For example, a BigDecimal 42 becomes a new instance built with
            // 42L.
            return id == null ? null : type.getConstructor(Long.class).newInstance(((Number) id).longValue());
        } catch (ReflectiveOperationException e) {
            // Reflection failures, such as a missing constructor or an exception thrown inside it,
            // reach MyBatis as an SQLException naming the class.
            throw new SQLException("cannot make " + type.getName(), e);
        }
    }
}
