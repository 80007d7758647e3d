/*
 * MyBatis handler storing a Joda LocalDateTime as a JDBC Timestamp and reading it back; both
 * directions use the wall-clock fields in the JVM default time zone, so a value round-trips
 * unchanged while that zone stays the same.
 */
package com.mirario.eams.infras.mybatis;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;
import org.joda.time.LocalDateTime;

/**
 * Joda {@link LocalDateTime} to and from a TIMESTAMP column.
 */
public class JodaLocalDateTimeTypeHandler extends BaseTypeHandler<LocalDateTime> {

    @Override
    public void setNonNullParameter(PreparedStatement ps, int i, LocalDateTime parameter, JdbcType jdbcType)
            throws SQLException {
        // BaseTypeHandler routes null parameters elsewhere, so parameter is non-null here;
        // toDate() resolves the local time to an instant in the default zone.
        ps.setTimestamp(i, new Timestamp(parameter.toDate().getTime()));
    }

    @Override
    public LocalDateTime getNullableResult(ResultSet rs, String columnName) throws SQLException {
        return toLocalDateTime(rs.getTimestamp(columnName));
    }

    @Override
    public LocalDateTime getNullableResult(ResultSet rs, int columnIndex) throws SQLException {
        return toLocalDateTime(rs.getTimestamp(columnIndex));
    }

    @Override
    public LocalDateTime getNullableResult(CallableStatement cs, int columnIndex) throws SQLException {
        return toLocalDateTime(cs.getTimestamp(columnIndex));
    }

    /**
     * Shared by the three readers; a SQL NULL column arrives as null and is returned as null.
     */
    private static LocalDateTime toLocalDateTime(Timestamp timestamp) {
        return timestamp == null ? null : LocalDateTime.fromDateFields(timestamp);
    }
}
