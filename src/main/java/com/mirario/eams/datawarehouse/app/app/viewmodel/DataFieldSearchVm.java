/*
 * Search view of a dictionary field that adds four linked objects to the plain field view: the
 * business field, the owning warehouse table, a related warehouse table and a field level.
 */
package com.mirario.eams.datawarehouse.app.app.viewmodel;

import com.mirario.eams.system.basecodes.domain.model.EvaFieldLevel;

	public class DataFieldSearchVm extends DataFieldVm {

	    private static final long serialVersionUID = -1665667090941249878L;

		/**
		 * 关联业务字段
		 */
		private DataFieldVm dataField;

		/**
		 * 关联数据仓库
		 */
		private DatawarehouseVm datawarehouse;
		
		/**
		 * 关联数据仓库
		 */
		private DatawarehouseVm relateDatawarehouse;

		/**
		 * 字段分层
		 */
		private EvaFieldLevel evaFieldLevel;
		
		public DataFieldVm getDataField() {
			return dataField;
		}
	
		public void setDataField(DataFieldVm dataField) {
			this.dataField = dataField;
		}
	
		public DatawarehouseVm getDatawarehouse() {
			return datawarehouse;
		}
	
		public void setDatawarehouse(DatawarehouseVm datawarehouse) {
			this.datawarehouse = datawarehouse;
		}

		public EvaFieldLevel getEvaFieldLevel() {
			return evaFieldLevel;
		}
	
		public void setEvaFieldLevel(EvaFieldLevel evaFieldLevel) {
			this.evaFieldLevel = evaFieldLevel;
		}
		
		public DatawarehouseVm getRelateDatawarehouse() {
			return relateDatawarehouse;
		}

		/**
		 * The search factory fills this from a different association than datawarehouse, so the
		 * two may name different tables or be null independently.
		 */
		public void setRelateDatawarehouse(DatawarehouseVm relateDatawarehouse) {
			this.relateDatawarehouse = relateDatawarehouse;
		}
}
