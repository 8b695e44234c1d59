package device;

import java.security.MessageDigest;

/**
 * MD5 of a text as lower-case hex: the form in which ad networks name a test device (its Android id
 * hashed). A null text hashes as empty.
 */
public class HashUtil {

    public String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((text == null ? "" : text).getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b & 0xFF));
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
