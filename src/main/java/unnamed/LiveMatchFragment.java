/*
 * Shows a live cricket score screen for one match, filled from a title node and three JSON nodes
 * named p0, p1 and p2 under sV1/<matchId> at a database URL. onCreateView inflates the layout,
 * reads the match key and team count from static fields of NewLiveMatchActivity, sends one request
 * for each node, and builds three feed references on the same paths. onResume attaches change
 * listeners to those feeds and onPause removes them, so feed updates are handled only while the
 * fragment is resumed. All score data is kept as string fields; the static setters store values,
 * and updateBallUi, updateSessionUi and updateCommentUi read only those fields to redraw views,
 * derive rates and queue text-to-speech. Speech and language choices are kept in the "speech"
 * shared preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tallero.cricketline.cricketlive.MyApplication;
import com.tallero.cricketline.cricketlive.R;
import com.tallero.cricketline.cricketlive.activity_s.NewLiveMatchActivity;
import com.facebook.ads.NativeAd;

import java.util.Date;

public class LiveMatchFragment extends Fragment {
	public String logTag = LiveMatchFragment.class.getSimpleName() + ".java";
	public View rootView;
	public RequestQueue requestQueue;
	public String baseUrl;
	/**
	 * Score data is kept as strings, and the update methods parse numbers out of score,
	 * totalBalls, runsNeeded, ballsRemaining, overRight and the batsman counts only when they need
	 * arithmetic. Fields set to "" can have equals called on them before any data arrives.
	 * powerPlay, the fours and sixes, and the bhavDraw and bhavTeam2 values start as null until a
	 * setter fills them.
	 */
	public String inningsNo = "1", lastWicket = "", powerPlay, thisOver = "", score = "";
	public String batsman1Name = "", batsman1Runs = "", batsman1Balls = "", batsman1Fours, batsman1Sixes;
	public String batsman2Name = "", batsman2Runs = "", batsman2Balls = "", batsman2Fours, batsman2Sixes;
	public String bowler = "", bhavDrawLeft, bhavDrawRight;
	public String ballResult = "", comment1 = "";
	public String comment2 = "";
	public String bhavLeft = "", bhavRight = "", rateTeam = "";
	public String bhavTeam2Left, bhavTeam2Right, rateTeam2, runsNeeded = "", previousSession = "";
	public String ballsRemaining = "";
	/**
	 * Copied from NewLiveMatchActivity.type. The value 1 shows the draw and second-team rows,
	 * hides the runs-needed row, and enables the rateTeam2, bhavTeam2 and bhavDraw redraws.
	 */
	public int teamCount;
	public String sessionLeft = "", overRight = "", sessionExtraMax = "", sessionExtraMin = "", sessionExtraOpen = "";
	public String sessionOvers = "", scoreLabel = "";
	public String battingSlot = "", wickets = "";
	public boolean ballSpeechOn, sessionSpeechOn;
	/**
	 * updateSessionUi speaks a session change only while this is true, and sets it false after
	 * speaking.
	 */
	public boolean sessionSpeechPending = true;
	public boolean paused;
	public TextToSpeech tts;
	/**
	 * Wall-clock milliseconds of the last onPause. 0 means the fragment has not paused yet, so the
	 * first onResume skips the stale-value reset.
	 */
	public long lastPauseTime = 0;
	/**
	 * New listener objects are assigned on each onResume and removed by reference in onPause, so
	 * these fields must hold the objects that were actually added.
	 */
	public ResponseListener p0Listener, p1Listener, p2Listener;
	public DataQuery p0Feed, p1Feed, p2Feed;
	/**
	 * Created in onResume. showInterstitialAd posts nothing while it is still null.
	 */
	public Handler handler;
	public String totalBalls = "";
	public String matchTitle;
	public String matchId;
	/**
	 * Trimmed, upper-cased ball result from the previous updateBallUi call. It lets the method
	 * tell whether the result really changed before it announces anything.
	 */
	public String ballResultUpper = "";
	public LinearLayout refreshIndicator;
	public boolean hindiLanguage;
	public NativeAd nativeAd;

	/**
	 * Fragments need a public no-argument constructor so the system can recreate them.
	 */
	public LiveMatchFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_live_match, container, false);

		// The match identity comes from static fields on the activity, so the activity must set
		// them before this view is created.
		teamCount = NewLiveMatchActivity.type;
		matchId = NewLiveMatchActivity.key;
		refreshIndicator = rootView.findViewById(R.id.live_refresh_indicator);

		// Only teamCount 1 reveals the draw and second-team rate rows. Any other value leaves them
		// as the layout declares them.
		if (teamCount == 1) {
			rootView.findViewById(R.id.bhavDrawLayout).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.bhavTeam2Layout).setVisibility(View.VISIBLE);
		}

		// The native ad is loaded once per created view, and its listener gets this fragment.
		// onDestroy releases it.
		nativeAd = new NativeAd(getActivity(), AdConfig.nativePlacementId);
		nativeAd.setAdListener(new LiveMatchNativeAdListener(this));
		nativeAd.loadAd();

		baseUrl = AdConfig.databaseUrl;

		// The literal "no_url" in the ad config counts as unset, and the URL is then taken from
		// the application object.
		if (baseUrl.equals("no_url")) {
			baseUrl = ((MyApplication) getActivity().getApplication()).getDatabaseUrl();
		}

		ApiClient apiClient = ApiClient.getInstance(baseUrl);
		requestQueue = AdManager.getRequestQueue(getActivity());
		if (NewLiveMatchActivity.matchTitle != null) {
			matchTitle = NewLiveMatchActivity.matchTitle.toUpperCase();
			((TextView) rootView.findViewById(R.id.match_title)).setText(matchTitle);
		}

		// These one-shot reads fill the screen as soon as the view exists. The feed references
		// built below are listened to only from onResume onward.
		StringRequest titleRequest = new StringRequest(baseUrl + "/liveMatches/" + matchId + "/title.json",
				new TitleListener(this),
				new TitleErrorListener(this));


		// For matchId "abc", this reads baseUrl + "/sV1/abc/p0.json". p1 and p2 follow the same
		// pattern.
		JsonObjectRequest p0Request = new JsonObjectRequest(baseUrl + "/sV1/" + matchId + "/p0.json", null,
				new P0ReadListener(this),
				new P0ReadErrorListener(this)
		);

		JsonObjectRequest p1Request = new JsonObjectRequest(baseUrl + "/sV1/" + matchId + "/p1.json", null,
				new P1ReadListener(this),
				new P1ReadErrorListener(this)
		);

		JsonObjectRequest p2Request = new JsonObjectRequest(baseUrl + "/sV1/" + matchId + "/p2.json", null,
				new P2ReadListener(this),
				new P2ReadErrorListener(this)
		);

		requestQueue.add(titleRequest);
		requestQueue.add(p0Request);
		requestQueue.add(p1Request);
		requestQueue.add(p2Request);

		// The feeds are built once per view on the same sV1/<matchId> paths, starting from the
		// client's root reference. onResume and onPause then add and remove listeners on them
		// repeatedly.
		p0Feed = apiClient.getReference("").child("sV1").child(matchId).child("p0");
		p1Feed = apiClient.getReference("").child("sV1").child(matchId).child("p1");
		p2Feed = apiClient.getReference("").child("sV1").child(matchId).child("p2");

		Log.e(logTag, "onCreateView: " + matchId);

		return rootView;
	}

	/**
	 * Redraws the over, batsmen, run rates, ball result and score from the fields, then fires ads
	 * and speech when the ball result changes. Callers must store new values through the setters
	 * first, because this method reads nothing else.
	 */
	public static void updateBallUi(LiveMatchFragment fragment) {
		String requiredRate;
		// The comparison uses the trimmed upper-case form stored last time. A result that differs
		// only in case or surrounding spaces therefore does not count as new.
		String previousResult = fragment.ballResultUpper;
		((TextView) fragment.rootView.findViewById(R.id.thisover)).setText(fragment.thisOver);
		fragment.updateBatsmenUi();

		try {
			// totalBalls counts legal balls. For example, 47 balls gives "7.5" overs. With 50
			// runs, the rate is 50 / 7.8333 = 6.383, and the times-100 round-and-divide shows
			// 6.38.
			int totalBalls = Integer.parseInt(fragment.totalBalls);
			String overs = (totalBalls / 6) + "." + (totalBalls % 6);
			TextView crrView = fragment.rootView.findViewById(R.id.crr);
			double runs = Double.parseDouble(fragment.score);
			double oversBowled = totalBalls / 6.0d;
			double round = Math.round(runs / oversBowled * 100.0d);
			crrView.setText("" + round / 100.0d);
			((TextView) fragment.rootView.findViewById(R.id.overs)).setText(overs + " OVERS");
		} catch (NumberFormatException e) {
			Log.e(fragment.logTag, "loadP1: ", e);
		}

		// A one-character result such as "4" is drawn large. Longer texts such as "NO BALL" use
		// the smaller size.
		if (fragment.ballResult.trim().length() == 1) {
			((TextView) fragment.rootView.findViewById(R.id.ball)).setTextSize(40.0f);
		} else {
			((TextView) fragment.rootView.findViewById(R.id.ball)).setTextSize(18.0f);
		}

		((TextView) fragment.rootView.findViewById(R.id.ball)).setText(fragment.ballResult);

		// In the first innings, or when teamCount is 1, there is no chase: the need text becomes a
		// dash and its row is hidden.
		if (fragment.inningsNo.equals("1") || fragment.teamCount == 1) {
			((TextView) fragment.rootView.findViewById(R.id.need)).setText("-");
			fragment.rootView.findViewById(R.id.runNeedLayout).setVisibility(View.GONE);
		} else {
			fragment.rootView.findViewById(R.id.runNeedLayout).setVisibility(View.VISIBLE);
			((TextView) fragment.rootView.findViewById(R.id.need)).setText("Need " + fragment.runsNeeded + " runs on " + fragment.ballsRemaining + " balls.");
			TextView rrView = fragment.rootView.findViewById(R.id.rr);

			// The required rate is runs needed per over of the balls left. For example, 30 runs
			// off 24 balls is 30 / 4 = 7.5. A remaining count of "0" leaves the rate empty instead
			// of dividing by zero.
			if (!fragment.ballsRemaining.equals("0")) {
				double rate = Double.parseDouble(fragment.runsNeeded) / (Double.parseDouble(fragment.ballsRemaining) / 6.0d);
				double round2 = Math.round(rate * 100.0d);
				requiredRate = "" + round2 / 100.0d;
			} else {
				requiredRate = "";
			}

			rrView.setText(requiredRate);
		}

		((TextView)
				fragment.rootView
				.findViewById(R.id.score))
				.setText(fragment.score + "/" + fragment.wickets);
		// This overwrites the previous result, which was saved in the local previousResult above;
		// every change check below compares new against old.
		fragment.ballResultUpper = fragment.ballResult.trim().toUpperCase();

		// The score announcement and the ads fire only on the change into OVER, not when the same
		// value arrives again. The speech also needs ballSpeechOn, but the ads do not.
		if (fragment.ballResultUpper.equals("OVER") && !previousResult.equals("OVER")) {
			if (fragment.ballSpeechOn) {

				if (!fragment.hindiLanguage) {
					// QUEUE_ADD appends to the speech queue, so quick successive changes are
					// spoken in order rather than cutting each other off.
					fragment.tts.speak(fragment.score + " runs for " + fragment.wickets + " wickets", TextToSpeech.QUEUE_ADD, null);
				} else {
					fragment.tts.speak(fragment.score + " रन पर " + fragment.wickets + " विकेट ", TextToSpeech.QUEUE_ADD, null);
				}
			}

			fragment.showBannerAd();
			fragment.showInterstitialAd();
		}

		// A new WICKET triggers the same two ads. Its spoken line comes from the language branches
		// below.
		if (fragment.ballResultUpper.equals("WICKET") && !previousResult.equals("WICKET")) {
			fragment.showBannerAd();
			fragment.showInterstitialAd();
		}

		// Each language branch stops when the result is unchanged or ball speech is off. Otherwise
		// it matches the raw result against known words and numbers and speaks anything unmatched
		// as received. Several word checks upper-case without trimming, so padded text falls
		// through to the raw speech.
		if (fragment.hindiLanguage) {
			if (previousResult.equals(fragment.ballResultUpper) || !fragment.ballSpeechOn) return;

			Log.d(fragment.logTag, "onResponse: Ball Update Speech ON");

			if (fragment.ballResult.toUpperCase().equals("WIDE")) {
				fragment.tts.speak("वाइड बॉल", TextToSpeech.QUEUE_ADD, null);
			} else if (fragment.ballResult.toUpperCase().equals("BALL")) {
				fragment.tts.speak("बॉल डल रहा है", TextToSpeech.QUEUE_ADD, null);
			} else if (fragment.ballResult.toUpperCase().trim().equals("WICKET")) {
				fragment.tts.speak("विकेट गया", TextToSpeech.QUEUE_ADD, null);
			} else if (fragment.ballResult.toUpperCase().equals("NO BALL")) {
				fragment.tts.speak("नो बॉल", TextToSpeech.QUEUE_ADD, null);
			} else if (fragment.ballResult.trim().equals("4")) {
				fragment.tts.speak("और ये चोका", TextToSpeech.QUEUE_ADD, null);
			} else if (fragment.ballResult.trim().equals("1")) {
				fragment.tts.speak("एक रन आया", TextToSpeech.QUEUE_ADD, null);
			} else if (fragment.ballResult.trim().equals("2")) {
				fragment.tts.speak("दो रन आए", TextToSpeech.QUEUE_ADD, null);
			} else if (fragment.ballResult.trim().equals("3")) {
				fragment.tts.speak("तीन रन आए", TextToSpeech.QUEUE_ADD, null);
			} else if (fragment.ballResult.trim().equals("6")) {
				fragment.tts.speak("और ये छक्का", TextToSpeech.QUEUE_ADD, null);
			} else if (fragment.ballResult.toUpperCase().equals("RUKA")) {
				fragment.tts.speak("बॉलर रुका है", TextToSpeech.QUEUE_ADD, null);
			} else if (fragment.ballResult.toUpperCase().equals("FASTER AAYA")) {
				fragment.tts.speak("फास्टर आया", TextToSpeech.QUEUE_ADD, null);
			} else if (fragment.ballResult.toUpperCase().equals("SPINNER AAYA")) {
				fragment.tts.speak("स्पिनर आया", TextToSpeech.QUEUE_ADD, null);
			} else if (fragment.ballResult.toUpperCase().equals("0")) {
				fragment.tts.speak("कोई रन नहीं", TextToSpeech.QUEUE_ADD, null);
			} else if (fragment.ballResult.equals("Player Injured")) {
				fragment.tts.speak("प्लेयर injured हुआ है", TextToSpeech.QUEUE_ADD, null);
			} else if (fragment.ballResult.equals("Players Entering")) {
				fragment.tts.speak("पप्लेयर्स मेदान पर आ रहे है", TextToSpeech.QUEUE_ADD, null);
			} else if (fragment.ballResult.equals("Drizzle")) {
				fragment.tts.speak("हल्की सी बारिश हो रही है", TextToSpeech.QUEUE_ADD, null);
			} else {
				fragment.tts.speak(fragment.ballResult, TextToSpeech.QUEUE_ADD, null);
			}
		} else {
			// Same gate and matching order as the Hindi branch, but with English phrases.
			if (previousResult.equals(fragment.ballResultUpper) || !fragment.ballSpeechOn) return;

			if (fragment.ballResult.toUpperCase().equals("WIDE")) {
				fragment.tts.speak("Wide Ball", TextToSpeech.QUEUE_ADD, null);
			} else if (fragment.ballResult.toUpperCase().equals("BALL")) {
				fragment.tts.speak("Bowling", TextToSpeech.QUEUE_ADD, null);
			} else if (fragment.ballResult.toUpperCase().trim().equals("WICKET")) {
				fragment.tts.speak("Wicket Gone", TextToSpeech.QUEUE_ADD, null);
			} else if (fragment.ballResult.toUpperCase().equals("NO BALL")) {
				fragment.tts.speak("No Ball", TextToSpeech.QUEUE_ADD, null);
			} else if (fragment.ballResult.trim().equals("4")) {
				fragment.tts.speak("Four Runs", TextToSpeech.QUEUE_ADD, null);
			} else if (fragment.ballResult.trim().equals("1")) {
				fragment.tts.speak("Single Run", TextToSpeech.QUEUE_ADD, null);
			} else if (fragment.ballResult.trim().equals("2")) {
				fragment.tts.speak("Two Runs", TextToSpeech.QUEUE_ADD, null);
			} else if (fragment.ballResult.trim().equals("3")) {
				fragment.tts.speak("Triple Runs", TextToSpeech.QUEUE_ADD, null);
			} else if (fragment.ballResult.trim().equals("6")) {
				fragment.tts.speak("Six Runs", TextToSpeech.QUEUE_ADD, null);
			} else if (fragment.ballResult.toUpperCase().equals("RUKA")) {
				fragment.tts.speak("Bowler Stopped", TextToSpeech.QUEUE_ADD, null);
			} else if (fragment.ballResult.toUpperCase().equals("FASTER AAYA")) {
				fragment.tts.speak("Fast Bowler to Bowl", TextToSpeech.QUEUE_ADD, null);
			} else if (fragment.ballResult.toUpperCase().equals("SPINNER AAYA")) {
				fragment.tts.speak("Spinner to Bowl", TextToSpeech.QUEUE_ADD, null);
			} else if (fragment.ballResult.toUpperCase().equals("0")) {
				fragment.tts.speak("Dot Ball", TextToSpeech.QUEUE_ADD, null);
			} else {
				fragment.tts.speak(fragment.ballResult, TextToSpeech.QUEUE_ADD, null);
			}
		}
	}

	/**
	 * Copies the bhav, session and extra-range fields into views, derives the balls and runs left
	 * for the session to pass, and then speaks a changed session value once.
	 */
	public static void updateSessionUi(LiveMatchFragment fragment) {
		String prevSession = fragment.previousSession;

		((TextView) fragment.rootView.findViewById(R.id.bhavLeft)).setText(fragment.bhavLeft);
		((TextView) fragment.rootView.findViewById(R.id.bhavRight)).setText(fragment.bhavRight);

		if (fragment.teamCount == 1) {
			((TextView) fragment.rootView.findViewById(R.id.bhavTeam2Left)).setText(fragment.bhavTeam2Left);
			((TextView) fragment.rootView.findViewById(R.id.bhavTeam2Right)).setText(fragment.bhavTeam2Right);
			((TextView) fragment.rootView.findViewById(R.id.bhavDrawLeft)).setText(fragment.bhavDrawLeft);
			((TextView) fragment.rootView.findViewById(R.id.bhavDrawRight)).setText(fragment.bhavDrawRight);
		}

		((TextView) fragment.rootView.findViewById(R.id.sessionLeft)).setText(fragment.sessionLeft);
		((TextView) fragment.rootView.findViewById(R.id.overRight)).setText(fragment.overRight);
		((TextView) fragment.rootView.findViewById(R.id.sessionExtraMin)).setText("Min : " + fragment.sessionExtraMin);
		((TextView) fragment.rootView.findViewById(R.id.sessionExtraMax)).setText("Max : " + fragment.sessionExtraMax);
		((TextView) fragment.rootView.findViewById(R.id.sessionExtraOpen)).setText("Open : " + fragment.sessionExtraOpen);
		((TextView) fragment.rootView.findViewById(R.id.overRight)).setText(fragment.overRight);

		// The values must be integer strings. After onResume clears overRight and totalBalls to "",
		// before the score has arrived, or with any non-numeric value, the pass figures are left as
		// they are and the rest of the update still runs.
		try {
			// runsLeft is the session target minus the current score. For example, a target of 85
			// with a score of 72 leaves 13.
			int runsLeft = Integer.parseInt(fragment.overRight) - Integer.parseInt(fragment.score);
			String overs = "";

			// keep only the digits of the session overs text
			for (int n = 0; n < fragment.sessionOvers.length(); n++) {
				// Codes 48 to 57 are the ASCII digits '0' to '9', and every other character is
				// dropped. "10 Over" keeps "10", while "10.2" would become "102".
				if (fragment.sessionOvers.charAt(n) > 47 && fragment.sessionOvers.charAt(n) < 58) {
					overs += fragment.sessionOvers.charAt(n);
				}
			}

			// Text with no digits skips both pass figures. For example, 10 overs is 60 balls, so
			// with totalBalls 47 the left figure shows 13 balls still to go.
			if (!overs.trim().equals("")) {
				((TextView) fragment.rootView.findViewById(R.id.sessionPassLeft))
						.setText("" + (((Integer.parseInt(overs)) * 6) - (Integer.parseInt(fragment.totalBalls))));
				((TextView) fragment.rootView.findViewById(R.id.sessionPassRight)).setText("" + runsLeft);
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		// An overRight of "0" replaces all four session figures with dashes, overriding the values
		// set just above.
		if (fragment.overRight.equals("0")) {
			((TextView) fragment.rootView.findViewById(R.id.sessionLeft)).setText("-");
			((TextView) fragment.rootView.findViewById(R.id.overRight)).setText("-");
			((TextView) fragment.rootView.findViewById(R.id.sessionPassLeft)).setText("-");
			((TextView) fragment.rootView.findViewById(R.id.sessionPassRight)).setText("-");
		}

		// The new sessionLeft is stored first, while prevSession keeps the old value for the
		// change check below.
		fragment.previousSession = fragment.sessionLeft;
		String nextSessionValue = fragment.overRight;

		// Speech needs four things: a changed session value, a value other than "0", session
		// speech switched on, and the pending flag still set.
		if (!fragment.previousSession.equals(prevSession) &&
				!fragment.previousSession.equals("0") &&
				fragment.sessionSpeechOn &&
				fragment.sessionSpeechPending) {

			// When the left and right session values are equal, one combined phrase is spoken.
			// Otherwise both values are read with a 300 ms pause between them.
			if ((fragment.previousSession + "").equals(nextSessionValue + "")) {

				fragment.tts.speak(fragment.previousSession + " का नब्बे eleven", TextToSpeech.QUEUE_ADD, null);

			} else {
				fragment.tts.speak(fragment.previousSession, TextToSpeech.QUEUE_ADD, null);
				fragment.tts.playSilence(300, TextToSpeech.QUEUE_ADD, null);
				fragment.tts.speak(nextSessionValue, TextToSpeech.QUEUE_ADD, null);
			}

			Log.d(fragment.logTag, "onResponse: Session Speech ON");
			// Clearing the flag makes this the only session announcement until something sets the
			// flag true again.
			fragment.sessionSpeechPending = false;
		}
	}

	/**
	 * Copies the commentary, rate, label, session-overs, bowler and last-wicket fields into views,
	 * then redraws the batsmen rows.
	 */
	public static void updateCommentUi(LiveMatchFragment fragment) {
		((TextView) fragment.rootView.findViewById(R.id.comment)).setText(fragment.comment1);
		((TextView) fragment.rootView.findViewById(R.id.comment2)).setText(fragment.comment2);
		((TextView) fragment.rootView.findViewById(R.id.rateTeam)).setText(fragment.rateTeam);
		((TextView) fragment.rootView.findViewById(R.id.scorelabel)).setText(fragment.scoreLabel);
		((TextView) fragment.rootView.findViewById(R.id.session_overs)).setText(fragment.sessionOvers);
		((TextView) fragment.rootView.findViewById(R.id.bowler)).setText(fragment.bowler);
		((TextView) fragment.rootView.findViewById(R.id.lastWicket)).setText(fragment.lastWicket);

		// A sessionOvers of "0" hides the whole overs block. Any other value, including blank,
		// shows it.
		if (fragment.sessionOvers.equals("0")) {
			fragment.rootView.findViewById(R.id.overLayout).setVisibility(View.GONE);
		} else {
			fragment.rootView.findViewById(R.id.overLayout).setVisibility(View.VISIBLE);
		}

		fragment.updateBatsmenUi();

		// Only "0" and "1" change the power-play badge, and other values leave its visibility as
		// it was. powerPlay starts as null, so a value must be set before this runs.
		if (fragment.powerPlay.equals("0")) {
			fragment.rootView.findViewById(R.id.powerPlay).setVisibility(View.GONE);
		} else if (fragment.powerPlay.equals("1")) {
			fragment.rootView.findViewById(R.id.powerPlay).setVisibility(View.VISIBLE);
		}

		if (fragment.teamCount == 1) {
			((TextView) fragment.rootView.findViewById(R.id.rateTeam2)).setText(fragment.rateTeam2);
		}
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		paused = false;

		// The refresh indicator is shown again on every resume. slideOutRefreshIndicator hides it.
		refreshIndicator.setVisibility(View.VISIBLE);

		// after more than 30 seconds in the background, clear the stale session values
		if (lastPauseTime != 0) {
			// For example, a pause at t followed by a resume at t + 45000 ms clears these fields
			// and views. The score, wickets, batsmen and ball fields are kept.
			if ((new Date().getTime() - lastPauseTime) > 30000) {
				bhavLeft = "";
				bhavRight = "";
				rateTeam = "";
				scoreLabel = "";
				sessionOvers = "";
				sessionLeft = "";
				overRight = "";
				totalBalls = "";
				sessionExtraMin = "";
				sessionExtraMax = "";
				sessionExtraOpen = "";

				// View clearing is wrapped in a try, so an exception here does not stop the rest
				// of onResume.
				try {
					((TextView) rootView.findViewById(R.id.bhavLeft)).setText("");
					((TextView) rootView.findViewById(R.id.bhavRight)).setText("");

					if (teamCount == 1) {
						((TextView) rootView.findViewById(R.id.bhavTeam2Left)).setText("");
						((TextView) rootView.findViewById(R.id.bhavTeam2Right)).setText("");
						((TextView) rootView.findViewById(R.id.bhavDrawLeft)).setText("");
						((TextView) rootView.findViewById(R.id.bhavDrawRight)).setText("");
					}

					((TextView) rootView.findViewById(R.id.sessionLeft)).setText("");
					((TextView) rootView.findViewById(R.id.overRight)).setText("");
					((TextView) rootView.findViewById(R.id.sessionExtraMin)).setText("");
					((TextView) rootView.findViewById(R.id.sessionExtraMax)).setText("");
					((TextView) rootView.findViewById(R.id.sessionExtraOpen)).setText("");
					((TextView) rootView.findViewById(R.id.overRight)).setText("");
					((TextView) rootView.findViewById(R.id.sessionPassLeft)).setText("");
					((TextView) rootView.findViewById(R.id.sessionPassRight)).setText("");
					((TextView) rootView.findViewById(R.id.sessionLeft)).setText("");
					((TextView) rootView.findViewById(R.id.overRight)).setText("");
					((TextView) rootView.findViewById(R.id.sessionPassLeft)).setText("");
					((TextView) rootView.findViewById(R.id.sessionPassRight)).setText("");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		// onPause sets tts to null, so a new engine is built on every resume. Its initialization
		// is asynchronous and reported to TtsInitListener.
		if (tts == null) tts = new TextToSpeech(getActivity(), new TtsInitListener(this));

		// All three settings default to true when absent, so a first run has both kinds of speech
		// on and Hindi selected.
		SharedPreferences sp = getContext().getSharedPreferences("speech", Context.MODE_PRIVATE);
		ballSpeechOn = sp.getBoolean("ballUpdateSpeechOn", true);
		sessionSpeechOn = sp.getBoolean("sessionSpeechOn", true);
		hindiLanguage = sp.getBoolean("lang", true);


		// These switches are only turned on here. A false preference leaves the switch in whatever
		// state it already has.
		if (ballSpeechOn) {
			((Switch) rootView.findViewById(R.id.ballUpdateSpeechSwitch)).setChecked(true);
		}

		if (sessionSpeechOn) {
			((Switch) rootView.findViewById(R.id.sessionUpdateSpeechSwitch)).setChecked(true);
		}

		ToggleButton toggleButton = rootView.findViewById(R.id.langToggle);

		if (hindiLanguage) {
			toggleButton.setChecked(true);
		} else {
			toggleButton.setChecked(false);
		}

		// Each listener gets the preferences so a user change can be saved. New listener objects
		// replace the ones set on the previous resume.
		toggleButton.setOnCheckedChangeListener(new LangToggleListener(this, sp));
		((Switch) rootView.findViewById(R.id.ballUpdateSpeechSwitch)).setOnCheckedChangeListener(new BallSpeechToggleListener(this, sp));
		((Switch) rootView.findViewById(R.id.sessionUpdateSpeechSwitch)).setOnCheckedChangeListener(new SessionSpeechToggleListener(this, sp));

		// Built fresh on each resume and kept in fields, so onPause removes exactly these objects.
		p0Listener = new MatchRatesListener(this);
		p1Listener = new P1ChangeListener(this);
		p2Listener = new P2ChangeListener(this);

		p0Feed.addListener(p0Listener);
		p1Feed.addListener(p1Listener);
		p2Feed.addListener(p2Listener);

		getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// A new Handler bound to the looper of the thread running onResume, which is the main
		// thread.
		handler = new Handler();
	}

	/**
	 * Slides the given view up by its own height over 500 ms. When the animation ends,
	 * refreshIndicator is hidden, whichever view was animated.
	 */
	public final void slideOutRefreshIndicator(View view) {
		Log.d("sliding_down", "live");

		TranslateAnimation animate = new TranslateAnimation(0, 0, 0, -view.getHeight());
		animate.setDuration(500);
		animate.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				try {
					refreshIndicator.setVisibility(View.GONE);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		view.startAnimation(animate);
	}

	/**
	 * A battingSlot of "p1" puts batsman 1 in the top row with a star. Any other value, including
	 * empty, puts batsman 2 on top with the star and swaps every stat column.
	 */
	public final void updateBatsmenUi() {
		if (battingSlot.equals("p1")) {
			((TextView) rootView.findViewById(R.id.player1)).setText(batsman1Name + " *");
			((TextView) rootView.findViewById(R.id.player2)).setText(batsman2Name);
			((TextView) rootView.findViewById(R.id.player1_run)).setText(batsman1Runs);
			((TextView) rootView.findViewById(R.id.player2_run)).setText(batsman2Runs);
			((TextView) rootView.findViewById(R.id.player1_balls)).setText(batsman1Balls);
			((TextView) rootView.findViewById(R.id.player2_balls)).setText(batsman2Balls);
			((TextView) rootView.findViewById(R.id.player1_four)).setText(batsman1Fours);
			((TextView) rootView.findViewById(R.id.player2_four)).setText(batsman2Fours);
			((TextView) rootView.findViewById(R.id.player1_six)).setText(batsman1Sixes);
			((TextView) rootView.findViewById(R.id.player2_six)).setText(batsman2Sixes);

			// Strike rate is runs per 100 balls, formatted with the default locale. For example,
			// 23 runs off 18 balls gives 127.78. A blank or "0" ball count shows "-" instead of
			// dividing by zero.
			String batsman1Sr = "-";
			String batsman2Sr = "-";

			if (!batsman1Balls.equals("") && !batsman1Balls.equals("0")) {
				batsman1Sr = String.format("%.2f", (Double.parseDouble(batsman1Runs) / Integer.parseInt(batsman1Balls)) * 100);
			}

			if (!batsman2Balls.equals("") && !batsman2Balls.equals("0")) {
				batsman2Sr = String.format("%.2f", (Double.parseDouble(batsman2Runs) / Integer.parseInt(batsman2Balls)) * 100);
			}

			((TextView) rootView.findViewById(R.id.player1_sr)).setText(batsman1Sr);
			((TextView) rootView.findViewById(R.id.player2_sr)).setText(batsman2Sr);

		} else {
			((TextView) rootView.findViewById(R.id.player2)).setText(batsman1Name);
			((TextView) rootView.findViewById(R.id.player1)).setText(batsman2Name + " *");

			((TextView) rootView.findViewById(R.id.player1_run)).setText(batsman2Runs);
			((TextView) rootView.findViewById(R.id.player2_run)).setText(batsman1Runs);

			((TextView) rootView.findViewById(R.id.player1_balls)).setText(batsman2Balls);
			((TextView) rootView.findViewById(R.id.player2_balls)).setText(batsman1Balls);

			((TextView) rootView.findViewById(R.id.player1_four)).setText(batsman2Fours);
			((TextView) rootView.findViewById(R.id.player2_four)).setText(batsman1Fours);

			((TextView) rootView.findViewById(R.id.player1_six)).setText(batsman2Sixes);
			((TextView) rootView.findViewById(R.id.player2_six)).setText(batsman1Sixes);

			// Each rate is still computed from its own batsman's numbers and only placed into the
			// swapped rows below.
			String batsman1Sr = "-";
			String batsman2Sr = "-";

			if (!batsman1Balls.equals("") && !batsman1Balls.equals("0")) {
				batsman1Sr = String.format("%.2f", Double.parseDouble(batsman1Runs) / Integer.parseInt(batsman1Balls) * 100);
			}

			if (!batsman2Balls.equals("") && !batsman2Balls.equals("0")) {
				batsman2Sr = String.format("%.2f", Double.parseDouble(batsman2Runs) / Integer.parseInt(batsman2Balls) * 100);
			}

			((TextView) rootView.findViewById(R.id.player1_sr)).setText(batsman2Sr);
			((TextView) rootView.findViewById(R.id.player2_sr)).setText(batsman1Sr);
		}
	}

	/**
	 * Hands banner display to AdManager for the host activity.
	 */
	public final void showBannerAd() {
		AdManager.showBanner(getActivity(), "YOUR_PLACEMENT_ID");
	}

	/**
	 * Posts a check that runs 2 seconds later. The check first confirms the fragment is still
	 * resumed and attached. It then shows the shared interstitial only if the application reports
	 * isInterstitialIntervalElapsed(50) and the ad is loaded and not invalidated, and it records
	 * the show time.
	 */
	public final void showInterstitialAd() {
		Runnable adRunnable = new Runnable() {
			@Override
			public void run() {
				if (!isResumed()) return;
				if (getActivity() == null) return;

				MyApplication application = ((MyApplication) getActivity().getApplication());


				if (application.isInterstitialIntervalElapsed(50)) {
					if (AdManager.interstitialAd != null && AdManager.interstitialAd.isAdLoaded()) {
						if (AdManager.interstitialAd.isAdInvalidated()) return;
						if (AdManager.interstitialAd.isAdLoaded()) AdManager.interstitialAd.show();
						((MyApplication) getActivity().getApplication()).saveLastAdTime();
					}
				}
			}
		};

		// Nothing is posted before onResume creates the handler, or while the fragment is not
		// resumed.
		if (handler != null & isResumed()) {
			handler.postDelayed(adRunnable, 2000);
		}
	}

	@Override
	public void onDestroy() {
		// Releases the native ad created in onCreateView.
		if (nativeAd != null) nativeAd.destroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();

		// Recorded so onResume can measure how long the screen was away.
		lastPauseTime = new Date().getTime();

		// Removing all three listeners stops feed updates while paused. The fields keep the last
		// values received.
		p0Feed.removeListener(p0Listener);
		p1Feed.removeListener(p1Listener);
		p2Feed.removeListener(p2Listener);

		// The engine is stopped, shut down and dropped, so onResume's null check builds a new one.
		tts.stop();
		tts.shutdown();
		tts = null;
	}

	/**
	 * Each setter stores one value on the fragment and returns it unchanged, so a caller can
	 * assign and use the value in one expression. None of them redraws anything, so the matching
	 * update method must run afterwards.
	 */
	public static String setInningsNo(LiveMatchFragment fragment, String value) {
		fragment.inningsNo = value;
		return value;
	}

	/**
	 * Any value other than "1" shows the chase row in updateBallUi, unless teamCount is 1.
	 */
	public static String setLastWicket(LiveMatchFragment fragment, String value) {
		fragment.lastWicket = value;
		return value;
	}

	public static String setBatsman1Name(LiveMatchFragment fragment, String value) {
		fragment.batsman1Name = value;
		return value;
	}

	public static String setBatsman2Name(LiveMatchFragment fragment, String value) {
		fragment.batsman2Name = value;
		return value;
	}

	public static String setBowler(LiveMatchFragment fragment, String value) {
		fragment.bowler = value;
		return value;
	}

	/**
	 * Only "0" and "1" have an effect in updateCommentUi.
	 */
	public static String setPowerPlay(LiveMatchFragment fragment, String value) {
		fragment.powerPlay = value;
		return value;
	}

	public static String setRateTeam2(LiveMatchFragment fragment, String value) {
		fragment.rateTeam2 = value;
		return value;
	}

	public static String setBhavLeft(LiveMatchFragment fragment, String value) {
		fragment.bhavLeft = value;
		return value;
	}

	public static String setBhavRight(LiveMatchFragment fragment, String value) {
		fragment.bhavRight = value;
		return value;
	}

	public static String setSessionLeft(LiveMatchFragment fragment, String value) {
		fragment.sessionLeft = value;
		return value;
	}

	/**
	 * A value of "0" makes updateSessionUi show dashes for the session figures. Otherwise it must
	 * be an integer string for the runs-left figure.
	 */
	public static String setOverRight(LiveMatchFragment fragment, String value) {
		fragment.overRight = value;
		return value;
	}

	public static String setSessionExtraMin(LiveMatchFragment fragment, String value) {
		fragment.sessionExtraMin = value;
		return value;
	}

	/**
	 * Returns the inflated root view, which is null before onCreateView has run.
	 */
	public static View getRootView(LiveMatchFragment fragment) {
		return fragment.rootView;
	}

	public static String setSessionExtraMax(LiveMatchFragment fragment, String value) {
		fragment.sessionExtraMax = value;
		return value;
	}

	public static String setSessionExtraOpen(LiveMatchFragment fragment, String value) {
		fragment.sessionExtraOpen = value;
		return value;
	}

	public static String setBhavTeam2Left(LiveMatchFragment fragment, String value) {
		fragment.bhavTeam2Left = value;
		return value;
	}

	public static String setBhavTeam2Right(LiveMatchFragment fragment, String value) {
		fragment.bhavTeam2Right = value;
		return value;
	}

	public static String setBhavDrawLeft(LiveMatchFragment fragment, String value) {
		fragment.bhavDrawLeft = value;
		return value;
	}

	public static String setBhavDrawRight(LiveMatchFragment fragment, String value) {
		fragment.bhavDrawRight = value;
		return value;
	}

	/**
	 * Decides the row order in updateBatsmenUi: "p1" puts batsman 1 on top, and anything else puts
	 * batsman 2 on top.
	 */
	public static String setBattingSlot(LiveMatchFragment fragment, String value) {
		fragment.battingSlot = value;
		return value;
	}

	/**
	 * Expected as an integer count of legal balls. updateBallUi derives overs from it and
	 * updateSessionUi derives balls left.
	 */
	public static String setTotalBalls(LiveMatchFragment fragment, String value) {
		fragment.totalBalls = value;
		return value;
	}

	/**
	 * updateBallUi compares this against the previous trimmed upper-case result to decide on
	 * speech and ads.
	 */
	public static String setBallResult(LiveMatchFragment fragment, String value) {
		fragment.ballResult = value;
		return value;
	}

	public static String setThisOver(LiveMatchFragment fragment, String value) {
		fragment.thisOver = value;
		return value;
	}

	public static String setRunsNeeded(LiveMatchFragment fragment, String value) {
		fragment.runsNeeded = value;
		return value;
	}

	public static String setBatsman1Balls(LiveMatchFragment fragment, String value) {
		fragment.batsman1Balls = value;
		return value;
	}

	public static String setBatsman1Runs(LiveMatchFragment fragment, String value) {
		fragment.batsman1Runs = value;
		return value;
	}

	public static String setBatsman2Balls(LiveMatchFragment fragment, String value) {
		fragment.batsman2Balls = value;
		return value;
	}

	public static String setBatsman2Runs(LiveMatchFragment fragment, String value) {
		fragment.batsman2Runs = value;
		return value;
	}

	public static String setBatsman1Fours(LiveMatchFragment fragment, String value) {
		fragment.batsman1Fours = value;
		return value;
	}

	public static String setBatsman2Fours(LiveMatchFragment fragment, String value) {
		fragment.batsman2Fours = value;
		return value;
	}

	public static String setBatsman1Sixes(LiveMatchFragment fragment, String value) {
		fragment.batsman1Sixes = value;
		return value;
	}

	public static String setBatsman2Sixes(LiveMatchFragment fragment, String value) {
		fragment.batsman2Sixes = value;
		return value;
	}

	/**
	 * A value of "0" leaves the required rate empty in updateBallUi.
	 */
	public static String setBallsRemaining(LiveMatchFragment fragment, String value) {
		fragment.ballsRemaining = value;
		return value;
	}

	/**
	 * Parsed as a double for the current rate and as an int for the session runs left, so only a
	 * whole number such as "72" serves both.
	 */
	public static String setScore(LiveMatchFragment fragment, String value) {
		fragment.score = value;
		return value;
	}

	public static String setScoreLabel(LiveMatchFragment fragment, String value) {
		fragment.scoreLabel = value;
		return value;
	}

	/**
	 * Shown after the slash in the score line and spoken in the end-of-over announcement.
	 */
	public static String setWickets(LiveMatchFragment fragment, String value) {
		fragment.wickets = value;
		return value;
	}

	public static String setComment1(LiveMatchFragment fragment, String value) {
		fragment.comment1 = value;
		return value;
	}

	public static String setRateTeam(LiveMatchFragment fragment, String value) {
		fragment.rateTeam = value;
		return value;
	}

	/**
	 * Shown in the second commentary line by updateCommentUi.
	 */
	public static String setComment2(LiveMatchFragment fragment, String value) {
		fragment.comment2 = value;
		return value;
	}
}
