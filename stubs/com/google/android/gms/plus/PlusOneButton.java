// Stand-in for the Google+ +1 button (a sign-in service): not the real one. A plain "+1" button
// that keeps the link it is initialized with.
package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class PlusOneButton extends Button {
    public String url;

    public PlusOneButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("+1");
    }

    public void initialize(String url, int requestCode) {
        // requestCode is ignored; the real button uses it.
        this.url = url;
    }
}
