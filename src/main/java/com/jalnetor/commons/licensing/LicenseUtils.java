/*
 * Static helpers for license data. They verify a SHA1withRSA signature over a signed response
 * against the embedded public key, and parse the license object, reading field g as a URL query
 * into a map. They also compute an expiry date: the earlier of the VT entry from field g and three
 * days after field f.
 */
package com.jalnetor.commons.licensing;

import java.net.URI;
import java.net.URISyntaxException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

import com.android.vending.licensing.t;
import com.android.vending.licensing.a.a_2;
import com.jalnetor.commons.log.Logger;

public class LicenseUtils {
    private static final String KEY_ALGORITHM = "RSA";
    private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";
    private static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA6g7C7ku7wDnnWJFfoEYffIzmqPBEXWmvsgfZ+IPAm+NKWWyJLw0ynJ6ndPtCCw3rJgcwiDakCwo328rE1k0IqS3mbHfmkkKyuDoBLA+kSHQcTksJXLiaKxKuItwFPYzIHK1ZjNv7oMEbMaoQlgfLmuK1Jkv8idsnj2p4uucSz+xXEdy5yZNEBHYYwW3H4IX2hY29zTQrwalfoollLxUxD7f0t4719R5viN6faTRdtubVtM1Bq5B+mLeYSZghIwVQzakQeTFFqcQlBkxJ0mGhKBZlMSiWjSMIFVrhlCcnUmdzGhEDEsPvdlw24e3c8+ITf39fiazmRlifqey1jYoyJQIDAQAB";

    /**
     * Returns false instead of throwing on any failure, such as a malformed key, a bad signature
     * encoding or an unavailable algorithm, and logs the exception. The signed data is turned into
     * bytes with the platform default charset.
     */
    public static boolean isSignatureValid(SignedResponse data) {
        try {
            byte[] key = a_2.a(PUBLIC_KEY);
            KeyFactory sKeyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
            PublicKey sPublicKey = sKeyFactory.generatePublic(new X509EncodedKeySpec(key));
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initVerify(sPublicKey);
            signature.update(data.signedData.getBytes());
            return signature.verify(a_2.a(data.signature));
        } catch (Exception e) {
            Logger.logException(e);
            return false;
        }
    }

    /**
     * True only when field a is 0 or 2, false for every other value.
     */
    public static boolean isLicensed(t d) {
        return d.a == 0 ? true : d.a == 2;

    }

    /**
     * Prefixing "?" makes URI read the input as a query, and pairs are decoded as UTF-8. A later
     * duplicate name overwrites an earlier one. Input that is not a valid URI gives an empty map,
     * not an exception. For example, "VT=100&x=1" yields {VT=100, x=1}.
     */
    public static Map<String, String> parseQuery(String query) {
        Map<String, String> params = new HashMap<String, String>();
        try {
            List<NameValuePair> pairs = URLEncodedUtils.parse(new URI("?" + query), "UTF-8");
            for (NameValuePair pair : pairs)
                params.put(pair.getName(), pair.getValue());
        } catch (URISyntaxException e1) {
            ; // NOP
        }
        return params;
    }

    /**
     * Round-trips through Calendar, so the result equals date.getTime().
     */
    public static long toMillis(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.getTimeInMillis();
    }

    /**
     * Inverse of toMillis: the Date holds exactly the given epoch milliseconds.
     */
    public static Date toDate(long milliseconds) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(milliseconds);
        return c.getTime();
    }

    /**
     * Returns null when VT is absent or not a valid long, which makes computeExpiry fall back to
     * the grace period. The parsed number is passed straight to toDate as epoch milliseconds.
     */
    private static Date parseValidityDate(t d) {
        Map<String, String> m = parseQuery(d.g);
        String value = m.get("VT");
        if (value == null)
            return null;
        long delta;
        try {
            delta = Long.parseLong(value);
        } catch (NumberFormatException e) {
            return null;
        }
        return toDate(delta);
    }

    /**
     * Compute expiration date. Use the validity date if it comes before the
     * end of the grace period, otherwise use the grace period.
     */
    public static Date computeExpiry(t d) {
        // 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms, added to field f to give the end of the grace
        // period.
        long graceTimeout = 259200000L; // three days
        Date valid = parseValidityDate(d);
        // Example: if field f is 1,000,000, grace ends at 260,200,000. A VT of 100,000,000 is
        // earlier and is returned, while a VT of 300,000,000 leaves the grace end.
        Date grace = new Date(d.f + graceTimeout);
        if (valid == null)
            return grace;
        if (valid.getTime() < grace.getTime())
            return valid;
        return grace;
    }

    /**
     * Null content gives null. Otherwise field h is filled by running parseQuery on field g, so
     * callers get the map without parsing it again.
     */
    public static t parseLicense(String content) {
        if (content == null)
            return null;
        t response = t.a(content);
        response.h = LicenseUtils.parseQuery(response.g);
        return response;
    }

}
