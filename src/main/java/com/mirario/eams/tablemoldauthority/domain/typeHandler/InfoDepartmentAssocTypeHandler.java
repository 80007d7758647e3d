/*
 * Converts a List of DepartmentAssoc to and from a comma-delimited id string, using the same
 * encoding and parsing as DepartmentAssocTypeHandler. On write, ids are collected in list order
 * and each is followed by a comma after a leading comma. On read, the stored text is split, empty
 * fragments are discarded and each id becomes a new DepartmentAssoc holding only that id.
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

public class InfoDepartmentAssocTypeHandler extends BaseTypeHandler<List<DepartmentAssoc>> {

    @Override
    public void setNonNullParameter(PreparedStatement preparedStatement, int i, List<DepartmentAssoc> departmentAssocs, JdbcType jdbcType) throws SQLException {
        List<Long> ids = departmentAssocs.stream().map(it -> it.getId()).collect(Collectors.toList());
        StringBuffer stringBuffer = new StringBuffer();
        // The leading comma means the stored value always starts with a delimiter, even when the
        // list is empty, where the result is just ",".
        stringBuffer.append(",");
        for (Long id : ids) {
            stringBuffer.append(id).append(",");
        }
        preparedStatement.setString(i, stringBuffer.toString());
    }

    @Override
    public List< DepartmentAssoc > getNullableResult(ResultSet resultSet, String s) throws SQLException {
        String string = resultSet.getString(s);
        if(string != null){
            // Input ",8,," splits into "" and "8", and the filter keeps only "8", so stray or
            // doubled commas produce no elements.
            return Arrays.asList(string.split(",")).stream()
                .filter(it -> StringUtil.isNotEmpty(it))
                .map(id -> new DepartmentAssoc(Long.valueOf(id))).collect(Collectors.toList());
        }
        // An SQL NULL comes back as an immutable empty list, so callers cannot add to the result
        // in that case.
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
