/*
 * Lets the user attach a photo to a chat message. On a fresh start it offers a camera-or-gallery
 * chooser and runs the chosen picker. The returned image Uri goes to the presenter, and the
 * presenter's bitmap is shown above an editable message field. Camera capture first passes a
 * runtime permission step and then launches the capture activity with a prepared output Uri.
 * Request code 1 means camera and 2 means gallery, both for activity results and for the
 * permission request. permHandling and takenUri survive recreation through the saved state, and
 * shouldClose delays closing after a denial until onResume.
 */
package cz.alrenex.a4e.ui.fragment.chat;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import nucleus.factory.RequiresPresenter;

import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.ChatMessage;
import cz.alrenex.a4e.domain.model.ColorSet;
import cz.alrenex.a4e.mvp.presenter.ChatImagePresenter;
import cz.alrenex.a4e.mvp.view.IChatImageView;
import cz.alrenex.a4e.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.a4e.ui.fragment.base.BaseNucleusFragment;
import cz.alrenex.a4e.utils.IntentUtils;
import cz.alrenex.a4e.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;

@RequiresPresenter(ChatImagePresenter.class)
public class ChatImageFragment extends BaseNucleusFragment<ChatImagePresenter> implements IChatImageView {

    public static final String TAG = ChatImageFragment.class.getCanonicalName();
    /**
     * Bundle keys for the state that onSaveInstanceState writes and onCreate reads back.
     */
    private static final String KEY_URI = "taken_uri";
    private static final String KEY_PERM = "perm_handle";

    @BindView(R.id.layout_image)
    LinearLayout layoutImg;

    @BindView(R.id.layout_message)
    LinearLayout layoutMessage;

    @BindView(R.id.btn_send)
    ImageView btnSend;

    @BindView(R.id.image)
    ImageView imgPhoto;

    @BindView(R.id.edit_message)
    EditText editMessage;

    @BindView(R.id.view_divider)
    View viewDivider;

    /**
     * Created in every onResume and unsubscribed in onPause, so it is only live while the fragment
     * is resumed.
     */
    Subscription textChangeEvent;

    /**
     * Set when the permissions are denied; onResume reads it, clears it and closes the fragment.
     */
    private boolean shouldClose = false;
    /**
     * True from the start of the camera permission step until its result is handled, so a
     * recreated fragment does not reopen the chooser while the system dialog is pending.
     */
    private boolean permHandling = false;

    /**
     * For the camera, this is the output file Uri created before capture; for the gallery, it is
     * the picked content Uri. Once non-null, cancelling the chooser no longer closes the fragment.
     */
    private Uri takenUri;

    private ChatFragmentDelegate cfDelegate = new ChatFragmentDelegate();

