/*
 * Maps a list of DepartmentAssoc objects to and from one comma-delimited string column for
 * MyBatis. Writing takes each element's id and joins them with commas, with a comma at both ends.
 * Reading splits the column on commas, drops empty pieces and builds one DepartmentAssoc per
 * remaining id, so only ids survive a round trip. The three read overloads share the same parsing
 * and differ only in where the string is fetched from.
 */
package com.mirario.eams.tablemoldauthority.domain.typeHandler;

import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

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

public class DepartmentAssocTypeHandler extends BaseTypeHandler<List<DepartmentAssoc>>{
    @Override
    public void setNonNullParameter(PreparedStatement preparedStatement, int i, List<DepartmentAssoc> departmentAssocs, JdbcType jdbcType) throws SQLException {
        List<Long> ids = departmentAssocs.stream().map(it -> it.getId()).collect(Collectors.toList());
        StringBuffer stringBuffer = new StringBuffer();
        // The opening comma plus the comma after each id leaves every id with a comma on both
        // sides, so ids 3 and 17 are stored as ",3,17," and an empty list is stored as ",".
        stringBuffer.append(",");
        for (Long id : ids) {
            stringBuffer.append(id).append(",");
        }
        preparedStatement.setString(i, stringBuffer.toString());
    }

    @Override
    public List<DepartmentAssoc> getNullableResult(ResultSet resultSet, String s) throws SQLException {
        String string = resultSet.getString(s);
        if(string != null){
            // For ",3,17," split gives "", "3" and "17" (trailing empty pieces are dropped by
            // split), and the filter removes the leading empty piece; a non-numeric piece makes
            // Long.valueOf throw NumberFormatException.
            return Arrays.asList(string.split(",")).stream()
                .filter(it -> StringUtil.isNotEmpty(it))
                .map(id -> new DepartmentAssoc(Long.valueOf(id))).collect(Collectors.toList());
        }
        // A NULL column yields an immutable empty list rather than null.
        return Collections.emptyList();
    }

    @Override
    public List< DepartmentAssoc > getNullableResult(ResultSet resultSet, int i) throws SQLException {
        String string = resultSet.getString(i);
        if(string != null){
            return Arrays.asList(string.split(",")).stream()
                .filter(it -> StringUtil.isNotEmpty(it))
                .map(id -> new DepartmentAssoc(Long.valueOf(id))).collect(Collectors.toList());
        }
        return Collections.emptyList();
    }

    @Override
    public List< DepartmentAssoc > getNullableResult(CallableStatement callableStatement, int i) throws SQLException {
        String string = callableStatement.getString(i);
        if(string != null){
            return Arrays.asList(string.split(",")).stream()
                .filter(it -> StringUtil.isNotEmpty(it))
                .map(id -> new DepartmentAssoc(Long.valueOf(id))).collect(Collectors.toList());
        }
        return Collections.emptyList();
    }
}
