// Stand-in for the Google Mobile Ads SDK's QueryInfo: generate() makes a fresh opaque bidding signal for the ad
// kind and reports it on the main looper. No network.
package query;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

import adapi.AdKind;
import adapi.AdRequest;

public class QueryInfo {
    private final String query;

    QueryInfo(String query) {
        this.query = query;
    }

    public static void generate(Context context, AdKind kind, AdRequest request, QueryInfoCallback callback) {
        QueryInfo info = new QueryInfo(kind.name().toLowerCase() + ":" + UUID.randomUUID());
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(info));
    }

    public String getQuery() {
        return query;
    }
}
