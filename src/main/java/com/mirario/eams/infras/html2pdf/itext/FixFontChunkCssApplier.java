/*
 * Builds the font for a text chunk from a tag's CSS, but always requests the fixed priority font
 * instead of whatever font-family says. Size, bold and italic, and color are read from the rules
 * and passed on, so text keeps its styling while every glyph comes from one registered font. The
 * converter installs this as its chunk CSS applier so HTML naming unregistered fonts still
 * renders.
 */
package com.mirario.eams.infras.html2pdf.itext;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontProvider;
import com.itextpdf.text.html.HtmlUtilities;
import com.itextpdf.tool.xml.Tag;
import com.itextpdf.tool.xml.css.FontSizeTranslator;
import com.itextpdf.tool.xml.css.apply.ChunkCssApplier;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class FixFontChunkCssApplier extends ChunkCssApplier {

	protected String priorityFontName;

	public FixFontChunkCssApplier(FontProvider fontProvider, String priorityFontName){
		super(fontProvider);
		this.priorityFontName = priorityFontName;
	}

	public Font applyFontStyles(Tag t) {
		// Despite its name, this value is passed as the encoding argument of getFont, not as a
		// font name.
		String fontName = "Cp1252";
		float size = FontSizeTranslator.getInstance().getFontSize(t);
		// -1 means no font size could be resolved for the tag; 12 is used instead.
		if (size == -1) {
			size = 12;
		}
		// -1 marks "no style set". The style is built up as rules are read, so the result depends
		// on map iteration order: font-weight bold followed by font-style italic gives BOLD, then
		// BOLDITALIC.
		int style = -1;
		BaseColor color = null;
		Map<String, String> rules = t.getCSS();
		for (Iterator<Entry<String, String>> it = rules.entrySet().iterator(); it.hasNext();) {
			Map.Entry<String, String> entry = it.next();
			String key = entry.getKey();
			String value = entry.getValue();
			if ("font-weight".equalsIgnoreCase(key)) {
				if (isBoldValue(value)) {
					if (style == Font.ITALIC) {
						style = Font.BOLDITALIC;
					} else {
						style = Font.BOLD;
					}
				} else if (style == Font.BOLDITALIC) {
					style = Font.ITALIC;
				} else if (style == Font.BOLD) {
					style = Font.NORMAL;
				}
			} else if ("font-style".equalsIgnoreCase(key)) {
				// Only "italic" changes the style; other values such as "normal" leave an italic
				// already set in place.
				if (value.equalsIgnoreCase("italic")) {
				if (style == Font.BOLD) {
					style = Font.BOLDITALIC;
				} else {
					style = Font.ITALIC;
				}
				}
			} else if ("font-family".equalsIgnoreCase(key)) {
				// font-family is ignored; the priority font is always used
			} else if ("color".equalsIgnoreCase(key)) {
				color = HtmlUtilities.decodeColor(value);
			}
		}
		// Requests the priority font with embedding on, using the size, style and color gathered
		// above.
		return fontProvider.getFont(this.priorityFontName, fontName, true, size, style, color);
	}
}
