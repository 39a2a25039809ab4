/*
 * Robolectric tests for sending a picture in the chat. attach types a caption, presses the
 * add-image button, and picks camera or gallery in the chooser dialog by its list position. The
 * gallery path answers the pick with a real PNG copied from test resources, and the camera path
 * checks permission handling and the FileProvider output Uri. Before each test the global chat
 * node in Firebase is emptied and the username is set to Bob, so Screen.stored sees only the
 * messages the test itself writes.
 */
package cz.alrenex.a4e.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import cz.alrenex.a4e.Backend;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.Screen;
import cz.alrenex.a4e.domain.model.ChatMessage;
import cz.alrenex.a4e.interactor.SharedPreferencesInteractor;
import cz.alrenex.a4e.ui.fragment.chat.ChatDetailImageFragment;
import cz.alrenex.a4e.ui.fragment.chat.ChatFragment;
import cz.alrenex.a4e.ui.fragment.chat.ChatImageFragment;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import stub.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatImageTest {

    /**
     * Positions in the chooser dialog's list: camera is item 0, gallery is item 1.
     */
    private static final int CAMERA = 0;
    private static final int GALLERY = 1;

    @Before
    public void emptyGlobalChat() {
        // Emptying the node matters for the offline test, which asserts that nothing was stored.
        FirebaseDatabase.getInstance().getReference(ChatTest.globalChat()).setValue(null);
        new SharedPreferencesInteractor().setUsername("Bob");
    }

    /** From the chat: the attach button, then the source in the chooser; returns the attach screen. */
    private static View attach(Activity chat, String text, int source) throws Exception {
        View screen = Screen.screen(chat, ChatFragment.class);
        ((EditText) screen.findViewById(R.id.edit_message)).setText(text);
        screen.findViewById(R.id.btn_add_img).performClick();
        View image = Screen.screen(chat, ChatImageFragment.class);
        // The chooser is the latest dialog; the source's position is passed as both position and
        // id.
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        sources.performItemClick(sources.getChildAt(source), source, source);
        return image;
    }

    /** The gallery hands back the Uri of a real small picture. */
    private static void galleryReturnsAPicture(Activity chat) throws Exception {
        // The pick must be the next activity started for a result, and it must be ACTION_PICK.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // REPLACE_EXISTING lets the copy succeed when the file is already there.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gallery-photo.png");
        try (InputStream in = picture()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // Delivers the result as if the gallery had finished, with the file's Uri as data.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static InputStream picture() {
        // An absolute classpath resource, resolved through BackendServer's class.
        return BackendServer.class.getResourceAsStream("/backend/images/blue.png");
    }

    /** Job 41: a photo from the gallery goes to the image storage; the message carries its key; a tap shows it. */
    @Test
    public void galleryPhotoIsUploadedSentAndViewed() throws Exception {
        BackendServer server = Backend.start();
        // Launch, then open the chat from the "Chat" row on the menu.
        Activity chat = Screen.open(Screen.menuRow(Screen.launch(), "Chat"));
        View image = attach(chat, "Our stand", GALLERY);
        galleryReturnsAPicture(chat);
        image.findViewById(R.id.btn_send).performClick();

        Screen.screen(chat, ChatFragment.class);
        // Waits for the caption, then takes the row around it that holds the image view.
        View row = Screen.around(Screen.waitFor(chat, "Our stand"), R.id.img_message);
        // The img key of the single stored message must be a key in the server's uploads.
        assertTrue("uploaded under the message's key", server.getUploads().containsKey(Screen.stored(ChatTest.globalChat(), ChatMessage.class).get(0).getImg()));

        row.findViewById(R.id.img_message).performClick();
        View detail = Screen.screen(chat, ChatDetailImageFragment.class);
        // The wait's result is not asserted; the assertion below checks the outcome.
        Backend.settleUntil(() -> detail.findViewById(android.R.id.progress).getVisibility() != View.VISIBLE, 5000);
        assertEquals("loaded from the image host", View.GONE, detail.findViewById(android.R.id.progress).getVisibility());
    }

    /** The camera needs its permissions: refused, the user is told and the attach screen closes. */
    @Test
    public void cameraRefusedPermissionClosesTheScreen() throws Exception {
        Activity chat = Screen.open(Screen.menuRow(Screen.launch(), "Chat"));
        attach(chat, "", CAMERA);
        ShadowActivity.PermissionsRequest request = shadowOf(chat).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.CAMERA));
        int[] denied = new int[request.requestedPermissions.length];
        // Every requested permission is answered as denied.
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // The activity is paused while the result arrives and resumed after, as around a
        // permission dialog.
        Screen.last.pause();
        chat.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        Screen.last.resume();
        // The chat screen showing again means the attach screen has closed.
        Screen.screen(chat, ChatFragment.class);
    }

    /**
     * With the permissions, the camera writes to the Uri of the app's file provider and the photo is
     * read back from it. Reading a content Uri needs java.io opened to Robolectric (surefire argLine
     * --add-opens java.base/java.io=ALL-UNNAMED).
     */
    @Test
    public void cameraPhotoComesThroughTheFileProvider() throws Exception {
        // A device's shared storage: the public Pictures folder lies inside the external storage.
        java.nio.file.Path storage = Files.createTempDirectory("sdcard");
        ShadowEnvironment.setExternalStorageDirectory(storage);
        // Both folders point at the temp directory, so the camera's target file lies under the
        // external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        // Granting both up front means no permission request comes before the capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity chat = Screen.open(Screen.menuRow(Screen.launch(), "Chat"));
        View image = attach(chat, "", CAMERA);

        Intent capture = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("cz.alrenex.a4e.modelica.FestFileProvider", output.getAuthority());
        try (InputStream in = picture(); OutputStream out = chat.getContentResolver().openOutputStream(output)) {
            byte[] buffer = new byte[4096];
            // Copies in 4 KB pieces until read returns 0 or -1, writing the picture where a camera
            // would.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        // The camera result carries no data Intent; the fragment has to read the photo back from
        // the output Uri.
        shadowOf(chat).receiveResult(capture, Activity.RESULT_OK, null);
        assertNotNull("the photo is shown", ((BitmapDrawable) ((ImageView) image.findViewById(R.id.image)).getDrawable()).getBitmap());
    }

    /** Offline, the picture is uploaded but no message is written; the user is told and can send again. */
    @Test
    public void offlineSendKeepsTheScreenAndTellsTheUser() throws Exception {
        Activity chat = Screen.open(Screen.menuRow(Screen.launch(), "Chat"));
        View image = attach(chat, "Our stand", GALLERY);
        galleryReturnsAPicture(chat);
        ConnectivityManager connectivity = (ConnectivityManager) chat.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow reports being offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        image.findViewById(R.id.btn_send).performClick();
        // The button is disabled right after the click, while the upload runs.
        assertFalse("disabled while uploading", image.findViewById(R.id.btn_send).isEnabled());

        // The no-connection error text must appear on screen.
        Screen.waitFor(chat, chat.getString(R.string.error_no_connection));
        assertTrue("input enabled again", image.findViewById(R.id.edit_message).isEnabled());
        assertTrue("nothing written", Screen.stored(ChatTest.globalChat(), ChatMessage.class).isEmpty());
        // The attach screen stays open, so the user can send again.
        Screen.screen(chat, ChatImageFragment.class);
    }
}
