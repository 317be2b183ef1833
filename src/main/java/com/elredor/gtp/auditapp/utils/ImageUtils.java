/*
 * Converts between dp and pixels and moves media into the app's internal files directory. Bitmaps
 * are re-encoded as JPEG in memory and then written in 1 KB chunks, videos are copied byte for
 * byte, and a downloaded PDF is written to a folder on external storage. saveImage(Bitmap, …) and
 * copyVideoFileFromDirectoryToAnother work on a new thread and announce the new file name through
 * EventManager. The other methods block and return a Uri, File, path or Bitmap. getFilename and
 * getFiletype split paths so that getThumbnail can choose between image and video handling.
 */
package com.elredor.gtp.auditapp.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.elredor.gtp.auditapp.App;
import com.elredor.gtp.auditapp.data.event.audit.media.MediaCompressedEvent;
import com.elredor.gtp.auditapp.data.event.audit.media.VideoCopiedFromExternalFolderEvent;
import com.elredor.gtp.auditapp.data.managers.EventManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.ResponseBody;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

public abstract class ImageUtils {

    private static final String TAG = "ImageUtils";

    /**
     * Throwing here blocks instances even through reflection; every member is static.
     */
    private ImageUtils() {
        throw new UnsupportedOperationException();
    }

    /**
     * Uses the system display density rather than a themed context. At density 1.5, 3 dp is 4.5
     * and the cast truncates it to 4 px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Truncates the same way as dpToPx: 33 px at density 2.0 is 16.5, returned as 16, so a round
     * trip can lose a unit.
     */
    public static int pxToDp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Returns at once. The JPEG is encoded and written on a new thread, and MediaCompressedEvent
     * with the file name signals the end. That event is sent only once the file is written and
     * closed; a failed write is logged and sends nothing.
     */
    public static void saveImage(Bitmap bitmap, int quality, File compressedFile) {
        // The bitmap is compressed on this thread after saveImage has returned, so it has to stay
        // usable until then.
        new Thread(() -> {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // The whole JPEG is built in memory first; the streams below only copy it to disk.
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                ByteArrayInputStream bs = new ByteArrayInputStream(out.toByteArray());

                Log.d("BITMAP", "Loading: ");

                BufferedInputStream input = null;
                BufferedOutputStream output = null;
                boolean written = false;

                try {
                    input = new BufferedInputStream(bs);
                    // Passing false for append truncates any existing file at this path.
                    output = new BufferedOutputStream(new FileOutputStream(compressedFile, false));
                    byte[] bufferImage = new byte[1024];
                    int read = input.read(bufferImage);

                    // An empty encoding makes the first read return -1, so the file is left empty
                    // but is still marked written.
                    if (read >= 0) {
                        do {
                            output.write(bufferImage, 0, read);
                        } while ((read = input.read(bufferImage)) != -1);
                    }
                    // This is set only after the last chunk, so an exception partway through the
                    // copy leaves it false and no event is sent.
                    written = true;

                } catch (IOException ex) {
                    Log.e(TAG, Log.getStackTraceString(ex));
                } finally {
                    try {
                        if (input != null)
                            input.close();
                        if (output != null)
                            output.close();
                        // The event is published after both closes, so listeners see a flushed
                        // file; if closing the output throws, the catch skips the event.
                        if (written)
                            EventManager.publishEvent("", new MediaCompressedEvent(compressedFile.getName()));
                    } catch (IOException ex) {
                        Log.e(TAG, Log.getStackTraceString(ex));
                    }
                }

        }).start();
    }

