// Stand-in for a widget library no registry serves (stubs/android): only the members the app calls.
package com.mukesh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Stand-in for the OTP view library, which no registry serves: an edit field for the code, as
 * ActivityOPTView uses it (setText, getText, setError).
 */
public class OtpView extends AppCompatEditText {

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
