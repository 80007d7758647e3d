/*
 * Shared orderings for domain models: by id alone, by Chinese name then id, or by code, then
 * Chinese name, then id. Later keys only break ties. Two models with code "A" are ordered by
 * nameZh, and by id if that also matches.
 */
package com.mirario.eams.infras.objects;

import com.mirario.eams.infras.domain.RootI18nCodeModel;
import com.mirario.eams.infras.domain.RootI18nModel;
import com.mirario.eams.infras.domain.RootModel;

import java.util.Comparator;

import org.apache.commons.lang3.builder.CompareToBuilder;

public abstract class DomainComparators {

	private DomainComparators() {
		// 工具类禁止实例化
	}

	public static final Comparator<RootModel> ROOT_COMPARATOR = new Comparator<RootModel>() {

		@Override
		public int compare(RootModel o1, RootModel o2) {
			// Calls compareTo on the id directly, so a null id in o1 throws NullPointerException.
			return o1.getId().compareTo(o2.getId());
		}

	};

	public static final Comparator<RootI18nModel> ROOT_I18N_COMPARATOR = new Comparator<RootI18nModel>() {

		@Override
		public int compare(RootI18nModel o1, RootI18nModel o2) {
			// CompareToBuilder places null values before non-null ones, and the id tie-break keeps
			// distinct models with equal names from comparing as 0.
			return new CompareToBuilder().append(o1.getNameZh(), o2.getNameZh()).append(o1.getId(), o2.getId()).build();
		}

	};

	public static final Comparator<RootI18nCodeModel> ROOT_I18N_CODE_COMPARATOR = new Comparator<RootI18nCodeModel>() {

		@Override
		public int compare(RootI18nCodeModel o1, RootI18nCodeModel o2) {
			return new CompareToBuilder().append(o1.getCode(), o2.getCode()).append(o1.getNameZh(), o2.getNameZh()).append(o1.getId(), o2.getId()).build();
		}

	};

}
