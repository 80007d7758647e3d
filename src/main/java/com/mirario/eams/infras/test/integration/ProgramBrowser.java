/*
 * Drives the running program over plain HTTP the way a browser would, so tests can log in, post
 * forms, upload files and read JSON search answers. Every request goes through send, which stores
 * the status, the redirect location without host and port, the body and any new SESSION cookie in
 * the public fields. The next request overwrites those fields, so assertions must read them
 * straight after the call. The helpers build on one another: login uses get and send, submit uses
 * postForRedirect and page, save uses post and idOf, and crud chains them through a whole create,
 * read, update and delete cycle.
 */
package com.mirario.eams.infras.test.integration;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertNotNull;
import static org.testng.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.apache.shiro.crypto.hash.Sha1Hash;

/**
 * One browser on the running program (tests that start it on a random port): its session cookie
 * and the last answer.
 */
public class ProgramBrowser {

    public static final String XLS = "application/vnd.ms-excel";
    public static final String XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final int port;
    /**
     * Only the name=value part of the last SESSION cookie; it is sent on every request and stays
     * null until the server sets one.
     */
    public String cookie;
    /**
     * Status, location, bytes and body describe the last answer only.
     */
    public int status;
    public String location;
    public byte[] bytes;
    public String body;

    public ProgramBrowser(int port) {
        this.port = port;
    }

    /** A browser logged in as the account (no captcha). */
    public static ProgramBrowser login(int port, String username, String password) throws IOException {
        ProgramBrowser browser = new ProgramBrowser(port);
        // On success the login answer holds result true. The body is passed as the assertion
        // message so a failed login shows what the server said.
        assertTrue(browser.login(username, password, null).body.contains("\"result\":true"), browser.body);
        return browser;
    }

    /** A browser logged in as the seeded administrator "admin" / "admin123". */
    public static ProgramBrowser admin(int port) throws IOException {
        return login(port, "admin", "admin123");
    }

    /**
     * Appends more to a copy of fields and leaves fields unchanged; for example, {a,1} with b,2
     * gives {a,1,b,2}.
     */
    public static String[] with(String[] fields, String... more) {
        String[] all = Arrays.copyOf(fields, fields.length + more.length);
        System.arraycopy(more, 0, all, fields.length, more.length);
        return all;
    }

