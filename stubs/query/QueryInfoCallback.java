// Stand-in for the Google Mobile Ads SDK's QueryInfoGenerationCallback.
package query;

public abstract class QueryInfoCallback {
    public abstract void onFailure(String error);

    public abstract void onSuccess(QueryInfo queryInfo);
}
