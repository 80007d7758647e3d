/*
 * MyBatis handler storing a Joda LocalDate as a java.sql.Date; reads by column name, by index and
 * from a callable statement all go through toLocalDate.
 */
package com.mirario.eams.infras.mybatis;

import java.sql.CallableStatement;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;
import org.joda.time.LocalDate;

/**
 * Joda {@link LocalDate} to and from a DATE column.
 */
public class JodaLocalDateTypeHandler extends BaseTypeHandler<LocalDate> {

    @Override
    public void setNonNullParameter(PreparedStatement ps, int i, LocalDate parameter, JdbcType jdbcType)
            throws SQLException {
        // toDate() yields midnight of the day in the JVM default zone, whose milliseconds back the
        // java.sql.Date.
        ps.setDate(i, new Date(parameter.toDate().getTime()));
    }

    @Override
    public LocalDate getNullableResult(ResultSet rs, String columnName) throws SQLException {
        return toLocalDate(rs.getDate(columnName));
    }

    @Override
    public LocalDate getNullableResult(ResultSet rs, int columnIndex) throws SQLException {
        return toLocalDate(rs.getDate(columnIndex));
    }

    @Override
    public LocalDate getNullableResult(CallableStatement cs, int columnIndex) throws SQLException {
        return toLocalDate(cs.getDate(columnIndex));
    }

    /**
     * SQL NULL gives null; otherwise only the year, month and day of the fetched date are kept.
     */
    private static LocalDate toLocalDate(Date date) {
        return date == null ? null : LocalDate.fromDateFields(date);
    }
}
