/*
 * Serves uploaded images: getImage takes the upload root from the parameter keyed
 * server.upload-file-path, appends the requested name, lets the file through only if isWithin
 * confirms it stays under that root, then decodes it with ImageIO and re-encodes it into the
 * response.
 */
package com.mirario.eams.system.utils.image.web;

import com.mirario.eams.system.param.domain.model.Parameter;
import com.mirario.eams.system.param.domain.repo.ParameterRepository;

import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping({"/image/{imagePath:.+}"})
public class ImageController {

  @Autowired
  protected ParameterRepository parameterRepository;

  @RequestMapping
  public void getImage(@PathVariable("imagePath") String imagePath, HttpServletResponse httpResponse) {
    Parameter parameter = parameterRepository.getByKey("server.upload-file-path");
    String fileAddr = parameter.getValue();
    File baseDir = new File(fileAddr + File.separator);
    File file = new File(fileAddr + File.separator + imagePath);
    // A rejected or missing file writes nothing, leaving the client an empty response.
    if (isWithin(baseDir, file) && file.exists()) {
      try (ServletOutputStream os = httpResponse.getOutputStream();) {
        // the image format is taken from the file extension
        String fileSuffix = imagePath.substring((imagePath.lastIndexOf(".") + 1), imagePath.length());
        // For a.b.png the format is png; a name without a dot passes the whole name, because
        // lastIndexOf returns -1 and the substring starts at 0.
        ImageIO.write(ImageIO.read(file), fileSuffix, httpResponse.getOutputStream());
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  // Canonical paths resolve '..' and symbolic links, so /up/../a.png becomes /a.png and fails; the
  // appended separator stops a root /up from accepting /up2/x.png. An IOException counts as
  // outside.
  private static boolean isWithin(File baseDir, File file) {
    try {
      String basePath = baseDir.getCanonicalPath();
      if (!basePath.endsWith(File.separator)) {
        basePath = basePath + File.separator;
      }
      return file.getCanonicalPath().startsWith(basePath);
    } catch (IOException e) {
      return false;
    }
  }
}
