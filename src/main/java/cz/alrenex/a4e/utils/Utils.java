/*
 * Miscellaneous helpers: a filtered logcat dump, stream, file and asset copying, path joining, a
 * news notification, and accent stripping. The copy helpers recurse. copyDirectory calls itself
 * for each child, and copyAssets walks the asset tree and calls copyAssetFile at each leaf.
 * copyAssets, copyAssetFile and collectLog print failures and swallow them, while copyFile and
 * copyDirectory throw IOException to the caller.
 */
package cz.alrenex.a4e.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;

import cz.alrenex.a4e.R;
import cz.alrenex.a4e.ui.activity.MainActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.Normalizer;
import java.util.regex.Pattern;

public class Utils {

    public static final String TAG = "Utils";

    /**
     * Runs logcat -d, which dumps the current buffer and exits, and keeps only the lines that
     * contain the given package string. Returns an empty string if anything fails.
     */
    @NonNull
    public static String collectLog() {
        String output = "";
        try {
            Process process = Runtime.getRuntime().exec("logcat -d");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));

            StringBuilder log = new StringBuilder();
            String line = "";
            while ((line = bufferedReader.readLine()) != null) {
                if (!line.contains("cz.alrenex.a4e.modelica")) continue;
                log.append(line);
                log.append(System.getProperty("line.separator"));
            }
            bufferedReader.close();
            output = log.toString();
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * True from API 21 (Lollipop) up.
     */
    public static boolean isTransparencyEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Copies until end of stream without flushing or closing either stream; the caller owns both.
     */
    public static void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Each overload nests File constructors, so joinPath(a, b, c) equals new File(new File(a, b),
     * c).
     */
    public static File joinPath(String path1, String path2) {
        return new File(path1, path2);
    }

    public static File joinPath(String path1, String path2, String path3) {
        return new File(joinPath(path1, path2), path3);
    }

    public static File joinPath(String path1, String path2, String path3, String path4) {
        return new File(joinPath(path1, path2, path3), path4);
    }

    /**
     * Recurses through directories and creates target folders as needed. Existing target files are
     * overwritten because FileOutputStream truncates them.
     */
    public static void copyDirectory(File sourceLocation , File targetLocation) throws IOException {
        if (sourceLocation.isDirectory()) {
            if (!targetLocation.exists() && !targetLocation.mkdirs()) {
                throw new IOException("Cannot create dir " + targetLocation.getAbsolutePath());
            }

            String[] children = sourceLocation.list();
            for (int i=0; i<children.length; i++) {
                copyDirectory(new File(sourceLocation, children[i]),
                            new File(targetLocation, children[i]));
            }
        } else {

            // make sure the target's parent directory exists
            File directory = targetLocation.getParentFile();
            if (directory != null && !directory.exists() && !directory.mkdirs()) {
                throw new IOException("Cannot create dir " + directory.getAbsolutePath());
            }

            InputStream in = new FileInputStream(sourceLocation);
            // The nested finally blocks close the output and then the input even when a read or
            // write throws.
            try {
                OutputStream out = new FileOutputStream(targetLocation);
                try {
                    // Copy the bits from input stream to output stream
                    byte[] buf = new byte[1024];
                    int len;
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
        }
    }

    /**
     * An empty listing from AssetManager.list is copied as a single file. Otherwise the method
     * creates the target directory and copies each child recursively, keeping each entry's name.
     */
    public static void copyAssets(String sourcePath, String targetPath, AssetManager assetManager) {
        String[] files;
        try {
            files = assetManager.list(sourcePath);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        if (files.length == 0) {
            copyAssetFile(sourcePath, targetPath, assetManager);
        } else {
            File f = new File(targetPath);

            if(!f.exists()){
                // mkdir creates only the last level, so the parent of targetPath must already
                // exist; the result is not checked.
                f.mkdir();
            }
            for (int i = 0; i < files.length; i++) {
                if (files[i].length() == 0) continue; // skip empty entries
                File file = new File(targetPath, new File(files[i]).getName());

                copyAssets(new File(sourcePath, files[i]).getPath() , file.getPath(), assetManager);
            }
        }
    }

    /**
     * Logs any failure and swallows it, so the caller gets no signal. The finally block closes
     * whichever streams were opened, which also covers an exception in the middle of the copy.
     */
    public static void copyAssetFile(String sourcePath, String targetPath, AssetManager assetManager) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = assetManager.open(sourcePath);
            outputStream = new FileOutputStream(new File(targetPath));

            byte[] buffer = new byte[1024];
            int read;
            while((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            inputStream.close();
            outputStream.flush();
            outputStream.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Tapping the notification body or its action button opens MainActivity with the action
     * OPEN_NEWS.
     */
    public static void notifyIncomingMessage(Context context, String message) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction("OPEN_NEWS");
        int requestID = 0;
        // Request code 0 with flags 0 gives every call an equivalent PendingIntent for this
        // intent, which carries no per-message data.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestID, intent, 0);

        // On Android 8.0+ the notification is posted to the channel named by
        // notification_channel_messages_id, and that channel must be registered for it to appear.
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, context.getString(R.string.notification_channel_messages_id))
                        .setSmallIcon(R.drawable.ic_news_notification)
                        .setContentTitle(context.getString(R.string.app_name))
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                        .setContentText(message)
                        .addAction(R.drawable.ic_news_notification, context.getString(R.string.notification_open_news), pendingIntent);

        // A random id makes each message a separate notification instead of replacing the previous
        // one.
        int notificationID = (int) ((Math.random()*Integer.MAX_VALUE));
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationID, builder.build());
    }

    /**
     * NFD splits accented letters into a base letter plus combining marks, and the regex then
     * removes the marks, so "č" becomes "c".
     */
    public static String deAccent(String str) {
        String nfdNormalizedString = Normalizer.normalize(str, Normalizer.Form.NFD);
        Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        return pattern.matcher(nfdNormalizedString).replaceAll("");
    }

}
