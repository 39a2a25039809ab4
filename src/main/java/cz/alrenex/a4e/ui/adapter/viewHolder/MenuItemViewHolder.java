/*
 * Fills one row of the main menu from a string key. Keys starting with "partner_" show a logo over
 * a background image, with taps that open the browser. Any other key shows a tinted icon and a
 * label, both found in resources by naming convention, and message keys with unread items also get
 * a colored dot and a count. The constructor binds the views and keeps the context, and bind runs
 * for each row. Bind sets the visibility of both layouts in both branches, so a recycled row that
 * changes kind shows the right one.
 */
package cz.alrenex.a4e.ui.adapter.viewHolder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.ui.adapter.IMenuItemListener;
import cz.alrenex.a4e.utils.ColorEventUtils;
import cz.alrenex.a4e.utils.IntentUtils;

/**
 * View holder for menu items in the main menu
 */
public class MenuItemViewHolder extends RecyclerView.ViewHolder {
    public static final String TAG = MenuItemViewHolder.class.getName();

    @BindView(R.id.img_menu_item_bg)
    ImageView imgBg;
    @BindView(R.id.img_menu_item_partner)
    ImageView imgPartner;
    @BindView(R.id.txt_menu_item)
    TextView txtItem;
    @BindView(R.id.img_menu_item_icon)
    ImageView imgIcon;
    @BindView(R.id.img_menu_message_indicator)
    ImageView indicator;
    @BindView(R.id.layout_menu_item)
    View layoutItem;
    @BindView(R.id.layout_content)
    View layoutContent;

    /**
     * Receives the raw item key on every row click; it is set once in the constructor and is not
     * null-checked before use.
     */
    private IMenuItemListener menuItemClickListener;
    /**
     * Context of the row view, used for every resource lookup and string in bind.
     */
    private final Context ctx;

    public MenuItemViewHolder(View itemView, IMenuItemListener menuItemClickListener) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        ctx = itemView.getContext();
        this.menuItemClickListener = menuItemClickListener;
    }

    /**
     * itemName must not be null because startsWith is called on it directly; unreadCount only
     * matters for keys starting with "message"; menuItemParams is not read here.
     */
    public void bind(@NonNull final String itemName, int unreadCount, @Nullable final String menuItemParams) {
        txtItem.setTextColor(App.getEventManager().getColors().getTextColor2());

        if (!itemName.startsWith("partner_")) {
            //normal menu item
            imgPartner.setVisibility(View.GONE);
            imgBg.setVisibility(View.GONE);
            layoutItem.setVisibility(View.VISIBLE);
            // The content layout may have received a click listener when this view was bound as a
            // partner row, and that listener makes it clickable; turning clicks off lets taps fall
            // through to the row's own listener instead.
            layoutContent.setClickable(false);

            // getIdentifier returns 0 when no resource has that name, so the icon is optional; for
            // example, key "program" looks up drawable "menu_program".
            int icId = ctx.getResources().getIdentifier("menu_" + itemName, "drawable", ctx.getPackageName());
            if (icId > 0) {
                imgIcon.setVisibility(View.VISIBLE);
                // mutate gives this row its own drawable state, so tinting it does not recolor
                // other users of the same resource.
                Drawable d = ContextCompat.getDrawable(ctx, icId).mutate();
                imgIcon.setImageDrawable(ColorEventUtils.setColor(d, App.getEventManager().getColors().getTextColor2()));
            } else {
                // INVISIBLE rather than GONE keeps the icon's space in the layout when no icon
                // exists.
                imgIcon.setVisibility(View.INVISIBLE);
            }

            int stringId;
            if (itemName.startsWith("tracks")) {
                indicator.setVisibility(View.GONE);
                // The event type picks the label prefix: 2 gives "menu_conf_", 0 gives
                // "menu_music_", and any other value gives "menu_film_"; for example, "tracks"
                // with type 0 looks up "menu_music_tracks".
                if (App.getEventManager().getEventType() == 2) {
                    //check if the string key will match
                    stringId = ctx.getResources().getIdentifier("menu_conf_" + itemName, "string", ctx.getPackageName());
                } else if (App.getEventManager().getEventType() == 0) {
                    stringId = ctx.getResources().getIdentifier("menu_music_" + itemName, "string", ctx.getPackageName());
                } else {
                    stringId = ctx.getResources().getIdentifier("menu_film_" + itemName, "string", ctx.getPackageName());
                }
            } else if (itemName.startsWith("message") && unreadCount > 0) {
                stringId = ctx.getResources().getIdentifier("menu_" + itemName, "string", ctx.getPackageName());

                // Assumes the indicator image holds a GradientDrawable; its stroke and fill are
                // recolored on every bind of an unread message row.
                GradientDrawable circleDrawable = (GradientDrawable) indicator.getDrawable();
                //todo just once probably
                circleDrawable.setStroke(2, App.getEventManager().getColors().getPrimaryColor2());
                circleDrawable.setColor(App.getEventManager().getColors().getSecondColor());

                indicator.setVisibility(View.VISIBLE);
            } else {
                indicator.setVisibility(View.GONE);
                //find id of the text, normally on the first place
                stringId = ctx.getResources().getIdentifier("menu_" + itemName, "string", ctx.getPackageName());
            }

            // Unread message rows ignore stringId and always show the messages label with the
            // count; for example, 3 unread gives "<label> (3)".
            if (itemName.startsWith("message") && unreadCount > 0) {
                txtItem.setText(ctx.getString(R.string.menu_messages) + " (" + unreadCount + ")");
            } else if (stringId > 0) {
                txtItem.setText(ctx.getResources().getString(stringId));
            } else {
                // With no matching string resource, the raw key itself is shown as the label.
                txtItem.setText(itemName);
            }
        } else {
            //partner logo
            imgPartner.setVisibility(View.VISIBLE);
            // The logo opens the browser at a URL from a string resource, while a tap elsewhere on
            // the content uses the key-specific link below.
            imgPartner.setOnClickListener(v -> IntentUtils.startBrowserApp(App.getAppContext(), ctx.getString(R.string.alrenex_url)));
            imgBg.setVisibility(View.VISIBLE);
            layoutItem.setVisibility(View.GONE);

            // If "menu_over" is missing, imgBg keeps whatever image it showed before, which
            // matters for recycled views.
            int bgId = ctx.getResources().getIdentifier("menu_over", "drawable", ctx.getPackageName());
            if (bgId > 0) {
                imgBg.setImageDrawable(ContextCompat.getDrawable(ctx, bgId));
            }

            // The logo drawable has exactly the item key as its name, prefix included.
            int logoId = ctx.getResources().getIdentifier(itemName, "drawable", ctx.getPackageName());
            if (logoId > 0) {
                Drawable d = ContextCompat.getDrawable(ctx, logoId).mutate();
                imgPartner.setImageDrawable(ColorEventUtils.setColor(d, App.getEventManager().getColors().getTextColor2()));
            }

            // A string resource with the same name as the key holds the link; without it, no
            // listener is set on the content layout in this bind.
            int menuLinkId = ctx.getResources().getIdentifier(itemName, "string", ctx.getPackageName());
            if (menuLinkId > 0) {
                layoutContent.setOnClickListener(v -> {
                    IntentUtils.startBrowserApp(ctx, ctx.getResources().getString(menuLinkId));
                    App.getAnalytics().reportEvent("Menu", "Alrenex logo", null);
                });
            }
        }

        // Set again on every bind so that a recycled row reports the key it currently shows.
        itemView.setOnClickListener(x -> menuItemClickListener.onItemClicked(itemName));
    }
}
