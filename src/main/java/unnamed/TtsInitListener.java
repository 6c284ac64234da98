package unnamed;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Sets the speech engine's language once it is ready: Hindi when the fragment's language
 * toggle is on, English otherwise. LangToggleListener calls it again on a change.
 */
public class TtsInitListener implements TextToSpeech.OnInitListener {
    public final LiveMatchFragment fragment;

    public TtsInitListener(LiveMatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInit(int status) {
        // Does nothing when the engine failed to start or the fragment no longer holds one.
        if (status != TextToSpeech.SUCCESS || fragment.tts == null) return;
        // Hindi is hi-IN; English names no country.
        fragment.tts.setLanguage(fragment.hindiLanguage ? new Locale("hi", "IN") : Locale.ENGLISH);
    }
}
