/*
 * Generic bus event carrying one payload value, set at construction and read through data.
 */
package cz.alrenex.a4e.domain.rx.event;

public class BaseEvent<T> {

    public static final String TAG = BaseEvent.class.getName();

    protected T data;

    public BaseEvent(T data) {
        this.data = data;
    }

    public T data() {
        return data;
    }
}
