package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

public class SessionSpeechToggleListener implements CompoundButton.OnCheckedChangeListener
{
    public final LiveMatchFragment session;
    public final SharedPreferences preferences;
    
    public SessionSpeechToggleListener(final LiveMatchFragment session, final SharedPreferences preferences) {
        this.session = session;
        this.preferences = preferences;
    }
    
    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean sessionSpeechOn) {
        // Saves the switch state and mirrors it onto the fragment, so the session sees it at once;
        // apply() writes to disk asynchronously.
        final SharedPreferences.Editor edit = this.preferences.edit();
        edit.putBoolean("sessionSpeechOn", sessionSpeechOn);
        this.session.sessionSpeechOn = sessionSpeechOn;
        edit.apply();
    }
}
