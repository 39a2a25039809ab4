/*
 * Drives a screen that sends one chat message with an attached image. onImageSelected loads and
 * rotates the picked picture into selectedImage. When the keyboard's done action fires with
 * non-empty text, sendMessage checks for a username, writes the bitmap to a cache JPEG and uploads
 * it on an IO thread. Back on the main thread it hands the upload key and originalMsg to a
 * ChatDelegate. A true result closes the view, while false or an error re-enables input and shows
 * a message. onCreate must inject dependencies before onTakeView builds the delegate from
 * application.
 */
package cz.alrenex.a4e.mvp.presenter;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import nucleus.presenter.RxPresenter;

import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.ChatMessage;
import cz.alrenex.a4e.interactor.IImageApiInteractor;
import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;
import cz.alrenex.a4e.mvp.presenter.detail.ChatDelegate;
import cz.alrenex.a4e.mvp.view.IChatImageView;
import cz.alrenex.a4e.utils.ImageUtils;
import cz.alrenex.a4e.utils.UiUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;
import java.util.UUID;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class ChatImagePresenter extends RxPresenter<IChatImageView> {

    public static final String MESSAGE_KEY = "message";
    public static final String ORIGINAL_MSG_KEY = "original_msg";

    /**
     * JPEG quality on the 0 to 100 scale that getImageFile passes to Bitmap.compress.
     */
    private static final int IMAGE_QUALITY = 80;
    /**
     * Passed to UiUtils.generateImageBitmap as the size argument when an image is picked.
     */
    private static final int MAX_IMG_SIZE = 1400;

    public static final int SOURCE_CAMERA = 1;
    public static final int SOURCE_GALLERY = 2;

    public static final String TAG = "cz.alrenex.a4e.mvp.presenter.ChatImagePresenter";


    /**
     * Only stored and returned here; it holds SOURCE_CAMERA or SOURCE_GALLERY as set by the caller
     * and defaults to the camera.
     */
    private int photoSource = SOURCE_CAMERA;

    @Inject Application application;
    @Inject ISharedPreferencesInteractor sharedPrefs;
    @Inject IImageApiInteractor imgInteractor;

    /**
     * Set by onImageSelected and read by sendMessage; while it is null, sendMessage sends nothing.
     */
    private Bitmap selectedImage;
    private ChatDelegate chatDelegate;
    /**
     * Passed unchanged to ChatDelegate.sendMessage with each upload; it stays null unless
     * setOriginalMsg is called.
     */
    private ChatMessage originalMsg;
    private Subscription textSubscription;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        App.getAppComponent().inject(this);
    }

    @Override
    protected void onTakeView(IChatImageView view) {
        super.onTakeView(view);

        // Each editor action maps to view() after a done press, sending first when the text is
        // non-empty, or to a single null item otherwise. The emitted values are ignored and errors
        // are only printed.
        textSubscription = view.textChanges().subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .flatMap(o -> {
                    Pair<TextViewEditorActionEvent, String> pair = o;
                    if (pair.first.actionId() == 6) { //6 = done button in keyboard
                        if (!TextUtils.isEmpty(pair.second)) {
                            sendMessage(pair.second);
                        }
                        return view();
                    } else {
                        return Observable.just(null);
                    }
                })
                .subscribe(o -> {}, o -> o.printStackTrace());

        // Built once with a null id and type 0 and kept across view re-attachments, so the same
        // delegate survives onDropView.
        if (chatDelegate == null) {
            chatDelegate = new ChatDelegate(null, 0, application);
        }
    }

    @Override
    protected void onDropView() {
        super.onDropView();
        // Dropping the subscription stops editor events from reaching a detached view and keeps
        // each later onTakeView from stacking a second subscription.
        if (textSubscription != null) {
            textSubscription.unsubscribe();
            textSubscription = null;
        }
    }

    public void saveUserName(String name) {
        sharedPrefs.setUsername(name);
    }

    public void sendMessage(String msg) {
        if (checkForUsername()) {
            App.getAnalytics().reportEvent("Attach image", "Message sent", null);
            // Without a selected image, or when the JPEG cannot be written, the method returns
            // with no upload and no message to the user.
            if (selectedImage != null) {

                // A random UUID, formatted by ImageUtils.parseUUID under the chat/ prefix, gives
                // each upload its own name.
                String imgName = String.format(Locale.getDefault(), "chat/%1$s", ImageUtils.parseUUID(UUID.randomUUID()));
                File imgFile = getImageFile(selectedImage);
                if (imgFile != null) {

                    //disable message UI elements, so that the user cannot send any more messages
                    //before we receive a response
                    setMessageInterfaceEnabled(false);
                    showMessage(R.string.chat_img_uploading);

                    //upload image and send message
                    imgInteractor.uploadImage(imgName, imgFile)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .map(o -> chatDelegate.sendMessage(originalMsg, msg, o.getKey()))
                    .subscribe(o -> {
                        if (o) {
                            closeView();
                        } else {
                            setMessageInterfaceEnabled(true);
                            showMessage(R.string.error_no_connection);
                        }
                    }, o -> {
                        // IOException and its subclasses are reported as a lost connection and any
                        // other error as unknown; either way input is re-enabled so the user can
                        // retry.
                        int errorId = o instanceof IOException ? R.string.error_no_connection : R.string.error_unknown;
                        setMessageInterfaceEnabled(true);
                        showMessage(errorId);
                    });
                }
            }
        }
    }

    public void onImageSelected(Uri img) {
        // The bitmap is first loaded using MAX_IMG_SIZE, then replaced by the result of rotating
        // it for the same uri.
        selectedImage = UiUtils.generateImageBitmap(img, MAX_IMG_SIZE);
        selectedImage = UiUtils.rotateBitmapCorrectly(img, selectedImage);
    }

    public Bitmap getSelectedImage() {
        return selectedImage;
    }

    public void setOriginalMsg(ChatMessage originalMsg) {
        this.originalMsg = originalMsg;
    }

    public int getPhotoSource() {
        return photoSource;
    }

    public void setPhotoSource(int photoSource) {
        this.photoSource = photoSource;
    }

    private boolean checkForUsername() {
        if (TextUtils.isEmpty(sharedPrefs.getUsername())) {
            getView().showPickUsernameDialog();
            return false;
        }
        return true;
    }

    /**
     * This helper and the two below skip the call when no view is attached, since upload callbacks
     * can arrive after onDropView.
     */
    private void setMessageInterfaceEnabled(boolean enabled) {
        IChatImageView view = getView();
        if (view != null) {
            view.setMessageInterfaceEnabled(enabled);
        }
    }

    private void showMessage(int id) {
        IChatImageView view = getView();
        if (view != null) {
            view.showMessage(id);
        }
    }

    private void closeView() {
        IChatImageView view = getView();
        if (view != null) view.close();
    }

    private File getImageFile(Bitmap bitmap) {
        // Every call writes to the same cache file, so each new image overwrites the previous
        // temporary one. Null is returned if opening or writing the stream throws IOException.
        File file = new File(App.getAppContext().getCacheDir(), "tmpimg");
        OutputStream out = null;

        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, IMAGE_QUALITY, out);
            out.close();
        } catch (IOException e) {
            file = null;
        }

        return file;
    }
}
