/*
 * MyBatis type handler that writes a set of associations to one string column as comma-wrapped ids
 * and reads the column back as a new HashSet. The generic part does both directions, and each
 * nested subclass only supplies the constructor that turns an id into its association type.
 * MyBatis calls setNonNullParameter only for non-null sets; a null column reads back as an empty
 * set.
 */
package com.mirario.eams.auditflow.domain.typeHandler;

import com.mirario.eams.infras.domain.AssociationBase;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.person.domain.model.PersonAssoc;
import com.mirario.eams.system.role.domain.model.RoleAssoc;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;

import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;

/**
 * Stores a set of associations as a comma-wrapped id string, such as ",2,9,", and reads it back as a
 * mutable set; the nested classes are the handlers the audit flow mapper names.
 */
public abstract class AssocSetTypeHandler<A extends AssociationBase> extends BaseTypeHandler<Set<A>> {

    /**
     * Builds the association from an id read from the column, e.g. 9 into new PersonAssoc(9L).
     */
    private final Function<Long, A> factory;

    protected AssocSetTypeHandler(Function<Long, A> factory) {
        this.factory = factory;
    }

    @Override
    public void setNonNullParameter(PreparedStatement ps, int i, Set<A> assocs, JdbcType jdbcType) throws SQLException {
        // The leading comma plus a comma after every id gives ",2,9," for ids 2 and 9, and "," for
        // an empty set. The id order follows the set's iteration order.
        StringBuilder sb = new StringBuilder(",");
        assocs.forEach(a -> sb.append(a.getId()).append(','));
        ps.setString(i, sb.toString());
    }

    @Override
    public Set<A> getNullableResult(ResultSet rs, String columnName) throws SQLException {
        return toSet(rs.getString(columnName));
    }

    @Override
    public Set<A> getNullableResult(ResultSet rs, int columnIndex) throws SQLException {
        return toSet(rs.getString(columnIndex));
    }

    @Override
    public Set<A> getNullableResult(CallableStatement cs, int columnIndex) throws SQLException {
        return toSet(cs.getString(columnIndex));
    }

    private Set<A> toSet(String ids) {
        Set<A> result = new HashSet<>();
        // defaultString turns a null column into "". split drops empty tokens, so ",2,9," yields
        // "2" and "9", while "," or "" yields nothing. A non-numeric token makes Long.valueOf
        // throw NumberFormatException.
        for (String id : StringUtils.split(StringUtils.defaultString(ids), ',')) {
            result.add(factory.apply(Long.valueOf(id)));
        }
        return result;
    }

    /**
     * The public no-arg constructors let MyBatis create these handlers from their class names
     * alone.
     */
    public static class Persons extends AssocSetTypeHandler<PersonAssoc> {
        public Persons() {
            super(PersonAssoc::new);
        }
    }

    public static class Roles extends AssocSetTypeHandler<RoleAssoc> {
        public Roles() {
            super(RoleAssoc::new);
        }
    }

    public static class Departments extends AssocSetTypeHandler<DepartmentAssoc> {
        public Departments() {
            super(DepartmentAssoc::new);
        }
    }
}
