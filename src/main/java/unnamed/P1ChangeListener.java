package unnamed;

import org.json.JSONObject;

import java.util.Map;

/**
 * Live listener on sV1/<key>/p1: each change goes through P1ReadListener's reading of the
 * same keys into updateBallUi, and the refresh indicator slides away once fresh data is in.
 */
public class P1ChangeListener implements ResponseListener {
    public final LiveMatchFragment fragment;

    public P1ChangeListener(LiveMatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChange(JsonNode node) {
        // A deleted or non-object node is ignored, and the last values stay shown.
        if (!(node.getValue() instanceof Map)) return;
        new P1ReadListener(fragment).onResponse(new JSONObject((Map<?, ?>) node.getValue()));
        // Only while it is shown, so the slide runs once rather than on every change.
        if (fragment.refreshIndicator.getVisibility() == android.view.View.VISIBLE)
            fragment.slideOutRefreshIndicator(fragment.refreshIndicator);
    }

    /**
     * Errors are ignored.
     */
    @Override
    public void onCancelled(ResponseError error) {
    }
}
