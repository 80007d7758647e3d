/*
 * Maps a list of IndexsAssoc to and from one string column for MyBatis. The ids are stored
 * comma-wrapped and parsed back into new IndexsAssoc objects. The three read methods share the
 * same parse and differ only in where the string comes from.
 */
package com.mirario.eams.index.domain.typeHandler;

import com.github.pagehelper.StringUtil;
import com.mirario.eams.index.domain.model.IndexsAssoc;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;

public class IndexAssocTypeHandler extends BaseTypeHandler<List<IndexsAssoc>>{

    @Override
    public void setNonNullParameter(PreparedStatement preparedStatement, int parameterIndex, List<IndexsAssoc> indexsAssocs, JdbcType jdbcType) throws SQLException {
        List<Long> ids = indexsAssocs.stream().map(assoc -> assoc.getId()).collect(Collectors.toList());
        // ids are stored comma-wrapped, e.g. ",1,2,3,"
        StringBuffer idBuffer = new StringBuffer();
        // The leading comma, plus the one written after each id, wraps every id on both sides; an
        // empty list is written as a single comma.
        idBuffer.append(",");
        for (Long id : ids) {
            idBuffer.append(id).append(",");
        }
        preparedStatement.setString(parameterIndex, idBuffer.toString());
    }

    @Override
    public List<IndexsAssoc> getNullableResult(ResultSet resultSet, String columnName) throws SQLException {
        String columnValue = resultSet.getString(columnName);
        if(columnValue != null){
            // Splitting ",3,8," gives "", "3", "8", since String.split drops trailing empty
            // strings. The empty-string filter removes the leading one, so the result holds ids 3
            // and 8. A segment that is not a whole number makes Long.valueOf throw
            // NumberFormatException.
            return Arrays.asList(columnValue.split(",")).stream().filter(s -> StringUtil.isNotEmpty(s)).map(s -> new IndexsAssoc(Long.valueOf(s))).collect(Collectors.toList());
        }

        // A SQL NULL column yields an immutable empty list rather than null.
        return Collections.emptyList();
    }

    @Override
    public List<IndexsAssoc> getNullableResult(ResultSet resultSet, int columnIndex) throws SQLException {
        String columnValue = resultSet.getString(columnIndex);
        if(columnValue != null){
            return Arrays.asList(columnValue.split(",")).stream().filter(s -> StringUtil.isNotEmpty(s)).map(s -> new IndexsAssoc(Long.valueOf(s))).collect(Collectors.toList());
        }

        return Collections.emptyList();
    }

    @Override
    public List<IndexsAssoc> getNullableResult(CallableStatement callableStatement, int columnIndex) throws SQLException {
        String columnValue = callableStatement.getString(columnIndex);
        if(columnValue != null){
            return Arrays.asList(columnValue.split(",")).stream().filter(s -> StringUtil.isNotEmpty(s)).map(s -> new IndexsAssoc(Long.valueOf(s))).collect(Collectors.toList());
        }
        return Collections.emptyList();
    }
}
