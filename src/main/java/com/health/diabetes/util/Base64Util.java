/*
 * Encodes bytes into standard Base64 text with = padding. Whole 3-byte groups are packed into 24
 * bits and split into four 6-bit alphabet indices; a 1- or 2-byte remainder is encoded afterwards,
 * and a space is inserted after every 60 output characters.
 */
package com.health.diabetes.util;

public class Base64Util {
    private static final char[] ALPHABET;

    static {
        ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
    }

    public static String encode(byte[] bytes) {
        int length = bytes.length;
        StringBuffer buffer = new StringBuffer(bytes.length * 3 / 2);
        int duoYu = length % 3;
        int zhengChu = length - duoYu;
        int newLength = 0;
        int index = 0;
        int count = 0;
        // Covers whole triples only; for 5 bytes, duoYu is 2 and zhengChu is 3, so one pass
        // handles bytes 0 to 2 and index ends at 3.
        while (index <= zhengChu - 3) {
            int high = (bytes[index] & 0xff) << 16;
            int middle = (bytes[index + 1] & 0xff) << 8;
            int low = bytes[index + 2] & 0xff;
            int pattern = high | middle | low;
            // b1
            int zM = (pattern >> 18) & 0x3f;
            //b2
            int hM = (pattern >> 12) & 0x3f;
            //b3
            int xM = (pattern >> 6) & 0x3f;
            //b4
            int lM = pattern & 0x3f;
            buffer.append(ALPHABET[zM]);
            buffer.append(ALPHABET[hM]);
            buffer.append(ALPHABET[xM]);
            buffer.append(ALPHABET[lM]);
            index += 3;
            // count is tested before it is incremented, so the space follows the 15th group, that
            // is 60 characters.
            if (count++ >= 14) {
                // 每60个字符后追加一个空格
                count = 0;
                buffer.append(" ");
            }
        }
        newLength += length;
        // Two leftover bytes give 16 bits padded to 18, producing three characters and one =; one
        // leftover byte gives two characters and ==. Empty input matches neither branch and
        // returns an empty string.
        if (index == (newLength - 2)) {
            int high = (bytes[index] & 0xff) << 16;
            int low = (bytes[index + 1] & 0xff) << 8;
            int pattern = high | low;
            // b1
            int zM = (pattern >> 18) & 0x3f;
            //b2
            int hM = (pattern >> 12) & 0x3f;
            //b3
            int xM = (pattern >> 6) & 0x3f;
            buffer.append(ALPHABET[zM]);
            buffer.append(ALPHABET[hM]);
            buffer.append(ALPHABET[xM]);
            buffer.append("=");
        } else if (index == (newLength - 1)) {
            int high = (bytes[index] & 0xff) << 16;
            int pattern = high;
            // b1
            int zM = (pattern >> 18) & 0x3f;
            //b2
            int hM = (pattern >> 12) & 0x3f;
            buffer.append(ALPHABET[zM]);
            buffer.append(ALPHABET[hM]);
            buffer.append("==");
        }
        return buffer.toString();
    }

}
