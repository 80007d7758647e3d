/*
 * Converts HTML to PDF through iText's XML worker. writePdf delegates to writePdfInternal and
 * turns any exception into an Html2PdfConvertException. The internal method sizes and opens a
 * Document bound to the caller's stream. It then chains CSS resolution, HTML tag processing and
 * PDF writing into one pipeline and parses the UTF-8 HTML through it before closing the document.
 * One static font provider, configured once at class load, is shared by every conversion.
 */
package com.mirario.eams.infras.html2pdf.itext;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.tool.xml.XMLWorker;
import com.itextpdf.tool.xml.XMLWorkerFontProvider;
import com.itextpdf.tool.xml.XMLWorkerHelper;
import com.itextpdf.tool.xml.css.CssFile;
import com.itextpdf.tool.xml.html.CssAppliers;
import com.itextpdf.tool.xml.html.CssAppliersImpl;
import com.itextpdf.tool.xml.html.Tags;
import com.itextpdf.tool.xml.parser.XMLParser;
import com.itextpdf.tool.xml.pipeline.css.CSSResolver;
import com.itextpdf.tool.xml.pipeline.css.CssResolverPipeline;
import com.itextpdf.tool.xml.pipeline.end.PdfWriterPipeline;
import com.itextpdf.tool.xml.pipeline.html.HtmlPipeline;
import com.itextpdf.tool.xml.pipeline.html.HtmlPipelineContext;
import com.mirario.eams.infras.html2pdf.Html2PdfConvertException;
import com.mirario.eams.infras.html2pdf.Html2PdfConverter;
import com.mirario.eams.infras.html2pdf.Html2PdfParam;
import com.mirario.eams.infras.html2pdf.PageSize;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

public class ITextHtml2PdfConverter implements Html2PdfConverter {

	private static final XMLWorkerFontProvider fontProvider = new XMLWorkerFontProvider("\uFFFC");

	static {
		// Fonts default to embedded and to Unicode encoding, so non-Latin text can be drawn from
		// the registered font.
		fontProvider.defaultEmbedding = true;
		fontProvider.setUseUnicode(true);
		// Registers the font file by path; the "Arial Unicode MS" name passed to
		// FixFontChunkCssApplier must be one this registration makes known.
		fontProvider.register("fonts/Arial Unicode.ttf");
	}

	/**
	 * Translates this package's PageSize values to iText page rectangles.
	 */
	private static final Map<PageSize, Rectangle> PAGE_SIZE_MAP = new HashMap<PageSize, Rectangle>();
	static {
		PAGE_SIZE_MAP.put(PageSize.LETTER, com.itextpdf.text.PageSize.LETTER);
		PAGE_SIZE_MAP.put(PageSize.A1, com.itextpdf.text.PageSize.A1);
		PAGE_SIZE_MAP.put(PageSize.A2, com.itextpdf.text.PageSize.A2);
		PAGE_SIZE_MAP.put(PageSize.A3, com.itextpdf.text.PageSize.A3);
		PAGE_SIZE_MAP.put(PageSize.A4, com.itextpdf.text.PageSize.A4);
		PAGE_SIZE_MAP.put(PageSize.A5, com.itextpdf.text.PageSize.A5);
		PAGE_SIZE_MAP.put(PageSize.A6, com.itextpdf.text.PageSize.A6);
		PAGE_SIZE_MAP.put(PageSize.A7, com.itextpdf.text.PageSize.A7);
		PAGE_SIZE_MAP.put(PageSize.A8, com.itextpdf.text.PageSize.A8);
		PAGE_SIZE_MAP.put(PageSize.A9, com.itextpdf.text.PageSize.A9);
		PAGE_SIZE_MAP.put(PageSize.A10, com.itextpdf.text.PageSize.A10);
		PAGE_SIZE_MAP.put(PageSize.B1, com.itextpdf.text.PageSize.B1);
		PAGE_SIZE_MAP.put(PageSize.B2, com.itextpdf.text.PageSize.B2);
		PAGE_SIZE_MAP.put(PageSize.B3, com.itextpdf.text.PageSize.B3);
		PAGE_SIZE_MAP.put(PageSize.B4, com.itextpdf.text.PageSize.B4);
		PAGE_SIZE_MAP.put(PageSize.B5, com.itextpdf.text.PageSize.B5);
		PAGE_SIZE_MAP.put(PageSize.B6, com.itextpdf.text.PageSize.B6);
		PAGE_SIZE_MAP.put(PageSize.B7, com.itextpdf.text.PageSize.B7);
		PAGE_SIZE_MAP.put(PageSize.B8, com.itextpdf.text.PageSize.B8);
		PAGE_SIZE_MAP.put(PageSize.B9, com.itextpdf.text.PageSize.B9);
		PAGE_SIZE_MAP.put(PageSize.B10, com.itextpdf.text.PageSize.B10);
	}