    public ProgramBrowser send(String method, String path, String contentType, byte[] content) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + port + path).openConnection();
        // Redirects are not followed, so tests can check the 302 and its Location themselves.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod(method);
        if (cookie != null) {
            connection.setRequestProperty("Cookie", cookie);
        }
        if (content != null) {
            // Output must be enabled before getOutputStream is called, or the connection refuses
            // to write the body.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType);
            connection.getOutputStream().write(content);
        }
        status = connection.getResponseCode();
        location = connection.getHeaderField("Location");
        location = location == null ? null : location.replace("http://localhost:" + port, "");
        String setCookie = connection.getHeaderField("Set-Cookie");
        // Only a SESSION cookie is kept, cut at its first semicolon so that attributes such as
        // Path are dropped. An answer that sets no such cookie leaves the old one in place.
        if (setCookie != null && setCookie.startsWith("SESSION=")) {
            cookie = setCookie.split(";")[0];
        }
        // For statuses of 400 and above getInputStream throws, so the error stream is read
        // instead. It can be null when there is no body, which gives an empty byte array.
        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        bytes = in == null ? new byte[0] : IOUtils.toByteArray(in);
        body = new String(bytes, UTF_8);
        return this;
    }

    /** Logs in through /login-salt; captcha null sends none. Answers the /login answer, unchecked. */
    public ProgramBrowser login(String username, String password, String captcha) throws IOException {
        String salt = get("/login-salt").body;
        // The posted password is the hex SHA-1 of the salt, a hyphen and the password. The salt is
        // the raw body of /login-salt.
        String json = "{\"username\":\"" + username + "\",\"password\":\"" + new Sha1Hash(salt + "-" + password).toHex()
                + "\"" + (captcha == null ? "" : ",\"captcha\":\"" + captcha + "\"") + "}";
        return send("POST", "/login", "application/json", json.getBytes(UTF_8));
    }

    public ProgramBrowser get(String path) throws IOException {
        return send("GET", path, null, null);
    }

    /** A page that must render: 200 and no error page. */
    public ProgramBrowser page(String path) throws IOException {
        assertEquals(get(path).status, 200, path + " " + body);
        // A 200 alone does not prove the page rendered, so a body that contains the text Exception
        // or Whitelabel fails too.
        assertTrue(!body.contains("Exception") && !body.contains("Whitelabel"), path + " " + body);
        return this;
    }

    /** A form post of name/value pairs. */
    public ProgramBrowser post(String path, String... fields) throws IOException {
        StringBuilder form = new StringBuilder();
        // fields alternate names and values, so an odd count throws ArrayIndexOutOfBoundsException
        // when the last value is read. Only values are URL-encoded; for example, a and x y give
        // a=x+y.
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        return send("POST", path, "application/x-www-form-urlencoded", form.toString().getBytes(UTF_8));
    }

    /** Posts a form that answers with a redirect. */
    public ProgramBrowser postForRedirect(String path, String... fields) throws IOException {
        assertEquals(post(path, fields).status, 302, path + " " + body);
        return this;
    }

    /** Posts a form, follows its redirect and answers the page that shows the flash message. */
    public ProgramBrowser submit(String path, String... fields) throws IOException {
        // page asserts that the redirect target renders.
        return postForRedirect(path, fields).page(location);
    }

    /** A multipart post; file null sends the file field empty, as a form with no file chosen. */
    public ProgramBrowser upload(String path, String field, String filename, String mimeType, byte[] file, String... fields) throws IOException {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        for (int i = 0; i < fields.length; i += 2) {
            // Each extra field becomes one part opened by the fixed boundary B, so values must not
            // contain a line that starts with --B.
            content.write(("--B\r\nContent-Disposition: form-data; name=\"" + fields[i] + "\"\r\n\r\n" + fields[i + 1] + "\r\n").getBytes(UTF_8));
        }
        // With file null, the part carries an empty filename, an octet-stream type and no bytes.
        content.write(("--B\r\nContent-Disposition: form-data; name=\"" + field + "\"; filename=\"" + (file == null ? "" : filename)
                + "\"\r\nContent-Type: " + (file == null ? "application/octet-stream" : mimeType) + "\r\n\r\n").getBytes(UTF_8));
        content.write(file == null ? new byte[0] : file);
        // The closing boundary carries two trailing hyphens, which end the multipart body.
        content.write("\r\n--B--\r\n".getBytes(UTF_8));
        return send("POST", path, "multipart/form-data; boundary=B", content.toByteArray());
    }

    public JsonNode json(String path) throws IOException {
        assertEquals(get(path).status, 200, path + " " + body);
        return MAPPER.readTree(body);
    }

    /** The row of a search answer that has the value in the field (first found, at any depth), or null. */
    public JsonNode row(String path, String field, String value) throws IOException {
        // path gives a missing node when there is no data key, so the loop runs zero times and row
        // returns null.
        for (JsonNode row : json(path).path("data")) {
            JsonNode found = row.findValue(field);
            // findValue searches nested objects too, so the match may come from a nested field;
            // value must not be null.
            if (found != null && value.equals(found.asText())) {
                return row;
            }
        }
        return null;
    }

    public long id(String path, String field, String value) throws IOException {
        JsonNode row = row(path, field, value);
        assertNotNull(row, value + " not in " + body);
        // findValue takes the first id met in field order at any depth.
        return row.findValue("id").asLong();
    }

    /** The rows of a search answer ({data,_page_,_sorts_}). */
    public JSONArray search(String path) throws IOException {
        get(path);
        assertEquals(status, 200, path + ": " + body);
        return JSON.parseObject(body).getJSONArray("data");
    }

    /** The id of the only row of the search that holds the text. */
    public long idOf(String searchPath, String text) throws IOException {
        List<Long> ids = new ArrayList<>();
        for (Object row : search(searchPath)) {
            // Matches against the whole row's JSON text, so the text may sit in any field, ids
            // included.
            if (row.toString().contains(text)) {
                ids.add(((JSONObject) row).getLong("id"));
            }
        }
        // No match, or more than one, fails the test, so the text must pick out a single row.
        assertEquals(ids.size(), 1, searchPath + " for " + text + ": " + body);
        return ids.get(0);
    }

    /** Saves through the form and finds the new row by its text. */
    public long save(String prefix, String search, String text, String... fields) throws IOException {
        // REDIRECT_URL makes the save redirect back to prefix, which the next assertion checks.
        post(prefix + "/save", with(fields, "REDIRECT_URL", prefix));
        assertEquals(status, 302, body);
        assertEquals(location, prefix);
        return idOf(prefix + "/search?" + search, text);
    }

    /** The whole CRUD-8 set: index, new, save, search, info, edit, update, delete. */
    public void crud(String prefix, String search, String text, String changed, String... fields) throws IOException {
        page(prefix);
        page(prefix + "/new");
        long id = save(prefix, search, text, fields);
        assertTrue(page(prefix + "/info/" + id).body.contains(text), body);
        assertTrue(page(prefix + "/edit/" + id).body.contains(text), body);
        // The update sends the same fields plus the id.
        String[] update = with(fields, "REDIRECT_URL", prefix, "id", String.valueOf(id));
        // Starting at 1 and stepping by 2 touches only values, and every occurrence of text in
        // them is replaced; for example, Room A with text A and changed B becomes Room B.
        for (int i = 1; i < update.length; i += 2) {
            update[i] = update[i].replace(text, changed);
        }
        post(prefix + "/update/" + id, update);
        assertEquals(status, 302, body);
        // The same id found under the changed text shows that the update changed this row rather
        // than adding a new one.
        assertEquals(idOf(prefix + "/search?" + search, changed), id);
        post(prefix + "/delete", "REDIRECT_URL", prefix, "ids", String.valueOf(id));
        assertEquals(status, 302, body);
        // Searching for the changed text no longer finds the row once it is deleted.
        assertFalse(search(prefix + "/search?" + search).toString().contains(changed), body);
    }
}
