/*
 * Loads a file from the app's assets into a string, reading in 4 KB chunks and decoding once at
 * the end so multi-byte characters split across chunks survive.
 */
package zalnetra.geensl.jobsyeeur.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AssetReader {

    /**
     * The whole asset as UTF-8 text; an empty string when it cannot be read.
     */
    public String read(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            // Callers cannot tell a failed read from an empty file.
            return "";
        }
    }
}
