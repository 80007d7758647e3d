/*
 * Converts a list of IndexsAssoc objects to and from a single string column for MyBatis. On write,
 * only each element's id is stored, joined by commas with a leading and a trailing comma. On read,
 * the string is split back into IndexsAssoc objects that carry only an id.
 */
package com.mirario.eams.typehandler;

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

public class IndexsTypeHandler extends BaseTypeHandler<List<IndexsAssoc>> {
    @Override
    public void setNonNullParameter(PreparedStatement ps, int i, List<IndexsAssoc> parameter, JdbcType jdbcType) throws SQLException {
        StringBuilder result = new StringBuilder();
        List<Long> ids = parameter.stream().map(t -> t.getId()).collect(Collectors.toList());
        // The leading comma and the comma after each id put every id between commas. For example,
        // ids 3 and 7 give ",3,7,", and an empty list gives ",".
        result.append(",");
        for (Long id : ids) {
            result.append(id).append(",");
        }
        ps.setString(i, result.toString());
    }

    @Override
    public List<IndexsAssoc> getNullableResult(ResultSet rs, String columnName) throws SQLException {
        String idStr = rs.getString(columnName);
        if (idStr != null) {
            // Splitting ",3,7," yields an empty first token, which the filter drops, leaving
            // IndexsAssoc(3) and IndexsAssoc(7). A non-numeric token makes Long.valueOf throw
            // NumberFormatException.
            return Arrays.asList(idStr.split(",")).stream().filter(t -> StringUtil.isNotEmpty(t)).map(t -> new IndexsAssoc(Long.valueOf(t))).collect(Collectors.toList());
        }
        // A SQL NULL column reads as an empty list, not as null.
        return Collections.emptyList();
    }

    @Override
    public List<IndexsAssoc> getNullableResult(ResultSet rs, int columnIndex) throws SQLException {
        String idStr = rs.getString(columnIndex);
        if (idStr != null) {
            return Arrays.asList(idStr.split(",")).stream().filter(t -> StringUtil.isNotEmpty(t)).map(t -> new IndexsAssoc(Long.valueOf(t))).collect(Collectors.toList());
        }
        return Collections.emptyList();
    }

    @Override
    public List<IndexsAssoc> getNullableResult(CallableStatement cs, int columnIndex) throws SQLException {
        String idStr = cs.getString(columnIndex);
        if (idStr != null) {
            return Arrays.asList(idStr.split(",")).stream().filter(t -> StringUtil.isNotEmpty(t)).map(t -> new IndexsAssoc(Long.valueOf(t))).collect(Collectors.toList());
        }
        return Collections.emptyList();
    }
}
