// Stand-in for the Cocos2d-x engine's activity, which the game (C++, not part of this project) runs in.
// It is a plain Activity here: the engine is not rebuilt.
package org.cocos2dx.lib;

import android.app.Activity;

public abstract class Cocos2dxActivity extends Activity {
}
