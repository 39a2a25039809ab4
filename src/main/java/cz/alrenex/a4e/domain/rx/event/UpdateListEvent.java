/*
 * Bus event whose payload is an Android Pair of a string and a boolean.
 */
package cz.alrenex.a4e.domain.rx.event;

import android.util.Pair;

public class UpdateListEvent extends BaseEvent<Pair<String, Boolean>> {

    public UpdateListEvent(Pair<String, Boolean> favouredIds) {
        super(favouredIds);
    }

}
