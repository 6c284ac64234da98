/*
 * Reacts to the language switch: the checked state is saved under "lang" and copied to the
 * fragment, and then the speech setup is run again.
 */
package unnamed;

import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;
import android.widget.CompoundButton;

public class LangToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final LiveMatchFragment fragment;
    public final SharedPreferences preferences;

    public LangToggleListener(final LiveMatchFragment fragment, final SharedPreferences preferences) {
        this.fragment = fragment;
        this.preferences = preferences;
    }

    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean hindiLanguage) {
        // Saves the toggle (on = Hindi) and mirrors it onto the fragment and its speech engine.
        final SharedPreferences.Editor edit = this.preferences.edit();
        edit.putBoolean("lang", hindiLanguage);
        this.fragment.hindiLanguage = hindiLanguage;
        edit.apply();
        // The fragment field is set first so this rerun sees the new language. It is called
        // directly with SUCCESS, not by a speech engine.
        new TtsInitListener(fragment).onInit(TextToSpeech.SUCCESS);
    }
}
