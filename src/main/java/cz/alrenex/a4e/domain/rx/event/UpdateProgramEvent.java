/*
 * Bus event whose payload is a single string, stored by BaseEvent.
 */
package cz.alrenex.a4e.domain.rx.event;

public class UpdateProgramEvent extends BaseEvent<String> {

    public static final String TAG = UpdateProgramEvent.class.getName();

    public UpdateProgramEvent(String data) {
        super(data);
    }
}
