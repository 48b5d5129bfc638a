// Stand-in for an ad network's settings: its ad unit and log level.
package com.ironsource.mobilcore;

public class MobileCore {
	public enum AD_UNITS {
		OFFERWALL
	}

	public enum LOG_TYPE {
		PRODUCTION
	}
}
