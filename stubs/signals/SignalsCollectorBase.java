// Stand-in for the Unity SCAR adapter's SignalsCollectorBase.
package signals;

import android.content.Context;

import com.unity3d.scar.adapter.common.a_2;

public abstract class SignalsCollectorBase {
    public abstract void requestSignal(Context context, String signalName, boolean interstitial, a_2 group, SignalStore store);

    public abstract void collectSignal(Context context, boolean interstitial, a_2 group, SignalStore store);
}
