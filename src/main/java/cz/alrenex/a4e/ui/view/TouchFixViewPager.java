/*
 * ViewPager whose touch interception does not throw: any Throwable from the standard check is
 * printed and the pager then returns true, claiming the gesture so its children stop receiving it.
 */
package cz.alrenex.a4e.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class TouchFixViewPager extends ViewPager {

    public static final String TAG = TouchFixViewPager.class.getName();

    public TouchFixViewPager(Context context) {
        super(context);
    }

    public TouchFixViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Throwable t) {
            t.printStackTrace();
            return true;
        }
    }

}
