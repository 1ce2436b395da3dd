/*
 * Builds HS256-signed JWTs on the device. The header and payload are each base64url-encoded and
 * joined with a dot, then an HMAC-SHA256 of that joined string is appended as the third segment.
 * generateJwt also stores the token in Preferences. COMMON_JWT is built once, when the class
 * loads.
 */
package com.garsara.mybasket.common;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The Auth header tokens: HS256 JWTs whose payload is {"id":"<id>"}. COMMON_JWT (id "0") is sent
 * before login; after login the caller's own token is kept under Preferences "user_jwt".
 */
public class WebServices {

    private static final String SECRET = "mybasket-jwt-secret";
    private static final String HEADER = "{\"alg\":\"HS256\",\"typ\":\"JWT\"}";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String COMMON_JWT = createJwt("0");

    public static String generateJwt(Context mContext, String id) {
        String token = createJwt(id);
        Preferences.setValue(mContext, "user_jwt", token);
        return token;
    }

    private static String createJwt(String id) {
        // The id is inserted into the JSON as is, so it must not contain a quote or a backslash,
        // or the payload stops being valid JSON.
        String content = encode(HEADER.getBytes(UTF_8)) + "." + encode(("{\"id\":\"" + id + "\"}").getBytes(UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET.getBytes(UTF_8), "HmacSHA256"));
            return content + "." + encode(mac.doFinal(content.getBytes(UTF_8)));
        } catch (GeneralSecurityException e) {
            // HmacSHA256 is a standard JCA algorithm, so this only turns the checked exception
            // into an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    private static String encode(byte[] bytes) {
        // URL_SAFE, NO_PADDING and NO_WRAP give base64url with no '=' and no line breaks, the form
        // each JWT segment uses.
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