	@Override
	public void writePdf(Html2PdfParam html2PdfParam, OutputStream outputStream) {
		try {
			// Exceptions of every kind, runtime ones included, come back to the caller as
			// Html2PdfConvertException with the original as cause.
			this.writePdfInternal(html2PdfParam, outputStream);
		} catch (Exception e) {
			throw new Html2PdfConvertException(e);
		}
	}

	protected void writePdfInternal(Html2PdfParam html2PdfParam, OutputStream outputStream)
			throws DocumentException, IOException {
		Document document = new Document();
		// The size must be set before open() so the first page uses it.
		document.setPageSize(PAGE_SIZE_MAP.get(html2PdfParam.getPageSize()));

		// The writer must be attached before open() so page content goes to the caller's stream.
		PdfWriter writer = PdfWriter.getInstance(document, outputStream);
		document.open();

		// Pipelines
		PdfWriterPipeline pdfWriterPipeline = new PdfWriterPipeline(document, writer);
		CssAppliers cssAppliers = new CssAppliersImpl(fontProvider);
		// Replaces the default chunk applier so every text run uses the registered Unicode font.
		cssAppliers.setChunkCssAplier(new FixFontChunkCssApplier(fontProvider, "Arial Unicode MS"));
		HtmlPipelineContext htmlPipelineContext = new HtmlPipelineContext(cssAppliers);
		htmlPipelineContext.setTagFactory(Tags.getHtmlTagProcessorFactory());
		// HtmlPipeline turns tags into iText elements and hands them to the PDF writer pipeline.
		HtmlPipeline htmlPipeline = new HtmlPipeline(htmlPipelineContext, pdfWriterPipeline);
		// false leaves out the built-in default CSS here; it is added explicitly before the
		// caller's stylesheets, so theirs, added later, override it.
		CSSResolver cssResolver = XMLWorkerHelper.getInstance().getDefaultCssResolver(false);
		cssResolver.addCss(XMLWorkerHelper.getInstance().getDefaultCSS());
		for (String cssStyle : html2PdfParam.getCssStyles()) {
			// Each caller string is parsed as its own CSS file and added after the default CSS, in
			// list order.
			CssFile cssFile = XMLWorkerHelper.getCSS(new ByteArrayInputStream(cssStyle.getBytes()));
			cssResolver.addCss(cssFile);
		}
		// Data flows CSS resolver → HTML pipeline → PDF writer, so each tag has its styles
		// resolved before it becomes a PDF element.
		CssResolverPipeline cssResolverPipeline = new CssResolverPipeline(cssResolver, htmlPipeline);

		// Finally create a worker with the pipeline to feed it and parse
		XMLWorker xmlWorker = new XMLWorker(cssResolverPipeline, true);
		XMLParser xmlParser = new XMLParser(xmlWorker);
		// The HTML is encoded as UTF-8 and the parser is told the same charset, so non-ASCII text
		// decodes correctly.
		xmlParser.parse(new ByteArrayInputStream(html2PdfParam.getHtml().getBytes(Charset.forName("UTF-8"))), Charset.forName("UTF-8"));

		// close() finishes the last page and writes the PDF structure; it must follow parsing.
		document.close();
	}

}
