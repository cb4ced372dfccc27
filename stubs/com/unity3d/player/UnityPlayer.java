// Stand-in for the Unity engine's player view: a plain solid placeholder where the scene would be.
package com.unity3d.player;

import android.content.Context;
import android.view.View;

public class UnityPlayer extends View {
    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(0xFF2E7D32);
        setFocusableInTouchMode(true);
    }
}
