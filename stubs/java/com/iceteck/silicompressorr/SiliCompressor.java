// Stand-in for SiliCompressor (com.iceteck.silicompressorr:silicompressor), which no registry
// here serves. A video encoder is the device's part: compressVideo writes the video unchanged into
// destinationDir under a new name and returns that file's path.
package com.iceteck.silicompressorr;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class SiliCompressor {
    private final Context context;

    private SiliCompressor(Context context) {
        this.context = context;
    }

    public static SiliCompressor with(Context context) {
        return new SiliCompressor(context);
    }

    public String compressVideo(String videoFilePath, String destinationDir, int outWidth, int outHeight, int bitrate)
            throws IOException {
        File destination = new File(destinationDir, "VIDEO_" + System.currentTimeMillis() + ".mp4");
        destination.getParentFile().mkdirs();
        Files.copy(new File(videoFilePath).toPath(), destination.toPath());
        return destination.getAbsolutePath();
    }
}
