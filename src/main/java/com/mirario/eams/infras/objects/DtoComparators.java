/*
 * Shared orderings for DTOs, matching the domain comparators. They order by id alone, by Chinese
 * name then id, or by code, then Chinese name, then id. For example, DTOs with equal code and
 * nameZh fall back to id order.
 */
package com.mirario.eams.infras.objects;

import com.mirario.eams.infras.dto.RootDto;
import com.mirario.eams.infras.dto.RootI18nCodeDto;
import com.mirario.eams.infras.dto.RootI18nDto;

import java.util.Comparator;

import org.apache.commons.lang3.builder.CompareToBuilder;

public abstract class DtoComparators {

	private DtoComparators() {
		// 工具类禁止实例化
	}

	public static final Comparator<RootDto> ROOT_COMPARATOR = new Comparator<RootDto>() {

		@Override
		public int compare(RootDto o1, RootDto o2) {
			// Calls compareTo on the id directly, so a null id in o1 throws NullPointerException.
			return o1.getId().compareTo(o2.getId());
		}

	};

	public static final Comparator<RootI18nDto> ROOT_I18N_COMPARATOR = new Comparator<RootI18nDto>() {

		@Override
		public int compare(RootI18nDto o1, RootI18nDto o2) {
			// CompareToBuilder sorts null names first, and the id keeps equal-named DTOs in a
			// fixed order.
			return new CompareToBuilder().append(o1.getNameZh(), o2.getNameZh()).append(o1.getId(), o2.getId()).build();
		}

	};

	public static final Comparator<RootI18nCodeDto> ROOT_I18N_CODE_COMPARATOR = new Comparator<RootI18nCodeDto>() {

		@Override
		public int compare(RootI18nCodeDto o1, RootI18nCodeDto o2) {
			// Code is the primary key here. Name and id are consulted only when codes compare
			// equal.
			return new CompareToBuilder().append(o1.getCode(), o2.getCode()).append(o1.getNameZh(), o2.getNameZh()).append(o1.getId(), o2.getId()).build();
		}

	};

}
