/*
 * Adapts a list of parameter objects to Spring's batch setter, where the batch size is the list
 * size and subclasses bind one element per statement.
 */
package com.mirario.eams.infras.jdbc;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

import org.springframework.jdbc.core.BatchPreparedStatementSetter;

public abstract class AbstractBatchPreparedStatementSetter<T> implements BatchPreparedStatementSetter {

	/**
	 * Held by reference, so the list should not change while the batch runs.
	 */
	private final List<T> paramList;

	public AbstractBatchPreparedStatementSetter(List<T> paramList) {
		this.paramList = paramList;
	}

	@Override
	public void setValues(PreparedStatement ps, int i) throws SQLException {
		// Spring calls this with i from 0 to getBatchSize() minus one, so element i fills
		// statement i.
		this.setParams(ps, paramList.get(i));
	}
	
	/**
	 * 子类实现这个方法填充预习语言参数，参数就是i对应的参数
	 * 
	 * @param ps
	 *            预处理语句
	 * @param param
	 *            参数
	 * @throws SQLException
	 */
	protected abstract void setParams(PreparedStatement ps, T param) throws SQLException;
	
	@Override
	public int getBatchSize() {
		return paramList.size();
	}

}
