/*
 * Paper sizes offered: Letter, ISO A1 to A10 and B1 to B10.
 */
package com.mirario.eams.infras.html2pdf;

/**
 * 页面大小
 */
public enum PageSize {
	LETTER,
	A1, A2, A3, A4, A5, A6, A7, A8, A9, A10,
	B1, B2, B3, B4, B5, B6, B7, B8, B9, B10
}
