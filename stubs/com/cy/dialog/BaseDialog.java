// Stand-in for com.cy.dialog's BaseDialog: a Dialog built from a layout, under the short names
// its callers use.
package com.cy.dialog;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context);
    }

    /** Sets the content view from a layout. */
    public BaseDialog b(int layoutRes) {
        setContentView(layoutRes);
        return this;
    }

    /** Sets whether back cancels the dialog. */
    public BaseDialog a(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }
}
