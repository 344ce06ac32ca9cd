/*
 * Static helpers for starting activities, regex matching, URL encoding, and reading or writing
 * text files. readFile is what UUIDManager uses to load stored ids.
 */
package com.renlato.vpn.utils;

import android.app.Activity;
import android.content.Intent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.regex.Pattern;

public class Utils {
    public static void startActivity(Activity context, Class<? extends Activity> target) {
        context.startActivity(new Intent(context, target));
    }

    public static void startActivity(Activity context, Class<? extends Activity> target, int requestCode) {
        context.startActivityForResult(new Intent(context, target), requestCode);
    }

    public static boolean isMatch(String regex, String value) {
        // matches() requires the whole value to fit the pattern, and the pattern is compiled anew
        // on every call.
        return Pattern.compile(regex).matcher(value).matches();
    }

    @SuppressWarnings("deprecation")
    public static String urlencode(String value) {
        try {
            String UTF8 = "UTF-8";
            // noinspection CharsetObjectCanBeUsed
            return URLEncoder.encode(value, UTF8);
        } catch (Throwable ignore) {
            // Falls back to the one-argument encode, which uses the platform default charset.
            return URLEncoder.encode(value);
        }
    }

    public static String readFile(File file) throws IOException {
        return readFromReader(new BufferedReader(new FileReader(file)));
    }

    private static String readFromReader(BufferedReader reader) throws IOException {
        try {
            StringBuffer fileContent = new StringBuffer();
            String line = null;
            while ((line = reader.readLine()) != null) {
                // Every line, the last included, gets a trailing newline, so a file holding abc
                // with or without a final line break reads back as abc followed by one newline.
                fileContent.append(line).append("\n");
            }
            return fileContent.toString();
        } catch (IOException e) {
            throw e;
        } finally {
            // Closing in finally releases the file even when readLine throws.
            reader.close();
        }
    }

    public static void writeFile(File file, String content) throws IOException {
        FileWriter writer = new FileWriter(file);
        writer.write(content);
        writer.close();
    }

    public static String blank(String v) {
        // Maps null to the empty string and returns any other value unchanged.
        return v == null ? "" : v;
    }
}
