/*
 * Shows one chat image full-screen on a black background. newInstance stores the image source in
 * the arguments, and onViewCreated reads it back and loads it with Picasso into the ImageView. The
 * progress view is shown before the load and hidden only on success. On failure a no-connection
 * snack is shown.
 */
package cz.alrenex.a4e.ui.fragment.chat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import cz.alrenex.a4e.R;
import cz.alrenex.a4e.ui.fragment.base.BaseFragment;

public class ChatDetailImageFragment extends BaseFragment{

    /**
     * Argument key used both by newInstance to store the image source and by onViewCreated to read
     * it, so the two must stay in step.
     */
    private static final String TAG_IMAGE = "img_source";

    @BindView(R.id.layout_root)
    FrameLayout rootLayout;

    @BindView(R.id.img_detail)
    ImageView imageView;

    @BindView(android.R.id.progress)
    View progressView;

    /**
     * The source travels in the arguments Bundle rather than a field, so the framework restores it
     * when it recreates the fragment.
     */
    public static ChatDetailImageFragment newInstance(String imgSource) {
        Bundle args = new Bundle();
        args.putString(TAG_IMAGE, imgSource);
        ChatDetailImageFragment fragment = new ChatDetailImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat_image_detail, container, false);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbarBackButton();
        // Always black, independent of any event colour scheme, so the image stands out.
        rootLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.black, null));

        // Only onSuccess hides this, so after an error the progress view stays visible next to the
        // snack.
        progressView.setVisibility(View.VISIBLE);
        // getArguments() is non-null only when the fragment was created through newInstance.
        RequestCreator request = Picasso.with(getContext()).load(getArguments().getString(TAG_IMAGE));
        // fit() waits until the ImageView is measured, and centerInside then scales the image to
        // lie within those bounds while keeping its aspect ratio.
        request.fit();
        request.centerInside().into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                progressView.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                showSnack(R.string.error_no_connection);
            }
        });
    }

    @Override
    protected void initAB() {

    }

    @Override
    protected String getTitle() {
        return getString(R.string.chat_img_detail_title);
    }
}
