/*
 * Estimates how many leading characters of a text fit in a box of given pixel width and height,
 * using AWT font metrics from a throwaway Canvas. getPdfWrapPoint maps an iText BaseFont to an AWT
 * Font and delegates to getWrapPoint. That method works out how many lines fit by height, then
 * advances a character offset once per line using getLineWrapPoint.
 */
package com.mirario.eams.infras.jasper;

import com.itextpdf.awt.DefaultFontMapper;
import com.itextpdf.text.pdf.BaseFont;

import java.awt.Canvas;
import java.awt.Font;
import java.awt.FontMetrics;

import org.apache.commons.lang3.StringUtils;

/***
 * 此类用于计算jasperReports文本控件显示多行文本时的换行位置。
 *
 */
public abstract class JRTextFieldWrapUtils {

	private JRTextFieldWrapUtils() {

	}

	/***
	 * 计算输出PDF时的折行位置
	 *
	 * @param myText:
	 *            要进行折行处理的文本
	 * @param maxWidth:
	 *            最大宽度
	 * @param maxHeight:
	 *            最大高度
	 * @param baseFont:
	 *            字体
	 * @param fontSize:
	 *            字体大小
	 */
	public static int getPdfWrapPoint(String myText, int maxWidth, int maxHeight, BaseFont baseFont, int fontSize) {
		DefaultFontMapper mapper = new DefaultFontMapper();
		Font myFont = mapper.pdfToAwt(baseFont, fontSize);
		return getWrapPoint(myText, maxWidth, maxHeight, myFont);
	}

	public static int getWrapPoint(String myText, int maxWidth, int maxHeight, Font myFont) {
		Canvas placeHolder = new Canvas();
		FontMetrics fontMetrics = placeHolder.getFontMetrics(myFont);
		/**
		 * 方法要注意的地方是：对非中的英文或数字要按单词来做为整体来量度，而中文可一个字一个字的量度。
		 */
		double singleLineHeight = fontMetrics.getHeight();
		// An int divided by a double: with maxHeight 50 and a line height of 15, 3.33 floors to 3
		// lines.
		int possibleLines = (int) Math.floor(maxHeight / singleLineHeight);
		int startCharPos = 0;
		// 先确定行数
		for (int i = 1; i <= possibleLines; i++) {
			// The next statement clamps the offset to the text length. getLineWrapPoint can return
			// one more than the remaining length, e.g. 3 for "ab" when it fits, because it counts
			// a trailing space; without the clamp this substring would throw.
			String tmpText = myText.substring(startCharPos, myText.length());
			// 确定每一行的起始字符
			startCharPos = Math.min(myText.length(), startCharPos + getLineWrapPoint(tmpText, maxWidth, fontMetrics));
		}

		// A character count, equal to the text length when the whole text fits.
		return startCharPos;
	}

	private static int getLineWrapPoint(String myText, int maxWidth, FontMetrics fontMetrics) {
		// Consecutive spaces give empty tokens; isAlpha is false for those, so they pass through
		// the char loop with no chars, and only their separating space is counted.
		String[] myTextsWords = myText.split(" ");
		int lineStartCharPosition = 0;
		String tmpStr = "";
		for (String tmpWord : myTextsWords) {
			// Tokens made only of Unicode letters are measured as one unit; any other token may
			// break between its characters.
			if (!StringUtils.isAlpha(tmpWord)) {
				char[] myChars = tmpWord.toCharArray();
				for (char tmpChar : myChars) {
					tmpStr += Character.toString(tmpChar);
					if (fontMetrics.stringWidth(tmpStr) > maxWidth) {
						// tmpStr holds the whole line so far, so the width test covers everything
						// before this character.
						return lineStartCharPosition;// 放不下
					}
					lineStartCharPosition++;
				}
			} else {
				tmpStr += tmpWord;
				if (fontMetrics.stringWidth(tmpStr) > maxWidth) {
					return lineStartCharPosition;// 放不下
				}
				lineStartCharPosition += tmpWord.length();
			}
			// The separator is measured and counted after each token, including the last, even
			// when the text has no space there.
			tmpStr += " ";
			if (fontMetrics.stringWidth(tmpStr) > maxWidth) {
				return lineStartCharPosition;// 放不下
			}
			lineStartCharPosition++;
		}

		return lineStartCharPosition;
	}
}
