// Stand-in for the Unity SCAR adapter's DispatchGroup (passed along with a signal request; nothing waits on it here).
package com.unity3d.scar.adapter.common;

public class a_2 {
}
