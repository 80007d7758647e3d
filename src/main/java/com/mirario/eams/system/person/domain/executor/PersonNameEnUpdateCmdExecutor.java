/*
 * Writes English names to the PERSON table in one JDBC batch. execute hands every command to
 * JdbcTemplate.batchUpdate with a single shared UPDATE, and the anonymous setter binds each
 * command's name and id to that statement in turn.
 */
package com.mirario.eams.system.person.domain.executor;

import com.mirario.eams.infras.jdbc.AbstractBatchPreparedStatementSetter;
import com.mirario.eams.system.person.domain.command.PersonNameEnUpdateCmd;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

import org.springframework.jdbc.core.JdbcTemplate;

public class PersonNameEnUpdateCmdExecutor {

    /**
     * Placeholder 1 is the new NAME_EN and placeholder 2 the row ID, in the same order as the two
     * set calls in setParams.
     */
    private static final String UPDATE_SQL = "UPDATE PERSON SET NAME_EN = ? \nWHERE ID = ?";

    private final JdbcTemplate jdbcTemplate;

    public PersonNameEnUpdateCmdExecutor(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    public void execute(List<PersonNameEnUpdateCmd> updateCmds) {
        jdbcTemplate.batchUpdate(UPDATE_SQL, new AbstractBatchPreparedStatementSetter<PersonNameEnUpdateCmd>(updateCmds) {
            @Override
            protected void setParams(PreparedStatement preparedStatement, PersonNameEnUpdateCmd command) throws SQLException {
                preparedStatement.setString(1, command.getNameEn());
                preparedStatement.setLong(2, command.getId());
            }
        });
    }

}
