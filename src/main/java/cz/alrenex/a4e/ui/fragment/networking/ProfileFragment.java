/*
 * Shows one user's profile: name, position line, description, badges, avatar, phone and email,
 * plus a personal note and a link to messaging. onCreate passes the fragment arguments to the
 * presenter, which then fills the screen through the IProfileView callbacks showUser and
 * showUserLiked. onViewCreated colours the bound views from the event manager's palette. The note
 * block switches between a read mode (setNote) and an edit mode (editNote) by toggling which views
 * are visible. Saving sends the text to the presenter before the screen returns to read mode.
 * Phone and email taps take their values from the presenter, not from the text views.
 */
package cz.alrenex.a4e.ui.fragment.networking;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import nucleus.factory.RequiresPresenter;

import com.squareup.picasso.Picasso;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.User;
import cz.alrenex.a4e.mvp.presenter.networking.MessagesDetailPresenter;
import cz.alrenex.a4e.mvp.presenter.networking.ProfilePresenter;
import cz.alrenex.a4e.mvp.view.networking.IProfileView;
import cz.alrenex.a4e.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.a4e.ui.fragment.base.BaseNucleusFragment;
import cz.alrenex.a4e.ui.view.UserTagsView;
import cz.alrenex.a4e.utils.ArrayUtils;
import cz.alrenex.a4e.utils.ConfFestUtils;
import cz.alrenex.a4e.utils.IntentUtils;
import cz.alrenex.a4e.utils.UiUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Names ProfilePresenter as the presenter type that Nucleus creates and that getPresenter()
 * returns.
 */
@RequiresPresenter(ProfilePresenter.class)
public class ProfileFragment extends BaseNucleusFragment<ProfilePresenter> implements IProfileView {

    public static final String TAG = ProfileFragment.class.getName();
    /**
     * These view fields are filled by ProfileFragment_ViewBinding once the layout is inflated, and
     * set back to null when it unbinds, so they are only usable between those two points.
     */
    @BindView(R.id.layout_user_header) RelativeLayout layoutHeader;
    @BindView(R.id.layout_header) FrameLayout layoutProfile;
    @BindView(R.id.layout_note) LinearLayout layoutNote;
    @BindView(R.id.txt_note) TextView txtNote;
    @BindView(R.id.img_edit_note) ImageView imgEditNote;
    @BindView(R.id.img_edit_note_done) ImageView imgEditNoteDone;
    @BindView(R.id.edit_note) EditText editNote;

    @BindView(R.id.txt_name) TextView txtName;
    @BindView(R.id.txt_position) TextView txtPosition;
    @BindView(R.id.txt_about_me) TextView txtAboutMe;
    @BindView(R.id.txt_tags) TextView txtTags;
    @BindView(R.id.txt_description) TextView txtDescription;
    @BindView(R.id.img_icon) CircleImageView imgIcon;
    @BindView(R.id.img_icon_bgr) ImageView imgIconBgr;
    @BindView(R.id.img_bgr_message) ImageView imgBgrMessage;
    @BindView(R.id.img_bgr_note) ImageView imgBgrNote;
    @BindView(R.id.img_note) ImageView imgNote;
    @BindView(R.id.img_message) ImageView imgMessage;
    @BindView(R.id.layout_note_button) FrameLayout layoutNoteButton;
    @BindView(R.id.layout_message_button) FrameLayout layoutMessageButton;
    @BindView(R.id.view_tags_detail) UserTagsView tags;
    @BindView(R.id.txt_new_note) TextView txtNewNote;
    @BindView(R.id.txt_new_message) TextView txtNewMessage;
    @BindView(R.id.layout_notes) LinearLayout layoutNotes;
    @BindView(R.id.layout_messages) LinearLayout layoutMessages;
    @BindView(R.id.layout_scroll) ScrollView layoutScroll;
    @BindView(R.id.layout_phone)
    LinearLayout layoutPhone;
    @BindView(R.id.layout_email) LinearLayout layoutEmail;
    @BindView(R.id.txt_phone_title) TextView txtPhoneTitle;
    @BindView(R.id.txt_phone) TextView txtPhone;
    @BindView(R.id.txt_email_title) TextView txtEmailTitle;
    @BindView(R.id.txt_email) TextView txtEmail;