    /**
     * The "message" and "original_msg" argument keys are read back in onViewCreated.
     */
    public static ChatImageFragment newInstance(String message, ChatMessage originalMsg) {
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putParcelable("original_msg", originalMsg);
        ChatImageFragment fragment = new ChatImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            permHandling = savedInstanceState.getBoolean(KEY_PERM);
            takenUri = savedInstanceState.getParcelable(KEY_URI);
        }
        App.getAnalytics().reportScreen(getFragmentActivity(), "Attach image");
        // The chooser opens only on a fresh start; a restored Uri or a pending permission request
        // means the flow is already under way.
        if (takenUri == null && !permHandling) {
            showPhotoChooserDialog();
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        String message = args.getString("message");

        ColorSet colors = App.getEventManager().getColors();

        ChatImagePresenter presenter = getPresenter();
        presenter.setOriginalMsg((ChatMessage) args.getParcelable("original_msg"));

        setupToolbarBackButton();

        layoutImg.setBackgroundColor(colors.getBackgroundColor());
        viewDivider.setBackgroundColor(colors.getTextColor1(60));

        editMessage.setTextColor(colors.getTextColor1());
        editMessage.setHintTextColor(colors.getTextColor1(50));
        editMessage.setText(message);

        btnSend.setOnClickListener(__ -> getPresenter().sendMessage(editMessage.getText().toString()));
        btnSend.setColorFilter(App.getEventManager().getColors().getPrimaryColor1());

        // After recreation this shows whatever image the presenter already holds.
        imgPhoto.setImageBitmap(presenter.getSelectedImage());
        // Tapping the photo reopens the chooser so the image can be replaced.
        imgPhoto.setOnClickListener(__ -> showPhotoChooserDialog());

        cfDelegate.initLayoutMessageBackground(layoutMessage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // returning failure from camera/gallery
        if (resultCode != Activity.RESULT_OK) {
            // Any non-OK result, including backing out of the picker, closes the whole screen even
            // if an earlier image is already shown.
            close();
            return;
        }

        ChatImagePresenter presenter = getPresenter();
        switch (requestCode) {
            case 1: // camera
                // takenUri already names the file passed as EXTRA_OUTPUT, so the result intent is
                // not read here.
                presenter.onImageSelected(takenUri);
                imgPhoto.setImageBitmap(presenter.getSelectedImage());
                break;
            case 2: // gallery
                // The gallery result carries the picked Uri in its data. Storing it keeps it
                // across recreation and lets the chooser's cancel check see that an image exists.
                takenUri = intent.getData();
                presenter.onImageSelected(takenUri);
                imgPhoto.setImageBitmap(presenter.getSelectedImage());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribed again on each resume to pair with the unsubscribe in onPause.
        textChangeEvent = cfDelegate.textChangeEvent(editMessage, btnSend);
        // if came back from permission request, close, cuz we won't handle anything else
        if (shouldClose) {
            // The flag is reset before closing so the close happens only once.
            shouldClose = false;
            close();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        textChangeEvent.unsubscribe();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onCreate can tell that a flow is already running and skip the chooser.
        outState.putBoolean(KEY_PERM, permHandling);
        outState.putParcelable(KEY_URI, takenUri);

    }

    @Override
    protected String getTitle() {
        return getString(R.string.chat_img_title);
    }

    @Override
    protected void initAB() {
        // no need for AB
    }

    @Override
    public Observable<Pair<TextViewEditorActionEvent, String>> textChanges() {
        return cfDelegate.textChanges(editMessage);
    }

    @Override
    public void showPickUsernameDialog() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialogView = inflater.inflate(R.layout.dialog_pick_username, null, false);
        final EditText usernameText = (EditText) dialogView.findViewById(R.id.edit_username);
        // The positive button saves the entered name and then retries sending the current message
        // text.
        DialogInterface.OnClickListener positiveListener = (dialog, i) -> {
            ChatImagePresenter presenter = getPresenter();
            presenter.saveUserName(usernameText.getText().toString());
            presenter.sendMessage(editMessage.getText().toString());
        };
        cfDelegate.showPickUsernameDialog(getActivity(), dialogView, positiveListener);
    }

    @Override
    public void setMessageInterfaceEnabled(boolean enabled) {
        editMessage.setEnabled(enabled);
        btnSend.setEnabled(enabled);
    }

    @Override
    public void showMessage(int message) {
        Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void close() {
        // Pops the host activity's top back-stack entry.
        getFragmentActivity().getSupportFragmentManager().popBackStack();
    }

    private void choosePhoto() {
        ChatImagePresenter presenter = getPresenter();
        // Source 1 (camera) needs permissions first. Source 2 (gallery) launches the picker
        // directly with request code 2. Any other value does nothing.
        switch (presenter.getPhotoSource()) {
            case 1: // camera
                requestCameraPermission();
                break;
            case 2: // gallery
                Intent pickPhoto = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(pickPhoto, 2);
                break;
        }
    }

    //region PERMISSION REQUEST
    /**
     * Permission callback from API
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 1, used by requestCameraPermission, is handled here.
        if (requestCode != 1) {
            return;
        }

        // evaluate results, if any of them is denied or none were delivered, handle it.
        if (grantResults.length == 0) {
            onPermissionsDenied();
            return;
        }
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                onPermissionsDenied();
                return;
            }
        }

        onPermissionsGranted();
    }

    /**
     * Create an ouput file for photo (camera) and request it start in an activity.
     */
    private void onPermissionsGranted() {
        permHandling = false;
        // If no output Uri can be made, the user sees an error and the screen closes.
        takenUri = ResourceUtils.getTakenImageUri();
        if (takenUri == null) {
            showSnack(R.string.chat_img_photo_error);
            close();
            return;
        }
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, takenUri);
        IntentUtils.grantUriPermissions(getContext(), pictureIntent, takenUri);

        // The result returns to onActivityResult under case 1.
        startActivityForResult(pictureIntent, 1);
    }

    /**
     * If any of the permissions was denied, show an explanation.
     */
    private void onPermissionsDenied() {
        permHandling = false;
        showSnack(R.string.chat_img_perm_request);
        // The snackbar is shown right away, but closing is left to onResume, which checks this
        // flag.
        shouldClose = true;
    }

    /**
     * Request all permissions that are yet to be granted.
     */
    private void requestCameraPermission() {
        // Set before requesting so that a recreation during the system dialog does not reopen the
        // chooser.
        permHandling = true;
        String[] permissions = new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        List<String> neededPermissions = new ArrayList<>(permissions.length);

        // check which permissions need to be requested.
        for (String perm : permissions) {
            // Only permissions still denied are collected. For example, if CAMERA is granted but
            // storage is not, only WRITE_EXTERNAL_STORAGE is requested.
            if (ContextCompat.checkSelfPermission(getContext(), perm) == PackageManager.PERMISSION_DENIED) {
                neededPermissions.add(perm);
            }
        }

        // if there are some permissions needed, request for them.
        if (neededPermissions.size() > 0) {
            // Request code 1 is the one onRequestPermissionsResult accepts.
            requestPermissions(neededPermissions.toArray(new String[neededPermissions.size()]), 1);
        }
        // nothing to request, continue.
        else {
            // When both permissions are already granted, capture starts immediately without a
            // system dialog.
            onPermissionsGranted();
        }
    }
    //endregion

    private void showPhotoChooserDialog() {
        final BaseFragmentActivity fragmentActivity = getFragmentActivity();
        new AlertDialog.Builder(fragmentActivity)
                .setTitle(R.string.chat_img_source_select)
                .setItems(
                        new CharSequence[]{
                                fragmentActivity.getString(R.string.chat_img_source_camera),
                                fragmentActivity.getString(R.string.chat_img_source_gallery)},
                        (dialog, which) -> {
                            // which is the tapped item's index: 0 (camera) maps to source 1 and 1
                            // (gallery) maps to source 2.
                            switch (which) {
                                case 0:
                                    getPresenter().setPhotoSource(1); // camera
                                    choosePhoto();
                                    break;
                                case 1:
                                    getPresenter().setPhotoSource(2); // gallery
                                    choosePhoto();
                                    break;
                            }
                        })
                .setOnCancelListener(__ -> {
                    // Cancelling closes the screen only when no image Uri exists yet; when
                    // replacing an existing photo, the fragment stays.
                    if (takenUri == null) {
                        close();
                    }
                })
                .show();
    }
}
