/*
 * Saves the session speech switch to shared preferences under "sessionSpeechOn" and copies the new
 * state onto the fragment's field.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

public class SessionSpeechToggleListener implements CompoundButton.OnCheckedChangeListener
{
    public final LiveMatchFragment fragment;
    public final SharedPreferences preferences;
    
    public SessionSpeechToggleListener(final LiveMatchFragment fragment, final SharedPreferences preferences) {
        this.fragment = fragment;
        this.preferences = preferences;
    }
    
    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean sessionSpeechOn) {
        final SharedPreferences.Editor edit = this.preferences.edit();
        edit.putBoolean("sessionSpeechOn", sessionSpeechOn);
        this.fragment.sessionSpeechOn = sessionSpeechOn;
        // apply queues the write without waiting for it, and the fragment field has already been
        // updated by this point.
        edit.apply();
    }
}
