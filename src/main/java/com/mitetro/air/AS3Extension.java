/*
 * Entry point of the native extension: every context request gets a new AS3Context, whatever its
 * type string, and initialize and dispose do nothing.
 */
package com.mitetro.air;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class AS3Extension implements FREExtension {

	@Override
	public FREContext createContext(String contextType) {
		return new AS3Context();
	}

	@Override
	public void dispose() { }

	@Override
	public void initialize() { }

}
