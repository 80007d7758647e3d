package com.mirario.eams.infras.msoffice;

import java.io.File;
import java.io.OutputStream;

import org.apache.commons.lang3.text.translate.AggregateTranslator;
import org.apache.commons.lang3.text.translate.CharSequenceTranslator;
import org.apache.commons.lang3.text.translate.EntityArrays;
import org.apache.commons.lang3.text.translate.LookupTranslator;
import org.apache.commons.lang3.text.translate.NumericEntityUnescaper;
import org.docx4j.convert.in.xhtml.XHTMLImporterImpl;
import org.docx4j.openpackaging.packages.WordprocessingMLPackage;

/**
 * Static helpers only; abstract so it is never instantiated.
 */
public abstract class Html2DocxUtils {

    /**
     * Named entities such as &eacute; and numeric ones such as &#233; or &#xE9; are turned into
     * literal characters, because the XHTML importer is an XML parser and knows no HTML entity
     * names.
     */
    private static final CharSequenceTranslator UNESCAPE_HTML = new AggregateTranslator(
            new LookupTranslator(EntityArrays.ISO8859_1_UNESCAPE()),
            new LookupTranslator(EntityArrays.HTML40_EXTENDED_UNESCAPE()),
            new NumericEntityUnescaper()
    );

    public static void convert(String html, File destFile) {
        convert(html, PageOption.DEFAULT, destFile);
    }

    public static void convert(String html, PageOption pageOption, File destFile) {
        WordprocessingMLPackage wordMLPackage = createPackage(html, pageOption);
        try {
            // Checked save failures are rethrown unchecked; a conversion failure in createPackage
            // surfaces the same way before any file is written.
            wordMLPackage.save(destFile);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void convert(String html, OutputStream outputStream) {
        convert(html, PageOption.DEFAULT, outputStream);
    }

    public static void convert(String html, PageOption pageOption, OutputStream outputStream) {
        WordprocessingMLPackage wordMLPackage = createPackage(html, pageOption);
        try {
            // The stream is written to but never closed; the caller owns it.
            wordMLPackage.save(outputStream);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static WordprocessingMLPackage createPackage(String html, PageOption pageOption) {
        // Unescaping runs over the whole input, so an escaped &lt; in text also becomes a literal
        // < and reaches the parser as markup.
        String unescaped = UNESCAPE_HTML.translate(html);
        try {
            // A null pageOption, or one built with the no-arg constructor and never given a size
            // or orient, fails here with a NullPointerException.
            WordprocessingMLPackage wordMLPackage = WordprocessingMLPackage.createPackage(pageOption.getPageSize().getPageSizePaper(), pageOption.getOrient().isLandscape());
            XHTMLImporterImpl XHTMLImporter = new XHTMLImporterImpl(wordMLPackage);
            // The importer's output is appended to the body of a fresh package, so every call
            // yields a one-document file.
            wordMLPackage.getMainDocumentPart().getContent().addAll(XHTMLImporter.convert(unescaped, null));
            return wordMLPackage;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
