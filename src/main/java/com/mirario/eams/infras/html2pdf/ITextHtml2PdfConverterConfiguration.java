/*
 * Spring configuration that registers the iText-based converter only when iText's Document class
 * is on the classpath, so applications without iText start without this bean.
 */
package com.mirario.eams.infras.html2pdf;

import com.itextpdf.text.Document;
import com.mirario.eams.infras.html2pdf.itext.ITextHtml2PdfConverter;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@ConditionalOnClass(Document.class)
public class ITextHtml2PdfConverterConfiguration {

	/**
	 * The converter has no instance fields (its font provider is static), so one bean instance can
	 * serve every caller.
	 */
	@Bean
	@Qualifier("itext")
	public ITextHtml2PdfConverter iTextHtml2PdfConverter(){
		return new ITextHtml2PdfConverter();
	}

}
