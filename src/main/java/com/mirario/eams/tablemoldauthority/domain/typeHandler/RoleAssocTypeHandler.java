/*
 * Stores a list of RoleAssoc as a single string of ids and rebuilds the list when reading. Writing
 * joins each role id after a leading comma, giving ",5,9," for ids 5 and 9. Reading splits on
 * commas, skips empty fragments and wraps each parsed Long in a new RoleAssoc that carries only
 * its id. All three read overloads apply the same parsing to a string taken from a named column, a
 * column index or a callable-statement parameter.
 */
package com.mirario.eams.tablemoldauthority.domain.typeHandler;

import com.mirario.eams.system.role.domain.model.RoleAssoc;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import jodd.util.StringUtil;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;

public class RoleAssocTypeHandler extends BaseTypeHandler<List<RoleAssoc>> {
    @Override
    public void setNonNullParameter(PreparedStatement preparedStatement, int i, List<RoleAssoc> roleAssocs, JdbcType jdbcType) throws SQLException {
        List<Long> ids = roleAssocs.stream().map(it -> it.getId()).collect(Collectors.toList());
        StringBuffer stringBuffer = new StringBuffer();
        // Each id is followed by a comma and the text begins with one, so every id is enclosed by
        // commas and an empty role list becomes ",".
        stringBuffer.append(",");
        for (Long id : ids) {
            stringBuffer.append(id).append(",");
        }
        preparedStatement.setString(i, stringBuffer.toString());
    }

    @Override
    public List<RoleAssoc> getNullableResult(ResultSet resultSet, String s) throws SQLException {
        String string = resultSet.getString(s);
        if(string != null){
            // Splitting ",5,9," yields "", "5" and "9", and the empty first piece is filtered out
            // before Long.valueOf, which throws NumberFormatException for anything non-numeric.
            return Arrays.asList(string.split(",")).stream()
                .filter(it -> StringUtil.isNotEmpty(it))
                .map(id -> new RoleAssoc(Long.valueOf(id))).collect(Collectors.toList());
        }
        // NULL in the column becomes an immutable empty list rather than null.
        return Collections.emptyList();
    }

    @Override
    public List< RoleAssoc > getNullableResult(ResultSet resultSet, int i) throws SQLException {
        String string = resultSet.getString(i);
        if(string != null){
            return Arrays.asList(string.split(",")).stream()
                .filter(it -> StringUtil.isNotEmpty(it))
                .map(id -> new RoleAssoc(Long.valueOf(id))).collect(Collectors.toList());
        }
        return Collections.emptyList();
    }

    @Override
    public List< RoleAssoc > getNullableResult(CallableStatement callableStatement, int i) throws SQLException {
        String string = callableStatement.getString(i);
        if(string != null){
            return Arrays.asList(string.split(",")).stream()
                .filter(it -> StringUtil.isNotEmpty(it))
                .map(id -> new RoleAssoc(Long.valueOf(id))).collect(Collectors.toList());
        }
        return Collections.emptyList();
    }
}