    /**
     * Only the last segment of imagePath is used. The source is looked up by that name in the
     * files directory, recompressed into image_<timestamp>.jpg there, and then deleted.
     */
    public static Uri saveImage(String imagePath, int quality) {
        Context context = getContext();
        File dir = context.getFilesDir();

        // The timestamp has second resolution, so two calls in the same second produce the same
        // name and the later write replaces the earlier file.
        final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fileName = "image_" + timeStamp + ".jpg";

        File compressedFile = new File(dir, fileName);
        // For example, '/storage/x/IMG_1.jpg' becomes 'IMG_1.jpg', which is then resolved against
        // getFilesDir().
        String filename = getFilename(imagePath);
        File imageFile = new File(dir, filename);

        BufferedInputStream input = null;
        BufferedOutputStream output = null;

        String fullpath = compressedFile.getAbsolutePath();

        try {
            Log.d("BITMAP", "Loading: " + imageFile.getPath());
            Bitmap bmp = BitmapFactory.decodeFile(imageFile.getPath());
            // A missing or undecodable file fails like an unreadable one.
            if (bmp == null) {
                throw new IOException("Cannot decode " + imageFile.getPath());
            }

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // quality runs from 0 to 100 and is passed straight to Bitmap.compress.
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
            ByteArrayInputStream bs = new ByteArrayInputStream(out.toByteArray());

            input = new BufferedInputStream(bs);
            output = new BufferedOutputStream(new FileOutputStream(compressedFile, false));
            byte[] bufferImage = new byte[1024];
            int read = input.read(bufferImage);

            if (read >= 0) {
                do {
                    output.write(bufferImage, 0, read);
                } while ((read = input.read(bufferImage)) != -1);
            }

        } catch (IOException ex) {
            Log.getStackTraceString(ex);
            // Emptying fullpath makes the returned Uri carry only the file scheme, and that is how
            // callers see the failure.
            fullpath = "";
        } finally {
            try {
                if (input != null)
                    input.close();
                if (output != null)
                    output.close();
            } catch (IOException ex) {
                Log.getStackTraceString(ex);
                // A failure while closing is reported the same way, even though the copy loop has
                // already finished.
                fullpath = "";
            }
        }

        // This runs after the try/finally, so the source file is removed whether or not
        // compression succeeded.
        if (imageFile.exists()) {
            imageFile.delete();
        }

        return Uri.parse("file://" + fullpath);
    }

