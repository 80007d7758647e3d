/*
 * REST endpoints under /ws/structured-document that store, serve and delete images as FileInfo
 * records, for use by structured documents. An upload copies the multipart "file" part to a temp
 * file and persists it as a FileInfo. It then returns a link made of the caller's url plus the new
 * id. Loading streams a FileInfo by id, and removing parses the id back out of the last segment of
 * such a link. All three handlers are named upload; Spring tells them apart by path, not by method
 * name.
 */
package com.mirario.eams.system.structureddocumenttmpl.ws;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.mirario.eams.infras.fs.MimeTypeUtils;
import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.fileinfo.domain.model.FileInfo;
import com.mirario.eams.system.fileinfo.domain.model.FileInfoAssoc;
import com.mirario.eams.system.fileinfo.domain.repo.FileInfoRepository;
import com.mirario.eams.system.structureddocumenttmpl.app.StructuredDocumentTemplateApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.poi.util.TempFile;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.support.StandardMultipartHttpServletRequest;

@RestController
@RequestMapping("/ws/structured-document")
public class StructuredDocumentImageController extends SecuritySupportController {
    private static final Logger LOGGER = LoggerFactory.getLogger(StructuredDocumentImageController.class);
    @Autowired
    protected ObjectMapper objectMapper;
    @Autowired
    protected FileInfoRepository fileInfoRepository;
    @Autowired
    protected StructuredDocumentTemplateApp structuredDocumentTemplateApp;

    @RequestMapping(value = "/upload-images", method = RequestMethod.POST)
    public @ResponseBody
    Object upload(HttpServletRequest request, @RequestParam("url") String url) throws IOException {
        // The cast requires a standard servlet multipart request; any other request type throws
        // ClassCastException.
        StandardMultipartHttpServletRequest multipartHttpServletRequest = (StandardMultipartHttpServletRequest) request;
        MultipartFile portraitFile = multipartHttpServletRequest.getFile("file");
        // The ten random alphanumeric characters form the temp file's prefix, so uploads with the
        // same original name do not collide on disk.
        File file = TempFile.createTempFile(RandomGenerator.randomStringAlphanumeric(10), null);
        FileUtils.copyInputStreamToFile(portraitFile.getInputStream(), file);
        Map<Object, Object> responseData = new HashMap<>();

        // save FileInfo
        Date now = new Date();
        FileInfo fileInfo = fileInfoRepository.newModel();
        fileInfo.setName(portraitFile.getOriginalFilename());
        fileInfo.setInputStream(new FileInputStream(file));
        // The MIME type comes from the original file name's extension, not from the bytes.
        fileInfo.setMimeType(MimeTypeUtils.getMimeTypeByFileName(portraitFile.getOriginalFilename()));
        fileInfo.setBytes(portraitFile.getSize());
        fileInfo.setCreateDateTime(now);
        fileInfo.setUpdateDateTime(now);
        // The id is only read after saveOrUpdate, which is expected to assign it.
        fileInfo.saveOrUpdate();
        // Example: with url "/ws/structured-document/load-images/" and saved id 42, the link is
        // "/ws/structured-document/load-images/42", which the load endpoint can serve.
        responseData.put("link", url + fileInfo.getId());
        return responseData;
    }

    @RequestMapping(value = "/load-images/{id}", method = RequestMethod.GET, produces = {
            MediaType.IMAGE_JPEG_VALUE,
            MediaType.IMAGE_PNG_VALUE
    })
    public void upload(@PathVariable("id") FileInfoAssoc fileInfoAssoc, HttpServletResponse response) throws IOException {
        FileInfo portrait = fileInfoRepository.getByAssoc(fileInfoAssoc);
        // Writes the stored bytes straight into the response body; the produces list limits it to
        // JPEG and PNG.
        portrait.write(response.getOutputStream());
    }

    @RequestMapping(value = "/remove-images", method = RequestMethod.POST)
    public @ResponseBody
    Object upload(HttpServletRequest request) {
        Map<String, Object> datum = new HashMap<>();
        String src = request.getParameter("src");
        // Keeps the text after the last "/", so "…/load-images/42" yields "42"; with no "/" the
        // index is -1 + 1 = 0 and the whole string is used.
        String strId = StringUtils.substring(src, src.lastIndexOf("/") + 1);
        try {
            // A segment that is not a number throws NumberFormatException, which is reported as
            // result false with its message.
            Long fileInfoId = Long.valueOf(strId);
            fileInfoRepository.deleteById(fileInfoId);
            datum.put("result", true);
        } catch (Exception e) {
            datum.put("result", false);
            datum.put("error", e.getMessage());
        } finally {
            // Returning from finally means the map goes back in every case, so a failure shows up
            // in the body and not as an HTTP error.
            return datum;
        }
    }

}
