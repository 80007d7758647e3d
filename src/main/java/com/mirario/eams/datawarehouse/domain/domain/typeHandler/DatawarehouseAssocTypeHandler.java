/*
 * Lets MyBatis store a list of DatawarehouseAssoc in one string column and read it back. Writing
 * keeps only each element's id, joined between commas with a comma at both ends. The three read
 * methods differ only in where the string comes from: each splits on commas, drops empty pieces
 * and wraps each remaining number in a new DatawarehouseAssoc holding just that id.
 */
package com.mirario.eams.datawarehouse.domain.domain.typeHandler;

import com.github.pagehelper.StringUtil;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;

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

public class DatawarehouseAssocTypeHandler extends BaseTypeHandler<List<DatawarehouseAssoc>> {

    @Override
    public void setNonNullParameter(PreparedStatement preparedStatement, int i, List<DatawarehouseAssoc> datawarehouseAssocs, JdbcType jdbcType) throws SQLException {

        // BaseTypeHandler handles a null list itself, so this method only sees non-null lists. Ids
        // [4, 7] become ",4,7," and an empty list becomes ",".
        List<Long> ids = datawarehouseAssocs.stream().map(DatawarehouseAssoc::getId).collect(Collectors.toList());
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(",");
        for(Long id : ids) {
            stringBuffer.append(id).append(",");
        }

        preparedStatement.setString(i, stringBuffer.toString());
    }

    @Override
    public List<DatawarehouseAssoc> getNullableResult(ResultSet rs, String columnName) throws SQLException {

        // Reading ",4,7," splits into "", "4" and "7", and the filter removes the leading empty
        // piece, giving two associations with ids 4 and 7. A non-numeric piece makes Long.valueOf
        // throw NumberFormatException.
        String string = rs.getString(columnName);
        if(string != null) {
            return Arrays.asList(string.split(",")).stream()
                    .filter(StringUtil::isNotEmpty)
                    .map(s -> new DatawarehouseAssoc(Long.valueOf(s))).collect(Collectors.toList());
        } else {
            // A SQL NULL column reads as an empty list rather than null.
            return Collections.emptyList();
        }

    }

    @Override
    public List<DatawarehouseAssoc> getNullableResult(ResultSet rs, int columnIndex) throws SQLException {
        String string = rs.getString(columnIndex);
        if(string != null) {
            return Arrays.asList(string.split(",")).stream()
                    .filter(StringUtil::isNotEmpty)
                    .map(s -> new DatawarehouseAssoc(Long.valueOf(s))).collect(Collectors.toList());
        } else {
            return Collections.emptyList();
        }
    }

    @Override
    public List<DatawarehouseAssoc> getNullableResult(CallableStatement cs, int columnIndex) throws SQLException {
        String string = cs.getString(columnIndex);
        if(string != null) {
            return Arrays.asList(string.split(",")).stream()
                    .filter(StringUtil::isNotEmpty)
                    .map(s -> new DatawarehouseAssoc(Long.valueOf(s))).collect(Collectors.toList());
        } else {
            return Collections.emptyList();
        }
    }
}
