/*
 * Writes a list of files into one zip archive, overwriting zipfile, with one flat entry per file.
 */
package com.mirario.eams.infras.zip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;

public class ZipUtils {
	public static void zip(List<File> srcfiles,File zipfile) throws IOException {
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipfile))){
			for(int i=0;i<srcfiles.size();i++) {
				try (FileInputStream in= new FileInputStream(srcfiles.get(i))) {
					// Entries use only the base name, so two sources with the same name make
					// putNextEntry throw a ZipException.
					out.putNextEntry(new ZipEntry(srcfiles.get(i).getName()));
					IOUtils.copy(in, out);
					out.closeEntry();
				}
			}
		}
	}
}
