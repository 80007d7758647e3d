/*
 * MyBatis handler that stores a Joda LocalTime by attaching it to one fixed day and reads back
 * only the time-of-day fields of the fetched Timestamp, so the date part never reaches the caller.
 */
package com.mirario.eams.infras.mybatis;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

/**
 * Joda {@link LocalTime} to and from a TIMESTAMP column, as that time on 1970-01-01 (Oracle has no
 * time-only type). Named by the mapper XML that needs it.
 */
public class JodaLocalTimeTypeHandler extends BaseTypeHandler<LocalTime> {

    /**
     * Every stored time sits on this one day, so stored values in the column order by time of day
     * alone.
     */
    private static final LocalDate EPOCH_DAY = new LocalDate(1970, 1, 1);

    @Override
    public void setNonNullParameter(PreparedStatement ps, int i, LocalTime parameter, JdbcType jdbcType)
            throws SQLException {
        // Example: 08:30 becomes that day at 08:30 in the JVM default zone, then its millisecond
        // instant.
        ps.setTimestamp(i, new Timestamp(EPOCH_DAY.toLocalDateTime(parameter).toDate().getTime()));
    }

    @Override
    public LocalTime getNullableResult(ResultSet rs, String columnName) throws SQLException {
        return toLocalTime(rs.getTimestamp(columnName));
    }

    @Override
    public LocalTime getNullableResult(ResultSet rs, int columnIndex) throws SQLException {
        return toLocalTime(rs.getTimestamp(columnIndex));
    }

    @Override
    public LocalTime getNullableResult(CallableStatement cs, int columnIndex) throws SQLException {
        return toLocalTime(cs.getTimestamp(columnIndex));
    }

    /**
     * SQL NULL gives null; any date part is dropped, so a row written with another day still reads
     * as just its time.
     */
    private static LocalTime toLocalTime(Timestamp timestamp) {
        return timestamp == null ? null : LocalTime.fromDateFields(timestamp);
    }
}
