// Stand-in for the Unity engine's host activity: no engine runs here, so the game view is a plain
// empty view that the project's overlay is laid over.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class UnityPlayerActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view is an empty View, while Unity's UnityPlayerActivity makes its
		// UnityPlayer the content view.
		setContentView(new View(this));
	}
}
