// Stand-in for the Unity SCAR adapter's ISignalCallbackListener.
package signals;

import query.QueryInfo;

public interface SignalListener {
    void onSuccess(String name, String signal, QueryInfo queryInfo);

    void onFailure(String error);
}