    /**
     * showUserLiked returns early while this is null.
     */
    private MenuItem favouredMenuItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAnalytics().reportScreen(getFragmentActivity(), "Profile");
        // This runs in onCreate, before onCreateView inflates the layout, so the presenter gets
        // the arguments before any view exists.
        getPresenter().init(getArguments());
    }

    @Override
    public void showUser(User user){
        // The networking_username format string receives the first name and then the surname.
        txtName.setText(String.format(getResources().getString(R.string.networking_username), user.getName(), user.getSurname()));

        // tohle by mohl bejt UTIL !!!
        if (!TextUtils.isEmpty(user.getPosition()) && !TextUtils.isEmpty(user.getCompany())) {
            // The first case that matches wins. With both position and company set,
            // participant_detail is filled with position then company. With only one of them, that
            // value is shown on its own, so position "CTO" with an empty company shows just "CTO".
            // With neither, txtPosition keeps whatever text it already had.
            txtPosition.setText(String.format(App.getAppContext().getString(R.string.participant_detail), user.getPosition(), user.getCompany()));
        } else if (!TextUtils.isEmpty(user.getCompany())) {
            txtPosition.setText(user.getCompany());
        } else if (!TextUtils.isEmpty(user.getPosition())) {
            txtPosition.setText(user.getPosition());
        }

        txtDescription.setText(user.getDescription());
        tags.setData(user.getBadges());
        // Badges use ArrayUtils.isEmpty. The description uses the app's own TextUtils, written out
        // in full because the imported TextUtils is Android's.
        if (ArrayUtils.isEmpty(user.getBadges())) {
            txtTags.setVisibility(View.GONE);
        }
        if (cz.alrenex.a4e.utils.TextUtils.stringEmpty(user.getDescription())) {
            txtAboutMe.setVisibility(View.GONE);
        }
        // url stays null when the user has no image. Picasso then loads nothing and leaves the
        // placeholder in the view.
        String url = null;
        if (user.getImage() != null) {
            // The profile_icon_height dimension is passed as both height and width, so a square
            // image is requested. getDimension returns float pixels, and the cast truncates them.
            url = UiUtils.urlFromImageServerHeightWidth(user.getImage(), (int) getResources().getDimension(R.dimen.profile_icon_height), (int) getResources().getDimension(R.dimen.profile_icon_height));
        }
        Picasso.with(getContext()).load(url).placeholder(ConfFestUtils.getPlaceholder()).into(imgIcon, null);
        // The note block is filled only for an existing note with non-empty text; otherwise it
        // keeps its layout state.
        if (user.getNote() != null && !user.getNote().getText().isEmpty()) {
            setNote(user.getNote().getText());
        }
        // On the viewer's own profile, the note and message actions are hidden. The equals call
        // needs a non-null user id.
        if (user.getId().equals(getPresenter().getMyId())) {
            layoutNotes.setVisibility(View.GONE);
            layoutMessages.setVisibility(View.GONE);
        }

        // contact info

        if(!TextUtils.isEmpty(user.getContactMail())){
            // Android's TextUtils.isEmpty treats both null and "" as empty, so the row is hidden
            // in either case.
            txtEmail.setText(user.getContactMail());
        } else {
            layoutEmail.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(user.getPhone())){
            txtPhone.setText(user.getPhone());
        } else {
            layoutPhone.setVisibility(View.GONE);
        }

    }

    /**
     * Puts the note block into read mode. It shows the text and the edit icon, hides the editor
     * and the done icon, and sets a yellow background.
     */
    public void setNote(String text) {

        layoutNote.setVisibility(View.VISIBLE);
        txtNote.setText(text);
        editNote.setVisibility(View.GONE);

        // Copying the saved text into the editor means the next edit starts from the saved note,
        // not from an older draft.
        editNote.setText(text);
        txtNote.setVisibility(View.VISIBLE);
        imgEditNote.setVisibility(View.VISIBLE);
        imgEditNoteDone.setVisibility(View.GONE);
        layoutNote.setBackgroundColor(getResources().getColor(R.color.yellow_note));
    }

    /**
     * Tints the header, texts, icons and button outlines with colours from the event manager, so
     * the screen follows the current event's palette.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbarBackButton();
        layoutHeader.getBackground().setColorFilter(App.getEventManager().getColors().getPrimaryColor1(5), PorterDuff.Mode.SRC_IN);
        layoutScroll.setBackgroundColor(App.getEventManager().getColors().getBackgroundColor());
        layoutProfile.setBackgroundColor(App.getEventManager().getColors().getBackgroundColor());
        txtName.setTextColor(App.getEventManager().getColors().getTextColor1());
        txtAboutMe.setTextColor(App.getEventManager().getColors().getPrimaryColor2());
        txtTags.setTextColor(App.getEventManager().getColors().getPrimaryColor2());
        txtDescription.setTextColor(App.getEventManager().getColors().getTextColor1());
        txtPosition.setTextColor(App.getEventManager().getColors().getTextColor1());
        imgEditNote.getDrawable().setColorFilter(getResources().getColor(R.color.black_25_alpha), PorterDuff.Mode.SRC_IN);
        imgEditNoteDone.getDrawable().setColorFilter(getResources().getColor(R.color.black_25_alpha), PorterDuff.Mode.SRC_IN);

        txtPhoneTitle.setTextColor(App.getEventManager().getColors().getTextColor1());
        txtPhone.setTextColor(App.getEventManager().getColors().getSecondColor());

        txtEmailTitle.setTextColor(App.getEventManager().getColors().getTextColor1());
        txtEmail.setTextColor(App.getEventManager().getColors().getSecondColor());

        // The cast requires the layout to give img_bgr_note, and below img_bgr_message, a
        // GradientDrawable as their image; anything else throws ClassCastException.
        GradientDrawable drawableNote = (GradientDrawable) imgBgrNote.getDrawable();
        // Each button outline gets a 2 px stroke and is filled with the background colour, so only
        // the ring shows the accent colour.
        drawableNote.setStroke(2, App.getEventManager().getColors().getPrimaryColor2(40));
        drawableNote.setColor(App.getEventManager().getColors().getBackgroundColor());

        GradientDrawable drawableMessage = (GradientDrawable) imgBgrMessage.getDrawable();
        drawableMessage.setStroke(2, App.getEventManager().getColors().getPrimaryColor2(40));
        drawableMessage.setColor(App.getEventManager().getColors().getBackgroundColor());

        imgNote.setBackgroundColor(App.getEventManager().getColors().getBackgroundColor());
        imgNote.getDrawable().setColorFilter(App.getEventManager().getColors().getPrimaryColor2(), PorterDuff.Mode.SRC_IN);
        imgMessage.setBackgroundColor(App.getEventManager().getColors().getBackgroundColor());
        imgMessage.getDrawable().setColorFilter(App.getEventManager().getColors().getPrimaryColor2(), PorterDuff.Mode.SRC_IN);
        txtNewNote.setTextColor(App.getEventManager().getColors().getTextColor1(50));
        txtNewMessage.setTextColor(App.getEventManager().getColors().getTextColor1(50));

        // Builds a new oval with a 5 px stroke in the second colour and sets it as the background
        // of the image behind the avatar, drawing a ring around it.
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setStroke(5, App.getEventManager().getColors().getSecondColor());
        imgIconBgr.setBackground(shape);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_profile, container, false);
        return v;
    }

    @Override
    public void showProgress(boolean show) {

    }

    @Override
    public String getTitle() {
        return getString(R.string.profile_title);
    }

    @Override
    protected void initAB() {
        baseSettingsAB();
    }

    /**
     * Switches the favourite menu icon between its filled and outline versions.
     */
    @Override
    public void showUserLiked(boolean liked) {
        if (favouredMenuItem == null)
            return;

        if (liked)
            favouredMenuItem.setIcon(R.drawable.ic_favorite_added);
        else
            favouredMenuItem.setIcon(R.drawable.ic_favorite);
    }

    /**
     * Edit mode, the reverse of setNote. It shows and focuses the editor, hides the read-only text
     * and the edit icon, shows the done icon and sets a white background.
     */
    private void editNote(){
        layoutNote.setVisibility(View.VISIBLE);
        editNote.setVisibility(View.VISIBLE);
        editNote.requestFocus();
        txtNote.setVisibility(View.GONE);
        imgEditNote.setVisibility(View.GONE);
        imgEditNoteDone.setVisibility(View.VISIBLE);
        layoutNote.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Bound to img_edit_note by ProfileFragment_ViewBinding. It opens the keyboard before
     * switching to edit mode.
     */
    @OnClick
    public void onEditNoteClicked(){
        App.getAnalytics().reportEvent("Profile", "Edit note", null);
        UiUtils.showIme(getView());
        editNote();
    }

    /**
     * Bound to img_edit_note_done. The presenter receives the text first, then the block returns
     * to read mode and the keyboard closes.
     */
    @OnClick
    public void onEditNoteClickedDone(){

        App.getAnalytics().reportEvent("Profile", "Save note", null);

        getPresenter().saveNote(editNote.getText().toString());
        setNote(editNote.getText().toString());
        UiUtils.hideIme(getView());

        // setNote always makes the block visible, so an empty save must hide it again. If the user
        // clears the text and taps done, saveNote("") runs and the block disappears.
        if(editNote.getText().toString().isEmpty()){
            layoutNote.setVisibility(View.GONE);
        }
    }

    @OnClick
    public void onMessageClick() {
        App.getAnalytics().reportEvent("Profile", "Send message", null);
        // Opens MessagesDetailFragment inside BaseFragmentActivity, using a bundle built from the
        // presenter's user id and username.
        Intent intent = BaseFragmentActivity.generateIntent(getContext(), MessagesDetailFragment.class.getName(), MessagesDetailPresenter.getMessageBundle(getPresenter().getUserId(), getPresenter().getUsername()));
        startActivity(intent);
    }

    @OnClick
    public void onCreateNote(){
        App.getAnalytics().reportEvent("Profile", "Add note", null);
        UiUtils.showIme(getView());
        editNote();
    }

    @OnClick
    public void onPhoneClicked(){
        // The number comes from the presenter, not from txtPhone.
        IntentUtils.startDialActivity(getContext(), getPresenter().getPhone());
    }

    @OnClick
    public void onEmailClicked(){
       // Only the address is passed; the other two arguments are null.
       IntentUtils.startEmailActivity(getContext(), getPresenter().getEmail(),null,null);
    }

    @Override
    public boolean onBackPressed() {
        // The keyboard is closed before normal back handling runs, so it does not stay open after
        // leaving this screen.
        UiUtils.hideIme(getView());
        return super.onBackPressed();
    }
}
