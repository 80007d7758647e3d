/*
 * Handles the logged-in account's home page images: a background choice with an optional uploaded
 * photo, and an avatar kept as a string. Every endpoint identifies the account by the login name
 * from the security base class and passes storage and lookup to the portrait application service.
 * An uploaded photo is first copied to a temporary file, which is then handed to the service
 * together with the upload's original file name and size.
 */
package com.mirario.eams.manager.account.ws;

import com.mirario.eams.infras.application.Message;
import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.account.app.AccountPortraitApp;
import com.mirario.eams.system.fileinfo.domain.model.FileInfo;

import java.io.File;
import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FileUtils;
import org.apache.poi.util.TempFile;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping("/account")
public class AccountPortraitController extends SecuritySupportController {
    @Autowired
    protected AccountPortraitApp accountPortraitApp;

    @RequestMapping(value = "/background-photo-apply", method = RequestMethod.POST)
    @ResponseBody
    public Message updateImportStd(@RequestParam("type") String type, @RequestParam(value = "portraitFile", required = false) MultipartFile portraitFile) throws IOException {
        // The photo is optional. Without one, only the background type is saved.
        if (portraitFile != null) {
            // A random 10-character alphanumeric prefix names the temporary file.
            File file = TempFile.createTempFile(RandomGenerator.randomStringAlphanumeric(10), null);
            // The multipart stream is copied to disk so that the service receives a File rather
            // than the request-bound upload.
            FileUtils.copyInputStreamToFile(portraitFile.getInputStream(), file);
            accountPortraitApp.uploadPhoto(getLoginName(), file, portraitFile.getOriginalFilename(), portraitFile.getSize());
        }

        // This runs after any upload, so the type is saved whether or not a photo was sent.
        accountPortraitApp.saveBackgroundType(getLoginName(), type);

        return new Message(true, "success", "应用成功");
    }

    @RequestMapping(value = "/save-avatar", method = RequestMethod.POST)
    @ResponseBody
    public Message saveAvatar(@RequestParam("blob") String blob) {
        // The posted string is passed on as it is. get-avatar reads the avatar back by the same
        // login name.
        accountPortraitApp.saveBlob(getLoginName(), blob);

        return new Message(true, "success", "上传头像成功");
    }

    @RequestMapping(value = "/get-avatar", method = RequestMethod.GET)
    @ResponseBody
    public String getAvatar() {
        return accountPortraitApp.getBlob(getLoginName());
    }

    /**
     * Streams the stored background photo straight into the response body. The produces list
     * limits matching requests to JPEG or PNG. This method shares the name getAvatar with the
     * avatar endpoint but differs in parameters and mapping.
     */
    @RequestMapping(value = "/background-photo", method = RequestMethod.GET, produces = {MediaType.IMAGE_JPEG_VALUE, MediaType.IMAGE_PNG_VALUE})
    public void getAvatar(HttpServletResponse response) throws IOException {
        FileInfo portrait = accountPortraitApp.getByLoginName(getLoginName());
        portrait.write(response.getOutputStream());
    }

}
