// Stand-in for the game-event router's receiver: the events that the activity answers.
package com.gamemenu.engine;

public interface AbsSDK {
	void onExit();

	void onRate();

	void onShare();

	void onGameOver();

	void onGamePause();

	void onGameResume();

	void onGameNextLevel();

	void onShowInteristitial();

	void onShowBanner(int type);

	void onShowBanner();

	void onHideBanner();

	void onShowMore();

	void onShowAd(String path);
}
