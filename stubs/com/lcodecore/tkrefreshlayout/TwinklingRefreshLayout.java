// Stand-in for lcodecore's TwinklingRefreshLayout: here a plain RelativeLayout container (the project uses it only as a layout root type).
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The root of the web fragment's layout. The project calls none of its pull-to-refresh members,
 * so it lays out its children as a RelativeLayout does.
 */
public class TwinklingRefreshLayout extends RelativeLayout {

    /**
     * Pulling does nothing here, unlike the library.
     */
    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
