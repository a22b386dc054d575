/*
 * Stand-in for an ad service: a plain, local imitation of the GDT ad SDK's native ad,
 * written from the calls this project makes. It is not the real SDK: its content is
 * computed from the position id, the ad's index and the token.
 */
package com.qq.e.ads.nativ;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * One native ad.
 *
 * <p>eCPM: the run of decimal digits at the end of the token, read as an int ("bid-250" gives
 * 250, "abc007" gives 7); -1 when there is no token, the token does not end in a digit, or the
 * digits do not fit in an int. eCPM level: null when the eCPM is -1, else "A" for 1000 and
 * more, "B" for 100 to 999, "C" below 100.
 *
 * <p>{@link #sendWinNotification}, {@link #sendLossNotification}, {@link #resume()} and
 * {@link #destroy()} each write one {@code Log.i} line under {@link #TAG}.
 */
public class NativeUnifiedADData {

    /** Log tag of the win, loss, resume and destroy records. */
    public static final String TAG = "GdtStandIn";

    private final String posId;
    private final int index;
    private final String token;
    private final int ecpm;

    public NativeUnifiedADData(String posId, int index, String token) {
        this.posId = posId;
        this.index = index;
        this.token = token;
        // The real SDK takes the eCPM from its server's bid response, not from the token string.
        this.ecpm = ecpmOf(token);
    }

    public String getTitle() {
        return "Ad " + (index + 1) + " at " + posId;
    }

    public String getDesc() {
        return "Stand-in ad " + (index + 1) + " for position " + posId;
    }

    public AppMiitInfo getAppMiitInfo() {
        return new AppMiitInfo(
                "1." + index,
                "Author of " + posId,
                "standin://" + posId + "/" + index + "/privacy",
                "standin://" + posId + "/" + index + "/permissions");
    }

    public int getECPM() {
        return ecpm;
    }

    public String getECPMLevel() {
        if (ecpm < 0) {
            return null;
        }
        if (ecpm >= 1000) {
            return "A";
        }
        return ecpm >= 100 ? "B" : "C";
    }

    /** Keys: "pos_id", "index", "ecpm", and "token" when there is one. */
    public Map<String, Object> getExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("pos_id", posId);
        info.put("index", index);
        info.put("ecpm", ecpm);
        if (token != null && !token.isEmpty()) {
            info.put("token", token);
        }
        return info;
    }

    /**
     * This stub only writes a log line, whereas the real SDK reports the bidding result to its ad
     * server.
     */
    public void sendWinNotification(Map<String, Object> winInfo) {
        Log.i(TAG, "win " + posId + "#" + index + " " + winInfo);
    }

    public void sendLossNotification(int price, int reason, String winnerId) {
        Log.i(TAG, "loss " + posId + "#" + index + " price=" + price + " reason=" + reason + " winner=" + winnerId);
    }

    /**
     * resume and destroy only log in this stub, whereas the real ad resumes its playback and
     * tracking, or frees its resources.
     */
    public void resume() {
        Log.i(TAG, "resume " + posId + "#" + index);
    }

    public void destroy() {
        Log.i(TAG, "destroy " + posId + "#" + index);
    }

    private static int ecpmOf(String token) {
        if (token == null) {
            return -1;
        }
        int start = token.length();
        while (start > 0 && token.charAt(start - 1) >= '0' && token.charAt(start - 1) <= '9') {
            start--;
        }
        if (start == token.length()) {
            return -1;
        }
        try {
            return Integer.parseInt(token.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
