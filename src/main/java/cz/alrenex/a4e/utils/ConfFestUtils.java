/*
 * Picks event-specific string and drawable resources by asking App.getEventManager() for the event
 * type. Type 2 selects the conference variants. For titles, type 0 selects music and any other
 * value selects film, while the drawable getters treat every type other than 2 as festival.
 */
package cz.alrenex.a4e.utils;

import android.content.Context;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;

import java.util.ArrayList;

public class ConfFestUtils {
    public static final String TAG = ConfFestUtils.class.getCanonicalName();
    public static final String CONF  = "menu_conf_";
    public static final String FILM  = "menu_film_";
    public static final String MUSIC = "menu_music_";
    public static final String STRINGS = "string";

    /**
     * Returns a new mutable list that holds just the one item.
     */
    public static ArrayList<String> getSessionArray(String item){
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(item);
        return arrayList;
    }

    /**
     * Builds a string resource name from a prefix and s and resolves it in the app package; for
     * example, type 2 with s "program" reads menu_conf_program. If no such string exists,
     * getIdentifier gives 0 and getString then throws Resources.NotFoundException.
     */
    public static String getTitle(Context context, String s){
        String name;

        if (App.getEventManager().getEventType() == 2){
            name = context.getPackageName();
            return context.getString( context.getResources().getIdentifier(CONF + s, STRINGS, name));
        }else if(App.getEventManager().getEventType() == 0){
            name = context.getPackageName();
            return context.getString( context.getResources().getIdentifier(MUSIC + s, STRINGS, name));
        }
        name = context.getPackageName();
        return context.getString( context.getResources().getIdentifier(FILM + s, STRINGS, name));
    }

    public static int getDetailPlaceholder(){
        if(App.getEventManager().getEventType() == 2){
            return R.drawable.detail_placeholder_conf;
        }
        return R.drawable.detail_placeholder_fest;
    }

    public static int getDetailTopPlaceholder(){
        if(App.getEventManager().getEventType() == 2){
            return R.drawable.detail_placeholder_conf_top;
        }
        return R.drawable.detail_placeholder_fest_top;
    }

    public static int getPlaceholder() {
        if(App.getEventManager().getEventType() == 2){
            return R.drawable.icon_placeholder_conf;
        }
        return R.drawable.icon_placeholder_fest;
    }

}