    /**
     * The extension comes from the last path segment and is lower-cased, so 'clip.MP4' takes the
     * video branch. A name with no dot counts as .jpg, and any unlisted type returns null.
     */
    public static Bitmap getThumbnail(String documentUri, int width, int height){
        String fileType = getFiletype(getFilename(documentUri)).toLowerCase();

        if(fileType.equals(".jpg") || fileType.equals(".png") || fileType.equals(".jpeg")) {
            // The full-size bitmap is decoded first and then scaled and centre-cropped to width by
            // height.
            return ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(documentUri),
                    width, height);
        } else if(fileType.equals(".mp4") || fileType.equals(".mpg") || fileType.equals(".mpeg") || fileType.equals(".avi")) {
            // Video thumbnails ignore width and height and use the platform MINI_KIND size.
            return ThumbnailUtils.createVideoThumbnail(documentUri,
                    MediaStore.Video.Thumbnails.MINI_KIND);
        }
        return null;
    }

    /**
     * The argument must include the dot, and the check is case-sensitive, unlike getThumbnail:
     * '.JPG' returns false.
     */
    public static boolean isFileImage(String fileType){
        return fileType.equals(".jpg") || fileType.equals(".png") || fileType.equals(".jpeg");
    }

    /**
     * '/a/b/c.jpg' gives 'c.jpg', and a string with no '/' comes back whole. split drops trailing
     * empty strings, so 'a/b/' gives 'b'.
     */
    public static String getFilename(String file) {
        String[] parts = file.split("/");
        return parts[parts.length - 1];
    }

    /**
     * Returns the suffix from the last dot, dot included, so 'a.tar.gz' gives '.gz'. With no dot
     * at all it falls back to '.jpg', so names without an extension are treated as images.
     */
    public static String getFiletype(String file) {
        String filetype = ".jpg";
        if(!file.contains(".")) return filetype;
        filetype = file.substring(file.lastIndexOf('.'));
        return filetype;
    }

    /**
     * All file and system-service lookups here go through the application context, so no Activity
     * is needed.
     */
    public static Context getContext() {
        return App.get();
    }

    public static Bitmap getBitmap(Uri imageUri) {
        Context inContext = ImageUtils.getContext();
        Bitmap bm = null;
        try {
            // An IOException while opening or decoding leaves bm as null, and null is returned.
            bm = MediaStore.Images.Media.getBitmap(inContext.getContentResolver(), imageUri);
        } catch (IOException e) {
            Log.getStackTraceString(e);
        }

        return bm;
    }

    /**
     * Copies the video at path into video_<timestamp>.mp4 in the files directory on the calling
     * thread and returns its file Uri, or a scheme-only Uri on failure. The .mp4 name is used
     * whatever the source format is.
     */
    public static Uri saveVideo(String path) {
        Context context = getContext();
        File dir = context.getFilesDir();

        final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fileName = "video_" + timeStamp + ".mp4";

        File videoFile = new File(dir, fileName);
        File tempVideo = new File(path);

        // Clears a file left by a call made in the same second before writing.
        if (videoFile.exists()) {
            videoFile.delete();
        }

        String fullpath = videoFile.getAbsolutePath();

        BufferedInputStream input = null;
        BufferedOutputStream output = null;

        try {
            if (path.startsWith("content://com")) {
                InputStream is = context.getContentResolver().openInputStream(Uri.parse(path));
                input = new BufferedInputStream(is);
            } else {
                input = new BufferedInputStream(new FileInputStream(path));
            }

            output = new BufferedOutputStream(new FileOutputStream(videoFile, false));

            byte[] bufferImage = new byte[1024];
            int read = input.read(bufferImage);

            if (read >= 0) {
                do {
                    output.write(bufferImage, 0, read);
                } while ((read = input.read(bufferImage)) != -1);
            }

        } catch (IOException ex) {
            Log.getStackTraceString(ex);
            fullpath = "";
        } finally {
            try {
                if (input != null)
                    input.close();
                if (output != null)
                    output.close();
            } catch (IOException ex) {
                Log.getStackTraceString(ex);
                fullpath = "";
            }
        }

        return Uri.parse("file://" + fullpath);
    }

    /**
     * createTempFile puts a generated number between the prefix and the suffix and creates the
     * empty file, so names stay unique even within one second.
     */
    public static File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        Context context = getContext();
        File image = File.createTempFile(
                imageFileName, /* prefix */
                ".jpg", /* suffix */
                context.getFilesDir() /* directory */
        );

        return image;
    }

    /**
     * Works like createImageFile, but with a .mpg suffix and no underscore between 'Video' and the
     * timestamp.
     */
    public static File createVideoFile() throws IOException {
        // Create a video file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String videoFileName = "Video" + timeStamp + "_";
        Context context = getContext();
        File video = File.createTempFile(
                videoFileName, /* prefix */
                ".mpg", /* suffix */
                context.getFilesDir() /* directory */
        );

        return video;
    }

    /**
     * An existing file named fileName is overwritten.
     */
    public static File createMediaFileWithGivenName(String fileName, byte[] mediaData){
        Context context = getContext();
        File dir = context.getFilesDir();
        File image = new File(dir, fileName);
        // try-with-resources closes the stream on every path. A write failure is only logged, and
        // the File is still returned, possibly empty or partial.
        try (FileOutputStream output = new FileOutputStream(image)) {
            IOUtils.write(mediaData, output);
        } catch (IOException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }

        return image;
    }

    /**
     * Returns at once. VideoCopiedFromExternalFolderEvent with the new name is sent only after
     * copyFile succeeds.
     */
    public static void copyVideoFileFromDirectoryToAnother(String videoPath){
        new Thread(() -> {
            final File sourceFile = new File(videoPath);
            final Context context = getContext();
            final File destFile = context.getFilesDir();
            final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            // The source extension is kept as-is, so 'clip.MOV' becomes video_<timestamp>.MOV, and
            // a source with no dot gets '.jpg'.
            final String fileExtension = getFiletype(getFilename(videoPath));
            final String fileName = "video_" + timeStamp + fileExtension;

            File videoFile = new File(destFile, fileName);
            try {
                // On failure, copyFile throws an IOException, which is only logged, so no event is
                // sent.
                FileUtils.copyFile(sourceFile, videoFile);
                EventManager.publishEvent("", new VideoCopiedFromExternalFolderEvent(videoFile.getName()));
            } catch (IOException e) {
                Log.e(TAG, Log.getStackTraceString(e));
            }
        }).start();
    }

    /**
     * Streams the whole response body on the calling thread into AuditResultSummary.pdf on
     * external storage, replacing any earlier file, and returns its absolute path. IO errors reach
     * the caller after both streams are closed.
     */
    public static String savePDFOnDisk(ResponseBody body) throws IOException {
        File file = new File(PATH);
        if (!file.exists()) {
            // If the folder still does not exist after this, opening the FileOutputStream throws
            // and the IOException reaches the caller.
            file.mkdirs();
        }
        File pdfFile = new File(file.getAbsolutePath() + File.separator + "/AuditResultSummary.pdf");
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            byte[] fileReader = new byte[4096];

            // contentLength is -1 when the length is unknown; it is used only in the progress log.
            long fileSize = body.contentLength();
            long fileSizeDownloaded = 0;

            inputStream = body.byteStream();
            outputStream = new FileOutputStream(pdfFile);

            while (true) {
                int read = inputStream.read(fileReader);

                if (read == -1) {
                    break;
                }

                outputStream.write(fileReader, 0, read);

                fileSizeDownloaded += read;

                Log.d(TAG, "file download: " + fileSizeDownloaded + " of " + fileSize);
            }

            outputStream.flush();

            return pdfFile.getAbsolutePath();
        } catch (IOException e) {
            throw e;
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }

            if (outputStream != null) {
                outputStream.close();
            }
        }
    }

    /**
     * This is resolved once, when the class is initialised, from the external storage root.
     */
    private static String PATH = Environment.getExternalStorageDirectory() + "/PDFAuditExport/";
}
