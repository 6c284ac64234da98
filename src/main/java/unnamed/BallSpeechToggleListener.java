/*
 * Switch listener that stores the ball-update speech choice under the preference key
 * "ballUpdateSpeechOn" and gives the fragment's ballSpeechOn field the same value.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

public class BallSpeechToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final LiveMatchFragment fragment;
    public final SharedPreferences preferences;

    public BallSpeechToggleListener(final LiveMatchFragment fragment, final SharedPreferences preferences) {
        this.fragment = fragment;
        this.preferences = preferences;
    }

    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean ballSpeechOn) {
        // Saves the switch state and mirrors it onto the fragment, as SessionSpeechToggleListener does.
        final SharedPreferences.Editor edit = this.preferences.edit();
        edit.putBoolean("ballUpdateSpeechOn", ballSpeechOn);
        this.fragment.ballSpeechOn = ballSpeechOn;
        // apply() writes in the background and reports no failure; the fragment flag has already
        // changed before the write happens.
        edit.apply();
    }
}
