/*
 * Bus event whose payload is a list of favoured ids, passed unchanged to BaseEvent.
 */
package cz.alrenex.a4e.domain.rx.event;

import java.util.List;

public class FavouredChangeEvent extends BaseEvent<List<String>> {

    public static final String TAG = FavouredChangeEvent.class.getName();

    public FavouredChangeEvent(List<String> favouredIds) {
        super(favouredIds);
    }

}
