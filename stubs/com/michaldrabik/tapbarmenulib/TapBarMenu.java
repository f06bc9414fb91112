// Stand-in for the TapBarMenu library's bar: shows its child buttons when open and hides them
// when closed; it stays visible and tappable either way.
package com.michaldrabik.tapbarmenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class TapBarMenu extends LinearLayout {
    private boolean opened;

    public TapBarMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showButtons(false);
    }

    public boolean isOpened() {
        return opened;
    }

    public void open() {
        showButtons(true);
    }

    /** Closes the bar. */
    public void a() {
        showButtons(false);
    }

    private void showButtons(boolean open) {
        opened = open;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(open ? View.VISIBLE : View.GONE);
        }
    }
}
