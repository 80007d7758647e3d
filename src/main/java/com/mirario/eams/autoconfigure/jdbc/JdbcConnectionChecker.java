/*
 * Opens and closes one connection from the injected DataSource while the context starts. A bad
 * URL, bad credentials or an unreachable database then fails startup rather than the first query.
 */
package com.mirario.eams.autoconfigure.jdbc;

import java.sql.Connection;

import javax.sql.DataSource;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.context.annotation.Configuration;

/**
 * JDBC连接检查器
 *
 */
@Configuration
@ConditionalOnClass({ DataSource.class})
@AutoConfigureAfter(DataSourceAutoConfiguration.class)
public class JdbcConnectionChecker implements InitializingBean {

	@Autowired
	private DataSource dataSource;

	@Override
	public void afterPropertiesSet() throws Exception {
		if (dataSource == null) {
			return;
		}

		// An SQLException here propagates out of afterPropertiesSet and aborts creation of this
		// bean.
		Connection con = dataSource.getConnection();
		if (con != null) {
			// Closing at once gives the connection back to the pool or driver, so the check holds
			// none open.
			con.close();
		}
	}
}
